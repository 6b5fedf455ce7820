/*
 * Generator settings filled in by the XML parser: a description, a target directory defaulting to
 * "target", and merge settings kept in the order they were added.
 */
package com.cyteto.jmodel.base;

import com.cyteto.jmodel.GeneratorConfig;
import com.cyteto.jmodel.MergeConfig;

import java.util.ArrayList;
import java.util.List;

public class GeneratorSimpleConfig implements GeneratorConfig {

	private List merges = new ArrayList();
	private String description;

	public void addMerge( MergeConfig pMergeConfig ) {
		merges.add( pMergeConfig );
	}

	/**
	 * Returns the first merge whose implementor is the model class or a supertype of it, so
	 * earlier entries win overlaps; null when none match, and an implementor name that can't be
	 * loaded throws.
	 */
	public MergeConfig getMerge( Class pModelClass, ClassLoaderStack pClassLoaderStack ) throws ClassNotFoundException {
		for ( int i=0; i<merges.size(); ++i ) {
			MergeConfig mergeConfig = (MergeConfig)merges.get(i);
			String implementorName = mergeConfig.getImplementor();
			Class implementorClass = pClassLoaderStack.loadClass( implementorName );
			if ( implementorClass.isAssignableFrom( pModelClass ) ) {
				return mergeConfig;
			}
		}
		
		return null;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String pDescription) {
		description = pDescription;
	}
	

	// targetDir
	
	private String targetDir = "target";
	public String getTargetDir() {
		return targetDir;
	}
	public void setTargetDir(String pTargetDir) {
		targetDir = pTargetDir;
	}
}
