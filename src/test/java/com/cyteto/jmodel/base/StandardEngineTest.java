/*
 * The first test renders two generators over the self-model, then reruns the same engine to show
 * which files each run rewrites; the second lets a template drive the walk through
 * $engine.generate() and checks where each output lands.
 */
package com.cyteto.jmodel.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Renders the self-model through JModelXMLConfig and StandardEngine, as the program joins them.
 */
public class StandardEngineTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Creates missing parent folders, so a file can be written anywhere under the temporary root.
	 */
	static void write( File pFile, String pText ) throws Exception {
		pFile.getParentFile().mkdirs();
		Files.write( pFile.toPath(), pText.getBytes( StandardCharsets.UTF_8 ) );
	}

	static String read( File pFile ) throws Exception {
		return new String( Files.readAllBytes( pFile.toPath() ), StandardCharsets.UTF_8 );
	}

	/**
	 * Builds one merge element; pMore adds further children such as dir, file, newFile or
	 * dependent.
	 */
	static String merge( String pImplementor, String pTemplate, String pMore ) {
		return "<merge><implementor>" + pImplementor + "</implementor><template>" + pTemplate
			+ "</template>" + pMore + "</merge>";
	}

	@Test
	public void rendersTheTreeAndRewritesOnlyWhatIsOutOfDate() throws Exception {
		File templates = tmp.newFolder( "templates" );
		File out = new File( tmp.getRoot(), "out" );
		File productTemplate = new File( templates, "product.vm" );
		// $strings is the StringUtils class named by the helper entry below, so the product JModel
		// renders as JMODEL.
		write( productTemplate, "$strings.upperCase($model.name)\n" );
		// constantName turns "JModel ant task" into JMODEL_ANT_TASK: each space becomes '_', and
		// no capital follows a lowercase letter or digit, so no other '_' is added.
		write( new File( templates, "ant.vm" ), "$javautils.constantName($model.name)\n" );
		write( new File( templates, "tool.vm" ), "tool $model.name\n" );
		File configFile = new File( tmp.getRoot(), "jmodel.xml" );
		String product = "com.cyteto.jmodel.stereotypes.Product";
		// As the expected paths show, '*' in dir expands to the element's package folders and '*'
		// in file to its name.
		String files = "<dir>*</dir><file>*.txt</file>";
		// The all generator gives the ant task a file of its own and lets the tool, whose merge
		// names no file, write into the enclosing one; the top generator stops at the product.
		write( configFile, "<jmodel><templates>" + templates + "</templates>"
			+ "<classpath>" + tmp.getRoot() + "</classpath>"
			+ "<rootclass>com.cyteto.jmodel.jmodel.JMJModel</rootclass>"
			+ "<helper><class>org.apache.commons.lang.StringUtils</class><alias>strings</alias></helper>"
			+ "<generator><target>" + out + "/all</target>"
			+ merge( product, "product.vm", files )
			+ merge( "com.cyteto.jmodel.jmodel.JMAntTask", "ant.vm", files + "<newFile>true</newFile>" )
			+ merge( "com.cyteto.jmodel.stereotypes.Tool", "tool.vm", "" )
			+ "</generator><generator><target>" + out + "/top</target>"
			+ merge( product, "product.vm", files + "<dependent>false</dependent>" )
			+ merge( "com.cyteto.jmodel.stereotypes.Tool", "ant.vm", files + "<newFile>true</newFile>" )
			+ "</generator></jmodel>" );

		// One engine is started three times below, to check which outputs each run rewrites.
		StandardEngine engine = new StandardEngine( new JModelXMLConfig( configFile ) );
		engine.start();

		File productFile = new File( out, "all/com/cyteto/jmodel/JModel.txt" );
		File antFile = new File( out, "all/com/cyteto/jmodel/ant/JModel ant task.txt" );
		// the ant task has a file of its own; its sibling, the command line tool, follows in the parent's
		assertEquals( "JMODEL\ntool Command line tool\n", read( productFile ) );
		assertEquals( "JMODEL_ANT_TASK\n", read( antFile ) );
		// dependent false: the walk stops at the product
		assertTrue( new File( out, "top/com/cyteto/jmodel/JModel.txt" ).exists() );
		assertFalse( new File( out, "top/com/cyteto/jmodel/ant" ).exists() );

		// Both outputs are now newer than their templates and the model classes, so the second run
		// leaves them as they are.
		write( productFile, "kept" );
		write( antFile, "kept" );
		engine.start();
		assertEquals( "kept", read( productFile ) );
		assertEquals( "kept", read( antFile ) );

		// Only product.vm becomes newer than its output, so the product file is rendered again
		// while the ant task's file, built from ant.vm, stays; the two seconds keep that order on
		// file systems with coarse timestamps, and setLastModified returns false when it fails.
		assertTrue( productTemplate.setLastModified( productFile.lastModified() + 2000 ) );
		engine.start();
		assertEquals( "JMODEL\ntool Command line tool\n", read( productFile ) );
		assertEquals( "kept", read( antFile ) );
	}
	@Test
	public void templateCallsKeepTheParentsWriterAndModel() throws Exception {
		File templates = tmp.newFolder( "templates" );
		File out = new File( tmp.getRoot(), "out" );
		// The product's merge has dependent false, so the dependencies are rendered only through
		// these $engine.generate() calls.
		write( new File( templates, "product.vm" ),
			"#foreach( $element in $model.dependencies )$engine.generate()#end\nend $model.name\n" );
		write( new File( templates, "tool.vm" ), "tool $model.name\n" );
		File configFile = new File( tmp.getRoot(), "jmodel.xml" );
		String files = "<dir>*</dir><file>*.txt</file>";
		write( configFile, "<jmodel><templates>" + templates + "</templates>"
			+ "<classpath>" + tmp.getRoot() + "</classpath>"
			+ "<rootclass>com.cyteto.jmodel.jmodel.JMJModel</rootclass>"
			+ "<generator><target>" + out + "</target>"
			+ merge( "com.cyteto.jmodel.stereotypes.Product", "product.vm", files + "<dependent>false</dependent>" )
			+ merge( "com.cyteto.jmodel.jmodel.JMAntTask", "tool.vm", files + "<newFile>true</newFile>" )
			+ merge( "com.cyteto.jmodel.stereotypes.Tool", "tool.vm", "" )
			+ "</generator></jmodel>" );

		new StandardEngine( new JModelXMLConfig( configFile ) ).start();

		// after the ant task's own file, the command line tool and the product's last line go on in the product's file
		assertEquals( "tool Command line tool\nend JModel\n", read( new File( out, "com/cyteto/jmodel/JModel.txt" ) ) );
		// The ant task's newFile still sends its output to a file of its own when generation is
		// started from a template.
		assertEquals( "tool JModel ant task\n", read( new File( out, "com/cyteto/jmodel/ant/JModel ant task.txt" ) ) );
	}
}
