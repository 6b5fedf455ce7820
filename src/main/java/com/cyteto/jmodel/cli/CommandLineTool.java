package com.cyteto.jmodel.cli;

import com.cyteto.jmodel.GeneratorConfig;
import com.cyteto.jmodel.base.GeneratorSimpleConfig;
import com.cyteto.jmodel.base.JModelXMLConfig;
import com.cyteto.jmodel.base.StandardEngine;
import com.cyteto.jmodel.jmodel.JMCommandLineTool;
import com.cyteto.jmodel.jmodel.JMJModel;
import com.cyteto.jmodel.stereotypes.ConfigElement;
import com.cyteto.jmodel.stereotypes.samples.SimpleConfigParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * The command line tool of the self-model: java -jar jmodel.jar [--classname NAME]
 * [--config-file FILE] [--target-dir DIR]. The parameters, their descriptions and defaults are
 * those of JMCommandLineParameters.
 */
public class CommandLineTool {

	public static void main( String[] pArgs ) {
		System.exit( run( pArgs ) );
	}

	/**
	 * Reads the configuration file, sets its root class and every generator's target directory,
	 * and runs the StandardEngine. Returns 0 after a generation, 1 for a wrong argument or a
	 * failed generation.
	 */
	public static int run( String[] pArgs ) {

		ConfigElement[] parameters = new JMCommandLineTool( new JMJModel() ).getConfiguration().getElements();
		Map values = new HashMap();
		for ( int i=0; i<parameters.length; ++i ) {
			values.put( parameters[i].getName(), ((SimpleConfigParameter)parameters[i]).getDefaultValue() );
		}

		for ( int i=0; i<pArgs.length; i+=2 ) {
			String name = pArgs[i].startsWith( "--" ) ? pArgs[i].substring( 2 ) : null;
			if ( ! values.containsKey( name ) || i+1 >= pArgs.length ) {
				System.err.println( "Unknown parameter or missing value: " + pArgs[i] );
				for ( int p=0; p<parameters.length; ++p ) {
					System.err.println( "  --" + parameters[p].getName() + "  " + parameters[p].getDescription()
						+ " (default: " + ((SimpleConfigParameter)parameters[p]).getDefaultValue() + ")" );
				}
				return 1;
			}
			values.put( name, pArgs[i+1] );
		}

		try {
			JModelXMLConfig config = new JModelXMLConfig( (String)values.get( "config-file" ) );
			config.setRootClass( (String)values.get( "classname" ) );
			GeneratorConfig[] generators = config.getGenerators();
			for ( int g=0; g<generators.length; ++g ) {
				((GeneratorSimpleConfig)generators[g]).setTargetDir( (String)values.get( "target-dir" ) );
			}
			new StandardEngine( config ).start();
			return 0;
		}
		catch ( Exception ex ) {
			System.err.println( "Generation failed: " + ex );
			return 1;
		}
	}

}
