/*
 * Fills this configuration by parsing XML with Commons Digester. The instance is pushed as the
 * stack root, so top-level elements call its own setters, while helper, generator and merge
 * elements create child config objects that are handed to their parent's add method when the
 * element closes.
 */
package com.cyteto.jmodel.base;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

import org.apache.commons.digester.Digester;
import org.apache.commons.logging.impl.Log4JLogger;
import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class JModelXMLConfig extends JModelSimpleConfig {
	
	private static final Logger logger = Logger.getLogger( "jmodel.config" );

	public JModelXMLConfig( String pXmlFileName ) throws IOException, SAXException {
		this( new FileReader( pXmlFileName ) );
	}
	
	public JModelXMLConfig( File pXmlFile ) throws IOException, SAXException {
		this( new FileReader( pXmlFile ) );
	}
	
	public JModelXMLConfig( Reader pXmlStream ) throws IOException, SAXException {
	
		Digester digester = new Digester();
		digester.setValidating(false);
		digester.setLogger( new Log4JLogger(
			Logger.getLogger( "jmodel.config.digester" ) ) );
		
		// only this object, add to XML appropriate rules
		
		digester.push(this);
		
		// templates
		
		digester.addCallMethod( "jmodel/templates", "setTemplateDir", 0 );
		// With zero parameters, a rule passes the element's body text to the named setter on the
		// object at the top of the stack.
		digester.addCallMethod( "jmodel/classpath", "setClassPath", 0 );
		digester.addCallMethod( "jmodel/rootclass", "setRootClass", 0 );
		
		// helper
		
		digester.addObjectCreate( "jmodel/helper", HelperSimpleConfig.class );
		digester.addCallMethod( "jmodel/helper/class", "setClassName", 0 );
		digester.addCallMethod( "jmodel/helper/alias", "setAlias", 0 );
		digester.addSetNext( "jmodel/helper", "addHelper" );
		
		// generator
		
		digester.addObjectCreate( "jmodel/generator", GeneratorSimpleConfig.class );
		digester.addCallMethod( "jmodel/generator/description", "setDescription", 0 );
		digester.addCallMethod( "jmodel/generator/target", "setTargetDir", 0 );		 
		
		// Nested in a generator, so merge setters act on the merge object and addMerge attaches it
		// to the enclosing generator.
		digester.addObjectCreate( "jmodel/generator/merge", MergeSimpleConfig.class );
		
		digester.addCallMethod( "jmodel/generator/merge/implementor", "setImplementor", 0 );
		digester.addCallMethod( "jmodel/generator/merge/template", "setTemplate", 0 );
		digester.addCallMethod( "jmodel/generator/merge/dir", "setDirPattern", 0 );
		digester.addCallMethod( "jmodel/generator/merge/file", "setFilePattern", 0 );
		// Body text is passed as a String, so the String overloads of the flag setters receive it.
		digester.addCallMethod( "jmodel/generator/merge/newFile", "setNewDependantFile", 0 );
		digester.addCallMethod( "jmodel/generator/merge/dependent", "setMergeDependent", 0 );
		
		digester.addSetNext( "jmodel/generator/merge", "addMerge" );
		digester.addSetNext( "jmodel/generator", "addGenerator" );
		
		// Parsing happens in the constructor, so a malformed document makes construction fail.
		digester.parse( pXmlStream );
	}
	

}
