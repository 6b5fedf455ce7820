/*
 * Builds directory and file names for a model element by putting its package path or its name in
 * place of every asterisk in a given pattern.
 */
package com.cyteto.jmodel.util;

import com.cyteto.jmodel.ModelElement;

import org.apache.commons.lang.StringUtils;

public class FileNameUtils {

    public static String getDirName( ModelElement pe, String pattern ) {

        // A null pattern gives an empty string rather than a path.
        if ( pattern == null ) return "";
        return StringUtils.replace( pattern, "*", pe.getPackage().getPath() );

    }


    public static String getFileName( ModelElement pe, String pattern ) {

        if ( pattern == null ) return "";
        // For example, the pattern "*.java" with the name Foo gives "Foo.java".
        return StringUtils.replace( pattern, "*", pe.getName() );

    }

}
