/*
 * Marks a model element that can supply a Configuration of its settings.
 */
package com.cyteto.jmodel.stereotypes;

import com.cyteto.jmodel.ModelElement;

public interface Configurable extends ModelElement {

    Configuration getConfiguration();
}
