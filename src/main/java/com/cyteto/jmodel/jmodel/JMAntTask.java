/*
 * Describes the ant-based generation tool as a fixed model element with a constant name,
 * description and package, no dependencies and no extra interfaces; its configuration is a fresh
 * command-line parameter set with this task as parent.
 */
package com.cyteto.jmodel.jmodel;

import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.stereotypes.Configuration;
import com.cyteto.jmodel.stereotypes.Tool;

import java.io.File;

/************************************************************************
 *
 * An ant task that generate artefacts
 *
 */

public class JMAntTask implements Tool {

    /**
     * Null rather than an empty array means no dependencies, as AbstractElement.getDependencies
     * returns when none were added.
     */
    public ModelElement[] getDependencies() {
        return null;
    }

    public String getName() {
        return "JModel ant task";
    }

    public File getPackage() {
        return new File( "com/cyteto/jmodel/ant" );
    }

    /**
     * Each call builds a new parameter set, and every parameter in it takes this task's package,
     * com/cyteto/jmodel/ant.
     */
    public Configuration getConfiguration() {
        return new JMCommandLineParameters( this );
    }

    public String getDescription() {
        return "Artifact generation via ant";
    }

    /**
     * Both separators are replaced, so "com/cyteto/jmodel/ant" becomes
     * "com.cyteto.jmodel.ant" on any platform.
     */
    public String getPackageName() {
        return getPackage().toString()
                .replace( '/', '.' ).replace( '\\', '.' );
    }

    public Class[] getExtraInterfaces() {
        return new Class[ 0 ];
    }

}
