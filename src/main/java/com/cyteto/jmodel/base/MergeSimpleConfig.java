/*
 * Merge settings for one element type: the implementor class they apply to, the template to merge,
 * directory and file name patterns for the output, and two flags for giving an element its own
 * file and for merging its dependencies. String overloads let the XML parser set the flags from
 * text.
 */
package com.cyteto.jmodel.base;

import com.cyteto.jmodel.MergeConfig;

public class MergeSimpleConfig implements MergeConfig {

	private String implementorName;
	private String templateName;
	/**
	 * Consulted only for non-top-level elements that already have a writer; the root, which has no
	 * writer, gets a file regardless.
	 */
	private boolean newDependantFile = false; // generate a new file for elements of This type
	private String dirPattern;
	private String filePattern;
	
	public MergeSimpleConfig( String pImplementorName, String pTemplateName, String pDirPattern, String pFilePattern, boolean pNewDependantFile ) {
		implementorName = pImplementorName;
		templateName = pTemplateName;
		dirPattern = pDirPattern;
		filePattern = pFilePattern;
		newDependantFile = pNewDependantFile;
	}
	
	public MergeSimpleConfig() {
		//empty
	}

	public String getImplementor() {
		return implementorName;
	}

	public String getTemplateName() {
		return templateName;
	}
	
	public void setImplementor( String pImplementorName ) {
		implementorName = pImplementorName;
	}
	public void setTemplate( String pTemplateName ) {
		templateName = pTemplateName;
	}
	public boolean getNewDependantFile() {
		return newDependantFile;
	}
	public void setNewDependantFile( boolean pIsNewFile ) {
		newDependantFile = pIsNewFile;
	}
	/**
	 * Boolean.valueOf yields true only for "true" in any letter case; e.g. "yes" or "1" gives
	 * false.
	 */
	public void setNewDependantFile( String pIsNewFile ) {
		newDependantFile = Boolean.valueOf( pIsNewFile ).booleanValue();
	}
	public String getDirPattern() {
		return dirPattern;
	}
	public void setDirPattern(String dirPattern) {
		this.dirPattern = dirPattern;
	}
	public String getFilePattern() {
		return filePattern;
	}
	public void setFilePattern(String filePattern) {
		this.filePattern = filePattern;
	}
	
	
	// mergeDependent
	
	private boolean mergeDependent = true;
	/**
	 * Defaults to true, so dependencies are merged unless the configuration turns it off.
	 */
	public boolean getMergeDependent() {
		return mergeDependent;
	}
	public void setMergeDependent( boolean pMergeDependent ) {
		mergeDependent = pMergeDependent;
	}
	public void setMergeDependent( String pMergeDependent ) {
		mergeDependent = Boolean.valueOf( pMergeDependent ).booleanValue();
	}	
	
	public String toString() {
		return implementorName + " " + templateName + " newFile:"+newDependantFile;
	}

}
