/*
 * Top-level generation settings: template directory, class path, root model class, and the
 * generator and helper lists; the first three can also be set.
 */
package com.cyteto.jmodel;

public interface JModelConfig {
	
	public String getTemplateDir();
	public void setTemplateDir( String pTemplateDir );
	public GeneratorConfig[] getGenerators();
	public HelperConfig[] getHelpers();
	public String getClassPath();
	public void setClassPath( String pClassPath );
	public String getRootClass();
	public void setRootClass( String pRootClass );

}
