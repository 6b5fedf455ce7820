/*
 * A model element that offers the set of tools it provides.
 */
package com.cyteto.jmodel.stereotypes;

import com.cyteto.jmodel.ModelElement;

public interface Product extends ModelElement {

    Tool[] getTools();

}
