/*
 * Root model of the system: a product holding two tools, the ant task and the command-line tool,
 * both created in the constructor. The tool list doubles as the dependency list. The package
 * com/cyteto/jmodel also yields the command-line tool's package, com/cyteto/jmodel/cli.
 */
package com.cyteto.jmodel.jmodel;

import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.stereotypes.Product;
import com.cyteto.jmodel.stereotypes.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/************************************************************************
 *
 * The model definition for the JModel system, implemented in
 * JModel itself.
 *
 */

public class JMJModel implements Product {

    /**
     * Filled only by the constructor; getTools copies it into a new array on each call.
     */
    private List tools = new ArrayList();

    public JMJModel() {
        tools.add( new JMAntTask() );
        // getPackage reads no fields, so the tool can derive its package from this model while it
        // is still being constructed.
        tools.add( new JMCommandLineTool( this ) );
    }

    public ModelElement[] getDependencies() {
        return getTools();
    }

    public String getName() {
        return "JModel";
    }

    public File getPackage() {
        return new File( "com/cyteto/jmodel" );
    }

    public Tool[] getTools() {
        return (Tool[])tools.toArray( new Tool[ tools.size() ] );
    }

    public String getDescription() {
        return "Modelling environment for software and similar products." +
                " The model definition is in java classes." +
                " Artifact generation works via the velocity templating language.";
    }

    /**
     * For example, "com/cyteto/jmodel" becomes "com.cyteto.jmodel".
     */
    public String getPackageName() {
        return getPackage().toString()
                .replace( '/', '.' ).replace( '\\', '.' );
    }

    public Class[] getExtraInterfaces() {
        return new Class[ 0 ];
    }


}
