/*
 * Prints a fixed greeting to standard output and returns the same text.
 */
package com.cyteto.jmodel;

public class HelloJModel {

	public String hello() {
		System.out.println("HelloJModel");
		return "HelloJModel";
	}
	
}
