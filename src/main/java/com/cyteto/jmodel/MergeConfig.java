package com.cyteto.jmodel;

public interface MergeConfig {
	
	/**
	 * Get the element implementor class this config is to be applied to.
	 * 
	 * @return Returns the element implementor class
	 */
	public String getImplementor();
	public String getTemplateName();
	public String getDirPattern();
	public String getFilePattern();
	/**
	 * When true, a dependent element gets its own output file instead of its parent's writer.
	 */
	public boolean getNewDependantFile();
	public boolean getMergeDependent();

}
