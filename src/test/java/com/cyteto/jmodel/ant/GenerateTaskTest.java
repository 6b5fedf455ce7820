/*
 * Each test writes a template, a jmodel configuration and a build file into a temporary folder,
 * runs the build's generate target through an Ant Project, and checks either the rendered file or
 * the BuildException that stops the build.
 */
package com.cyteto.jmodel.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs GenerateTask as Ant runs it: defined by a taskdef in a build file, configured from its
 * attributes, with the jmodel configuration named by the jmodel.config system property.
 */
public class GenerateTaskTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * System properties last for the whole JVM, so the configuration path set in runAnt is removed
	 * after every test.
	 */
	@After
	public void clearConfig() {
		System.clearProperty( "jmodel.config" );
	}

	static void write( File pFile, String pText ) throws Exception {
		Files.write( pFile.toPath(), pText.getBytes( StandardCharsets.UTF_8 ) );
	}

	void runAnt( String pRootClass ) throws Exception {
		File templates = tmp.newFolder();
		write( new File( templates, "name.vm" ), "$model.name" );
		File config = tmp.newFile();
		// The expected file's name and text come from the root class given to the task rather than
		// this file's rootclass, and the single merge has dependent false, so only the root
		// element is rendered.
		write( config, "<jmodel><templates>not-used</templates><classpath>not-used</classpath>"
			+ "<rootclass>not.Used</rootclass><generator><target>" + tmp.getRoot() + "/out</target><merge>"
			+ "<implementor>com.cyteto.jmodel.ModelElement</implementor><template>name.vm</template>"
			+ "<file>*.txt</file><dependent>false</dependent></merge></generator></jmodel>" );
		System.setProperty( "jmodel.config", config.getPath() );
		File buildFile = tmp.newFile();
		write( buildFile, "<project default='generate'>"
			+ "<taskdef name='jmodel' classname='com.cyteto.jmodel.ant.GenerateTask'/>"
			+ "<target name='generate'><jmodel rootclass='" + pRootClass + "' classpath='" + tmp.getRoot()
			+ "' templatedir='" + templates + "'/></target></project>" );

		Project project = new Project();
		project.init();
		// configureProject parses the build file and registers the taskdef, so the jmodel element
		// is configured from its attributes when the target runs.
		ProjectHelper.configureProject( project, buildFile );
		project.executeTarget( "generate" );
	}

	@Test
	public void generatesWithTheTaskAttributes() throws Exception {
		runAnt( "com.cyteto.jmodel.jmodel.JMJModel" );
		assertEquals( "JModel", new String( Files.readAllBytes( new File( tmp.getRoot(), "out/JModel.txt" ).toPath() ),
			StandardCharsets.UTF_8 ) );
	}

	@Test
	public void stopsTheBuildOnAMissingRootClass() throws Exception {
		try {
			runAnt( "com.cyteto.jmodel.jmodel.NoSuchModel" );
			fail( "the build went on" );
		}
		catch ( BuildException ex ) {
			// A root class that cannot be loaded is reported with exactly this message.
			assertEquals( "Cannot instantiate root class", ex.getMessage() );
		}
	}
}
