/*
 * Mutable configuration held in fields; generators and helpers accumulate through the add methods,
 * which the XML parser calls, and are returned as arrays in insertion order.
 */
package com.cyteto.jmodel.base;

import com.cyteto.jmodel.GeneratorConfig;
import com.cyteto.jmodel.HelperConfig;
import com.cyteto.jmodel.JModelConfig;

import java.util.ArrayList;
import java.util.List;

public class JModelSimpleConfig implements JModelConfig {

	private String templateDir;
	private List generators = new ArrayList();
	private List helpers = new ArrayList();
	private String classPath;
	private String rootClass;
	
	public String getTemplateDir() {
		return templateDir;
	}
	public void setTemplateDir(String pTemplateDir) {
		templateDir = pTemplateDir;
	}

	public void addGenerator( GeneratorConfig pGeneratorConfig ) {
		generators.add( pGeneratorConfig );
	}
	public GeneratorConfig[] getGenerators() {
		// Returns a new array each call, so changing it leaves the stored list untouched.
		return (GeneratorConfig[])generators.toArray(
			new GeneratorConfig[ generators.size() ] );
	}
	public void addHelper( HelperConfig pHelperConfig ) {
		helpers.add( pHelperConfig );
	}
	public HelperConfig[] getHelpers() {
		return (HelperConfig[])helpers.toArray(
			new HelperConfig[ helpers.size() ] );
	}
	public String getClassPath() {
		return classPath;
	}
	/**
	 * The Ant task calls this after the configuration file is parsed, so its value replaces the
	 * file's.
	 */
	public void setClassPath(String classPath) {
		this.classPath = classPath;
	}
	public String getRootClass() {
		return rootClass;
	}
	public void setRootClass(String rootClass) {
		this.rootClass = rootClass;
	}

}
