/*
 * Sample ModelElement base that stores a name, a description and a package location, and collects
 * dependencies and extra interfaces added after construction. Dependencies keep insertion order
 * and allow duplicates, while extra interfaces and interface names sit in hash sets, so duplicates
 * collapse and getter order is unspecified. Subclasses cast getDependencies to narrower element
 * types.
 */
package com.cyteto.jmodel.stereotypes.samples;

import com.cyteto.jmodel.ModelElement;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/************************************************************************
 *
 * A sample implementation of ModelElement
 *
 */

public abstract class AbstractElement implements ModelElement {

    private String name;
    private String description;
    /**
     * Created lazily on the first addDependency, so it stays null for elements without
     * dependencies.
     */
    private List dependencies;
    private File packageLocation;

    private Set interfaces = new HashSet();
    private Set interfaceNames = new HashSet();


    /**
     * A null packageLocation is accepted here, but getPackageName then throws
     * NullPointerException.
     */
    public AbstractElement( String name, String description, File packageLocation ) {
        this.name = name;
        this.description = description;
        this.packageLocation = packageLocation;
    }

    public void addDependency( ModelElement dep ) {
        if( dependencies == null ) dependencies = new ArrayList();
        dependencies.add( dep );
    }

    public ModelElement[] getDependencies() {

        // Callers test for null, not for an empty array.
        if( dependencies == null ) return null;

        // The result is a new array on each call, so changing it does not alter the list.
        return (ModelElement[])
                dependencies.toArray( new ModelElement[ dependencies.size() ] );
    }

    public String getName() {
        return name;
    }

    public File getPackage() {
        return packageLocation;
    }

    public String getDescription() {
        return description;
    }

    /**
     * For example, File "com/cyteto/jmodel/cli" becomes "com.cyteto.jmodel.cli"; on Windows the
     * File holds backslashes, which the second replace converts.
     */
    public String getPackageName() {
        return packageLocation.toString()
                .replace( '/', '.' ).replace( '\\', '.' );
    }

    public void addExtraInterface( Class extraInterface ) {
        interfaces.add( extraInterface );
    }

    public Class[] getExtraInterfaces() {

        // Copying into a list gives a snapshot array whose order follows the HashSet and may vary.
        List list = new ArrayList( interfaces );
        return (Class[])list.toArray(new Class[ list.size() ]);
    }

    /**
     * Kept apart from the Class set; adding the same name twice leaves one entry.
     */
    public void addExtraInterfaceName( String extraInterfaceName ) {
        interfaceNames.add( extraInterfaceName );
    }

    public String[] getExtraInterfaceNames() {

        List list = new ArrayList( interfaceNames );
        return (String[])list.toArray(new String[ list.size() ]);
    }

}
