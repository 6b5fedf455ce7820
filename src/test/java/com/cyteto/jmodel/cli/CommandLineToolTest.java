/*
 * Calls CommandLineTool.run directly, so exit codes are checked without System.exit ending the
 * test JVM; one test passes every parameter, the other only the target directory.
 */
package com.cyteto.jmodel.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommandLineToolTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void generatesWithTheGivenParametersAndRefusesAnUnknownOne() throws Exception {
		File templates = tmp.newFolder( "templates" );
		Files.write( new File( templates, "name.vm" ).toPath(), "$model.name".getBytes( StandardCharsets.UTF_8 ) );
		File config = new File( tmp.getRoot(), "conf.xml" );
		// The rootclass and target given here are not the ones expected in the result, since run
		// sets the root class from --classname and every generator's target from --target-dir.
		Files.write( config.toPath(), ( "<jmodel><templates>" + templates + "</templates>"
			+ "<classpath>" + tmp.getRoot() + "</classpath><rootclass>not.Used</rootclass>"
			+ "<generator><target>not-used</target><merge>"
			+ "<implementor>com.cyteto.jmodel.ModelElement</implementor><template>name.vm</template>"
			+ "<file>*.txt</file><dependent>false</dependent></merge></generator></jmodel>" )
			.getBytes( StandardCharsets.UTF_8 ) );
		File target = new File( tmp.getRoot(), "out" );

		assertEquals( 0, CommandLineTool.run( new String[] { "--classname", "com.cyteto.jmodel.jmodel.JMJModel",
			"--config-file", config.getPath(), "--target-dir", target.getPath() } ) );
		// With no dir in the merge, the file is written straight into the target directory.
		assertEquals( "JModel", new String( Files.readAllBytes( new File( target, "JModel.txt" ).toPath() ),
			StandardCharsets.UTF_8 ) );

		// --target is not a known parameter name, so run prints the usage and returns 1 before any
		// configuration is read.
		assertEquals( 1, CommandLineTool.run( new String[] { "--target", target.getPath() } ) );
	}

	@Test
	public void rendersTheSelfModelWithTheSampleConfigurationByDefault() throws Exception {
		File target = tmp.getRoot();
		assertEquals( 0, CommandLineTool.run( new String[] { "--target-dir", target.getPath() } ) );
		String tool = new String( Files.readAllBytes( new File( target, "com/cyteto/jmodel/cli/Command line tool.txt" ).toPath() ),
			StandardCharsets.UTF_8 );
		// The config-file default is a relative path, so this test relies on the working directory
		// being the project root; the file text serves as the failure message.
		assertTrue( tool, tool.contains( "- config-file (java.lang.String, 0..1, default: src/conf/jmodel-sample-conf.xml)" ) );
		assertTrue( new File( target, "com/cyteto/jmodel/JModel.txt" ).exists() );
	}
}
