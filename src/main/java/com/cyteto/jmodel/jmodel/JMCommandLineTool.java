package com.cyteto.jmodel.jmodel;

import com.cyteto.jmodel.stereotypes.Configuration;
import com.cyteto.jmodel.stereotypes.Tool;
import com.cyteto.jmodel.stereotypes.samples.AbstractElement;

import java.io.File;

/************************************************************************
 *
 * Executing generation from command line
 *
 */

public class JMCommandLineTool extends AbstractElement implements Tool {

    /**
     * The package is the model's package plus "cli", giving package name
     * "com.cyteto.jmodel.cli".
     */
    public JMCommandLineTool( JMJModel jmodel ) {
        super( "Command line tool",
                "Artifact generation via command line",
                new File( jmodel.getPackage(), "cli" )
        );
    }

    /**
     * Each call builds a new parameter set whose parent is this tool.
     */
    public Configuration getConfiguration() {
        return new JMCommandLineParameters( this );
    }

}
