/*
 * Builds a color enumeration with one constant and checks the values the sample classes derive
 * from it.
 */
package com.cyteto.jmodel.stereotypes.samples;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyteto.jmodel.stereotypes.ProgrammingConstant;

import java.io.File;
import java.io.Serializable;

import org.junit.Test;

/**
 * A model built in Java from the sample stereotype implementations.
 */
public class SamplesTest {

	@Test
	public void buildsAConstantsEnumerationWithEnclosedConstants() {
		AbstractConstantsEnumeration colors = new AbstractConstantsEnumeration( "Color", "colors", new File( "org/paint" ) ) {};
		// Before any dependency is added the constants are null, not an empty array.
		assertNull( colors.getConstants() );
		ProgrammingConstant red = new SimpleProgrammingConstant( colors, "red", "warm", "red", "rot" );
		colors.addDependency( red );
		colors.addExtraInterface( Serializable.class );
		// The same interface added twice is listed once.
		colors.addExtraInterface( Serializable.class );

		assertArrayEquals( new ProgrammingConstant[] { red }, colors.getConstants() );
		// The constant takes its package from the enumeration's folder, with '/' turned into '.'.
		assertEquals( "org.paint", red.getPackageName() );
		assertArrayEquals( new Class[] { Serializable.class }, colors.getExtraInterfaces() );
		assertEquals( "Color", colors.getBaseClass() );
	}
}
