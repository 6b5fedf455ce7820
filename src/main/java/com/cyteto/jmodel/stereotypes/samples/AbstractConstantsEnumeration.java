/*
 * Base for enumerations whose constants are stored as their dependencies: subclasses add
 * ProgrammingConstant entries with addDependency and set defaultValue, and getConstants casts the
 * dependency list back. The base class name falls back to the element's own name until
 * setBaseClass supplies one.
 */
package com.cyteto.jmodel.stereotypes.samples;

import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.stereotypes.ConstantsEnumeration;
import com.cyteto.jmodel.stereotypes.ProgrammingConstant;

import java.io.File;

public abstract class AbstractConstantsEnumeration extends AbstractElement
        implements ConstantsEnumeration {

    /**
     * Null until a subclass assigns it; getDefault returns it as is.
     */
    protected ProgrammingConstant defaultValue;

    private String baseClass;

    public AbstractConstantsEnumeration( String name, String description,
                                         File packageLocation ) {
        super( name, description, packageLocation );
    }

    /**
     * Returns null if no dependencies were added; any dependency that is not a ProgrammingConstant
     * causes a ClassCastException.
     */
    public ProgrammingConstant[] getConstants() {

        ModelElement[] deps = getDependencies();
        if( deps == null ) return null;

        ProgrammingConstant[] result = new ProgrammingConstant[ deps.length ];
        for( int i = 0; i < deps.length; i++ ) {
            result[ i ] = (ProgrammingConstant)deps[ i ];
        }

        return result;
    }

    public ProgrammingConstant getDefault() {
        return defaultValue;
    }

    /**
     * For example, name "Color" with no base class set yields "Color"; passing null to
     * setBaseClass restores this fallback.
     */
    public String getBaseClass() {
        if( baseClass == null ) return getName();
        return baseClass;
    }

    public void setBaseClass( String baseClass ) {
        this.baseClass = baseClass;
    }

}
