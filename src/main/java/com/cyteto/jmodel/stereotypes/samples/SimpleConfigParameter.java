/*
 * A configuration parameter enclosed by a parent element, holding a value type, minimum and
 * maximum occurrence counts and a default value. Its sub-elements are its own dependencies, cast
 * back to ConfigElement. JMCommandLineParameters builds its three String parameters with this
 * class.
 */
package com.cyteto.jmodel.stereotypes.samples;

import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.stereotypes.ConfigElement;

/************************************************************************
 *
 * A sample implementation of ConfigElement
 *
 */

public class SimpleConfigParameter extends AbstractEnclosedElement
        implements ConfigElement {

    private Class type;
    /**
     * Boxed Integers are returned as given; JMCommandLineParameters passes 0 and 1 for an optional
     * parameter allowed at most once.
     */
    private Integer
            minOccurence,
            maxOccurrence;
    /**
     * Read only through getDefaultValue, which ConfigElement does not declare, so callers need
     * this class type to reach it.
     */
    private Object defaultValue;

    public SimpleConfigParameter( ModelElement parent, String name,
                                  Class type, Integer minOccurence,
                                  Integer maxOccurrence, String description,
                                  Object defaultValue ) {

        super( parent, name, description );

        this.type = type;
        this.minOccurence = minOccurence;
        this.maxOccurrence = maxOccurrence;
        this.defaultValue = defaultValue;
    }


    public Integer getMinOccurrence() {
        return minOccurence;
    }

    public Integer getMaxOccurrence() {
        return maxOccurrence;
    }

    public Class getType() {
        return type;
    }

    /**
     * Returns null when no sub-element was added; a dependency that is not a ConfigElement throws
     * ClassCastException.
     */
    public ConfigElement[] getSubElements() {

        ModelElement[] deps = getDependencies();
        if( deps == null ) return null;

        ConfigElement[] result = new ConfigElement[ deps.length ];
        for( int i = 0; i < deps.length; i++ ) {
            result[ i ] = (ConfigElement)deps[ i ];
        }

        return result;
    }

    public Object getDefaultValue() {
        return defaultValue;
    }
}
