/*
 * Describes one generator: a description, a target directory, and a lookup of the merge settings
 * that match a model class.
 */
package com.cyteto.jmodel;

import com.cyteto.jmodel.base.ClassLoaderStack;

public interface GeneratorConfig {

	public String getDescription();
	public MergeConfig getMerge( Class pModelClass, ClassLoaderStack pClassLoaderStack ) throws ClassNotFoundException;
	public String getTargetDir();

}
