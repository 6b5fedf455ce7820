/*
 * A model element listing the configuration elements it groups together.
 */
package com.cyteto.jmodel.stereotypes;

import com.cyteto.jmodel.ModelElement;

public interface Configuration extends ModelElement {

    ConfigElement[] getElements();

}
