/*
 * Ant task that runs generation. Attribute setters load the configuration on first use and
 * overwrite its root class, class path or template directory; execute then builds a StandardEngine
 * from that same object and starts it. Each failure is printed and rethrown as a BuildException
 * whose message names the failing stage.
 */
package com.cyteto.jmodel.ant;

import com.cyteto.jmodel.Engine;
import com.cyteto.jmodel.JModelConfig;
import com.cyteto.jmodel.base.ConfigLoader;
import com.cyteto.jmodel.base.StandardEngine;

import java.io.IOException;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.Path;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.xml.sax.SAXException;

public class GenerateTask extends Task {
	
	/**
	 * Loaded on first access, so values Ant sets through the setters override those read from the
	 * configuration file.
	 */
	private JModelConfig config;
	
	public void execute() throws BuildException {

		try {
			
			// Load engine and generate target files
			
			Engine engine = new StandardEngine( getConfig() );
			engine.start();
		}
		catch ( ClassNotFoundException ex ) {
			// Thrown by the StandardEngine constructor when the root class isn't on the configured
			// class path.
			ex.printStackTrace();
			throw new BuildException( "Cannot instantiate root class", ex );
		}
		catch ( IOException ex ) {
			ex.printStackTrace();
			throw new BuildException( "Error reading jmodel configuration", ex );
		}
		catch ( SAXException ex ) {
			ex.printStackTrace();
			throw new BuildException( "Error reading jmodel configuration", ex );
		}
		catch ( ResourceNotFoundException ex ) {
			ex.printStackTrace();
			throw new BuildException( "Error loading template", ex );
		}
		catch ( ParseErrorException ex ) {
			ex.printStackTrace();
			throw new BuildException( "Error parsing template", ex );
		}
		catch ( MethodInvocationException ex ) {
			ex.printStackTrace();
			throw new BuildException( "Error merging template", ex );
		}
		catch ( InstantiationException ex ) {
			ex.printStackTrace();
			throw new BuildException( "Error merging template", ex );
		}
		catch ( IllegalAccessException ex ) {
			ex.printStackTrace();
			throw new BuildException( "Error merging template", ex );
		}
		catch ( Exception ex ) {
			// Catches the remaining exceptions that the engine's constructor and start declare,
			// such as failures reading the Velocity properties.
			ex.printStackTrace();
			throw new BuildException( "Unspecified error", ex );
		}
	}

	private JModelConfig getConfig() throws IOException, SAXException {
		
		if ( config == null ) {
			config = ConfigLoader.loadConfig();
		}
		
		return config;
	}
	
	public void setRootClass( String pRootClass ) throws IOException, SAXException {
		getConfig().setRootClass( pRootClass );
	}
	
	/**
	 * Ant renders the path joined by the platform path separator, the form StandardEngine splits
	 * back into entries.
	 */
	public void setClasspath( Path pClasspath ) throws IOException, SAXException {
		getConfig().setClassPath( pClasspath.toString() );
	}
	
	public void setClasspathName( String pClasspathName ) throws IOException, SAXException {
		getConfig().setClassPath( pClasspathName );
	}


	
	public void setTemplateDir( String pTemplateDir ) throws IOException, SAXException {
		getConfig().setTemplateDir( pTemplateDir );
	}
	

}
