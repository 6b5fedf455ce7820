/*
 * Finds and parses the generation configuration: a system property may name it, else
 * DEFAULT_RESOURCE is used; an existing file path is read directly, otherwise the name is looked
 * up as a class path resource, and the resulting reader is parsed by JModelXMLConfig.
 */
package com.cyteto.jmodel.base;

import com.cyteto.jmodel.JModelConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class ConfigLoader {
	
	private static final Logger logger = Logger.getLogger( "bsm" );
	public static final String DEFAULT_RESOURCE = "jmodel.xml";

	public static JModelConfig loadConfig() throws IOException, SAXException {
		
		String config = System.getProperty( "jmodel.config" );
		if ( config == null ) {
			config = DEFAULT_RESOURCE;
		}
		
		Reader input = null;
		if ( new File( config ).exists() ) {
			
			// FileReader and the InputStreamReader below both decode with the platform default
			// charset.
			input = new FileReader( config );
			logger.info( "load jmodel configuration from file " + config );
			System.out.println( "load jmodel configuration from file " + config );
		}
		else {
			
			ClassLoader classLoader = ConfigLoader.class.getClassLoader();
			logger.info( "jmodel configuration, trying url " + config );
			URL url = classLoader.getResource( config );
			// The fallback applies only to a custom name; e.g. a missing custom resource falls
			// back to DEFAULT_RESOURCE, while a missing default name fails right away.
			if ( url == null && ! config.equals( DEFAULT_RESOURCE ) ) {
				logger.info( "jmodel configuration, trying " + config );
				url = classLoader.getResource( DEFAULT_RESOURCE );
			}
			if ( url == null ) {
				throw new FileNotFoundException( "jmodel configuration not found: " + config );
			}
			logger.info( "load jmodel configuration from resource " + url );
			System.out.println( "load jmodel configuration from resource " + url );
			
			input = new InputStreamReader(
				url.openConnection().getInputStream() );
		}
		
		if ( input != null ) {
			return new JModelXMLConfig( input );
		}
		else {
			return null;
		}
	}

}
