/*
 * Defines the configuration used by both the ant task and the command-line tool: three optional,
 * single-valued String parameters (classname, config-file, target-dir), each with a default. The
 * constructor registers each parameter as a dependency of this element, and getElements reads them
 * back from that dependency list as ConfigElements. The parameters take their package from this
 * element, which takes it from the parent tool.
 */
package com.cyteto.jmodel.jmodel;

import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.stereotypes.ConfigElement;
import com.cyteto.jmodel.stereotypes.Configuration;
import com.cyteto.jmodel.stereotypes.samples.AbstractEnclosedElement;
import com.cyteto.jmodel.stereotypes.samples.SimpleConfigParameter;

/************************************************************************
 *
 * The command line parameters for JMCommandLineTool
 *
 */

public class JMCommandLineParameters extends AbstractEnclosedElement
        implements Configuration {


    /**
     * The parent must be non-null, because the superclass calls parent.getPackage() at once.
     */
    public JMCommandLineParameters( ModelElement parent ) {

        super( parent, "Command line parameters",
                "Parameters used to control jmodel generation via command line"
        );

        // Minimum 0 and maximum 1 make each parameter optional and allowed at most once; the last
        // argument is its default value.
        addDependency( new SimpleConfigParameter(
                this,
                "classname",
                String.class,
                new Integer(0),
                new Integer(1),
                "Class name of the root model class " +
                        "to be used in generation",
                "com.cyteto.jmodel.jmodel.JMJModel"
        ) );

        addDependency( new SimpleConfigParameter(
                this,
                "config-file",
                String.class,
                new Integer(0),
                new Integer(1),
                "JModel configuration file",
                "src/conf/jmodel-sample-conf.xml"
        ) );

        addDependency( new SimpleConfigParameter(
                this,
                "target-dir",
                String.class,
                new Integer(0),
                new Integer(1),
                "Target directory for generated artifacts",
                "target/jmodel-generated"
        ) );


    }


    /**
     * Order follows registration: classname, config-file, target-dir; a dependency that is not a
     * ConfigElement would throw ClassCastException on the cast.
     */
    public ConfigElement[] getElements() {

        ModelElement[] deps = getDependencies();
        // Null comes only from an element with no dependencies; this constructor always adds
        // three.
        if( deps == null ) return null;

        ConfigElement[] result = new ConfigElement[ deps.length ];
        for( int i = 0; i < deps.length; i++ ) {
            result[ i ] = (ConfigElement)deps[ i ];
        }

        return result;
    }

}
