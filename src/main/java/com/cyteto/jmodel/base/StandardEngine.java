/*
 * Generates files from a model: it builds a class loader from the configured class path, loads and
 * instantiates the root model class, then for each generator walks the element tree depth first,
 * merging each element with the Velocity template its merge settings select. A target file is
 * rewritten only when the model or the template is newer. Templates can call back into generate()
 * to merge a nested element into the current output, and the current* fields carry that state
 * between the outer merge and the callback.
 */
package com.cyteto.jmodel.base;

import com.cyteto.jmodel.Engine;
import com.cyteto.jmodel.GeneratorConfig;
import com.cyteto.jmodel.HelperConfig;
import com.cyteto.jmodel.JModelConfig;
import com.cyteto.jmodel.MergeConfig;
import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.util.FileNameUtils;
import com.cyteto.jmodel.util.JavaUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.xml.sax.SAXException;

public class StandardEngine implements Engine {
	
	private static final Logger logger = Logger.getLogger( "jmodel.generate" );
	
	private JModelConfig config;
	private VelocityEngine velocityEngine;
	private VelocityContext context = new VelocityContext();
	private GeneratorConfig currentGenerator;
	private boolean currentRecursive;
	private Writer currentOut;
	private ClassLoaderStack classLoaderStack; 
	private long currentTimestamp;
	private Class modelElementClass;
	
	public StandardEngine( JModelConfig pConfig ) throws IOException, SAXException, ClassNotFoundException, Exception {
		
		config = pConfig;
		
		initLog4j();
		initVelocity();

		// Determine class loader that will find the model root class
		
		String classPath = pConfig.getClassPath();
		// Splits on the platform separator; e.g. on Unix "lib/a.jar:classes", with classes a
		// directory, becomes "file:lib/a.jar" and "file:classes/".
		List pathElements = Collections.list( new StringTokenizer( classPath, File.pathSeparator ) );
		URL[] classPathUrls = new URL[ pathElements.size() ];
		for ( int i=0; i<pathElements.size(); ++i ) {
			
			String pathName = (String)pathElements.get(i);
			// URLClassLoader treats only URLs ending in "/" as directories; anything else is
			// opened as a JAR.
			if ( new File(pathName).isDirectory() ) {
				classPathUrls[i] = new URL( "file:" + pathName + "/" );
			}
			else {
				classPathUrls[i] = new URL( "file:" + pathName );
			}
		}
		ClassLoader classLoader = new URLClassLoader( classPathUrls, getClass().getClassLoader() );
				
		// Load root class
		
		logger.debug( "trying to load root class: " + pConfig.getRootClass() );
		logger.debug( "classpath: " + pConfig.getClassPath() );
		modelElementClass = classLoader.loadClass( pConfig.getRootClass() );
		classLoaderStack = new ClassLoaderStack();
		// Pushed below the class path loader, which the stack's loadClass therefore tries first
		// for implementor and helper names.
		classLoaderStack.add( ClassLoader.getSystemClassLoader() );
		classLoaderStack.add( classLoader );
	}
	
	private void initVelocity() throws Exception {
		String velocityConfig = System.getProperty( "velocity.configuration" );
		if ( velocityConfig == null ) {
			velocityConfig = "jmodel.velocity.properties";
		}
		
		Properties properties = new Properties();
		if ( new File( velocityConfig).exists() ) {
			
			logger.info( "load velocity configuration from file: " + velocityConfig );
			FileInputStream in = new FileInputStream( new File( velocityConfig ) );
			properties.load( in );
			in.close();
		}
		else {
			
			// getResourceAsStream resolves names without a leading "/" relative to this class's
			// package; the slash makes the lookup start at the class path root.
			if ( ! velocityConfig.startsWith("/") ) {
				velocityConfig = '/' + velocityConfig;
			}
			
			logger.info( "load velocity configuration from resource: " + velocityConfig );
			
			properties.load( getClass().getResourceAsStream( velocityConfig ) );
		}
		
		velocityEngine = new VelocityEngine();
		velocityEngine.init( properties );
	}
	
	public void initLog4j() {
		String log4jConfiguration = System.getProperty( "log4j.configuration" );
		if ( log4jConfiguration == null ) {
			log4jConfiguration = "jmodel.log4j.properties";
		}
		
		Properties properties = new Properties();
		if ( new File( log4jConfiguration).exists() ) {

			try {
				System.out.println( "jmodel: load log4j configuration from file: " + log4jConfiguration );
				FileInputStream in = new FileInputStream( new File( log4jConfiguration ) );
				properties.load( in );
				in.close();
			}
			catch ( Exception ex ) {
				ex.printStackTrace();
			}
		}
		else {

			if ( ! log4jConfiguration.startsWith("/") ) {
				log4jConfiguration = "/" + log4jConfiguration;
			}

			try {
				System.out.println( "jmodel: load log4j configuration from resource: " + log4jConfiguration );
				properties.load( getClass().getResourceAsStream( log4jConfiguration ) );
			}
			catch ( Exception ex ) {
				ex.printStackTrace();
			}
		}
		
		PropertyConfigurator.configure( properties );
	}

	public void setConfiguration( JModelConfig pConfig ) {
		config = pConfig;
	}
	
	public void start() throws InstantiationException, IllegalAccessException, IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException, Exception {
		
		// The root class needs an accessible no-argument constructor and must implement
		// ModelElement.
		ModelElement modelElement = (ModelElement)modelElementClass.newInstance();
		GeneratorConfig[] generators = config.getGenerators();
		for ( int g=0; g<generators.length; ++g ) {
			
			logger.info( "Running generator: " + generators[g].getDescription() );
			// Each generator starts at the root with no writer, so a matched root always resolves
			// its own target file.
			generate( modelElement, generators[g], true, true, null, 0 );
		}
	}

