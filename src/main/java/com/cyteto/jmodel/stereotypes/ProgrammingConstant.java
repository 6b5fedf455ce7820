/*
 * A constant that is both a model element and a localizeable caption holder.
 */
package com.cyteto.jmodel.stereotypes;

import com.cyteto.jmodel.ModelElement;

public interface ProgrammingConstant extends ModelElement, Localizeable {
}
