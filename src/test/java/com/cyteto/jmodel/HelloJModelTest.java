/*
 * Checks that a new HelloJModel's hello method returns the text HelloJModel.
 */
package com.cyteto.jmodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelloJModelTest {

	@Test
	public void returnsTheGreeting() {
		assertEquals( "HelloJModel", new HelloJModel().hello() );
	}
}
