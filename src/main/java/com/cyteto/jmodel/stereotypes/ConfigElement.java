package com.cyteto.jmodel.stereotypes;

import com.cyteto.jmodel.ModelElement;

/**
 * A configurable value with its type, allowed occurrence range and nested elements.
 */
public interface ConfigElement extends ModelElement {

    /** The minimum number of occurrences of this element
     */
    Integer getMinOccurrence();

    /** The maximum number of occurrences of this element
     */
    Integer getMaxOccurrence();

    /** The data type of this element
     */
    Class getType();

    /** Sub elements with independent configuration */

    ConfigElement[] getSubElements();
}
