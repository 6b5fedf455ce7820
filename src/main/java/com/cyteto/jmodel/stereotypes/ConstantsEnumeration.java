/*
 * A model element holding constants, one default and a base class name.
 */
package com.cyteto.jmodel.stereotypes;

import com.cyteto.jmodel.ModelElement;

public interface ConstantsEnumeration extends ModelElement {

    ProgrammingConstant[] getConstants();

    ProgrammingConstant getDefault();

    String getBaseClass();
}
