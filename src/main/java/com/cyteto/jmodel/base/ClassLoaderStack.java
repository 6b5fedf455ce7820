/*
 * Ordered list of class loaders that resolves a class name by trying the most recently added
 * loader first, then falling back to earlier ones.
 */
package com.cyteto.jmodel.base;

import java.util.Stack;

public class ClassLoaderStack extends Stack {

	public void add( ClassLoader pClassLoader ) {
		super.add( pClassLoader );
	}
	
	public Class loadClass( String pClassName ) throws ClassNotFoundException {
		Class result = null;
		for ( int i=size()-1; i>=0; --i ) {
			ClassLoader classLoader = (ClassLoader)get( i );
			try {
			  result = classLoader.loadClass( pClassName );
			  break;
			}
			catch ( ClassNotFoundException ex ) {
				// try the next class loader in the stack
			}
		}
		
		// Also thrown when the stack is empty.
		if ( result == null ) {
			throw new ClassNotFoundException( "Class not found in any of the class loaders in stack: " + pClassName );	
		}
		else {
			return result;
		}
	}
}
