package com.cyteto.jmodel.base;

import com.cyteto.jmodel.HelperConfig;

/**
 * Mutable helper entry filled by Digester through its setters; Digester needs the no-argument
 * constructor to create it.
 */
public class HelperSimpleConfig implements HelperConfig {

	private String className;
	private String alias;

	public String getClassName() {
		return className;
	}
	public void setClassName( String pClassName ) {
		className = pClassName;
	}
	public String getAlias() {
		return alias;
	}
	public void setAlias( String pAlias ) {
		alias = pAlias;
	}

}
