package com.cyteto.jmodel;

import java.io.File;

/**
 * Elements of the model to be processed by specified
 * templates should implement this interface.
 */
public interface ModelElement {

	/**
	 * May return null; the engine then treats the element as having no dependencies.
	 */
	public ModelElement[] getDependencies();
	public String getName();
	public File getPackage();
	public String getPackageName();
	public String getDescription();
	public Class[] getExtraInterfaces();
	
}
