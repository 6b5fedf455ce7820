/*
 * Names a helper class to instantiate and the template context alias it is put under.
 */
package com.cyteto.jmodel;

public interface HelperConfig {
	
	public String getClassName();
	public String getAlias();

}