	/**
	 * Merges one element, then its dependencies when recursive; dependencies append to the passed
	 * writer unless their merge asks for a new file.
	 */
	private void generate( ModelElement pElement, GeneratorConfig pGeneratorConfig, boolean pRecursive, boolean pTopLevel, Writer pOut, long pTargetTimestamp ) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException, Exception {
		
		boolean closeOut = false; //if a new file is created, we need to close it as well
		// Starts true so an element appending to an inherited writer always merges; only a freshly
		// resolved target can be skipped as current.
		boolean timeStampOld = true;
		
		// Chosen by the element's runtime class; with no match nothing is written for the element,
		// but its dependencies are still visited when recursive.
		MergeConfig mc = pGeneratorConfig.getMerge( pElement.getClass(), classLoaderStack );
		if ( mc == null ) {
		  logger.debug( "No merge configuration for class '" + pElement.getClass() + "'" );
	  }
	  else {
		    
		  String templateName = mc.getTemplateName();
		  File   templateFile = new File( config.getTemplateDir(), templateName );
		  long templateTimeStamp = templateFile.lastModified();
		  // E.g. the root, arriving with no writer, always takes this branch; a dependency holding
		  // a writer takes it only when its merge sets the new-file flag, otherwise it appends to
		  // that writer.
		  if ( pOut == null || ( ! pTopLevel && mc.getNewDependantFile() ) ) {
				// a new output file is needed because of diff directory or it is a classfile generation
			  
		  	File targetFileDir = new File( pGeneratorConfig.getTargetDir(), FileNameUtils.getDirName( pElement, mc.getDirPattern() ) );
		  	targetFileDir.mkdirs();
		    File targetFile = new File( targetFileDir, FileNameUtils.getFileName( pElement, mc.getFilePattern() ) );
		    long modelTimeStamp = JavaUtils.getModelTimeStamp( pElement );
		    pTargetTimestamp = targetFile.lastModified();
				// if modelfiles are newer or template is newer, regenerate, else do nothing
				timeStampOld = ( modelTimeStamp > pTargetTimestamp || templateTimeStamp > pTargetTimestamp );
		    // A missing target has lastModified 0; e.g. model 1000 and template 900 regenerate
		    // against target 0, but against target 1500 both are older and the file is skipped.
		    if ( timeStampOld ) {
		      File parent = targetFile.getAbsoluteFile().getParentFile();
		      // If the directory pattern yields ".", the absolute parent path ends in a "."
		      // segment, so its enclosing directory is the one created.
		      if ( parent.getName().equals(".") ) {
		        parent = parent.getParentFile();
		      }
		      parent.mkdirs();
		      targetFile.getAbsoluteFile().getParentFile().mkdirs();
		      pOut = new FileWriter( targetFile );
			    logger.info( "Generate file '" + targetFile + "' (" + mc.getTemplateName() + ")" );
		      closeOut = true;
		    }
			}
		  if (timeStampOld) {
		    Template template = velocityEngine.getTemplate( templateFile.getPath() );
			  context.put( "model", pElement );
			  context.put( "engine", this );
			  context.put( "javautils", new JavaUtils() );
			  
			  HelperConfig[] helpers = config.getHelpers();
			  for ( int h=0; h<helpers.length; ++h ) {
					// A fresh helper per merge, resolved through the class loader stack; each
					// helper class needs an accessible no-argument constructor.
					Object helper = classLoaderStack.loadClass( helpers[h].getClassName() ).newInstance();
					context.put( helpers[h].getAlias(), helper );
			  }
			  // Saved before merging so a template calling generate() continues with this
			  // generator, writer and timestamp; generate() restores them after each nested call.
			  currentGenerator = pGeneratorConfig;
			  currentRecursive = pRecursive;
			  currentOut = pOut;
			  currentTimestamp = pTargetTimestamp;
				logger.debug( "Merge " + pElement + " " + templateFile.getName() );
			  // Template calls to $engine.generate() re-enter this class during the merge and
			  // write into the same writer.
			  template.merge( context, pOut );
		  }
	  }
	
		if ( pRecursive ) {
	    // A merge that clears its dependent flag stops recursion below its element; elements
	    // without a merge always recurse.
	    if ( mc == null || mc.getMergeDependent() ) {
	      ModelElement[] components = pElement.getDependencies();
		  	for ( int i=0; components != null && i<components.length; ++i ) {
		  		// If this element's file was skipped as current, pOut is still null here, so each
		  		// dependency resolves and checks its own target file.
		  		generate( components[i], pGeneratorConfig, pRecursive, false, pOut, pTargetTimestamp );
		    }
	    }
		}
	  if ( closeOut ) {
	  	// Closed only after the dependencies, since they may have written into this file.
	  	pOut.close();
	  }
	}
	
	/**
	 * Template callback: merges the element the template put under "element" into the current
	 * writer as a non-top-level dependency, and returns an empty string so the call renders
	 * nothing.
	 */
	public String generate() throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException, Exception {
				
		ModelElement component = (ModelElement)context.get( "element" );
		if ( component != null ) {
			// The nested merge overwrites the writer, timestamp and $model; they are put back for the
			// rest of the calling template.
			Object model = context.get( "model" );
			Writer out = currentOut;
			long timestamp = currentTimestamp;
			generate( component, currentGenerator, currentRecursive, false, out, timestamp );
			context.put( "model", model );
			currentOut = out;
			currentTimestamp = timestamp;
		}
		
		return "";
	}
}
