package com.cyteto.jmodel.util;

import com.cyteto.jmodel.ModelElement;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Helpers for Java code generation; templates reach an instance as $javautils.
 */
public class JavaUtils {

    /**
     * Upper-cases pName; a lowercase letter or digit followed by a capital starts a new word,
     * separated by '_', and spaces become '_'.
     */
    public static String constantName( String pName ) {

        StringBuffer result = new StringBuffer();
        for ( int i = 0; i < pName.length(); ++i ) {
            char c = pName.charAt( i );
            if ( c == ' ' ) {
                result.append( '_' );
                continue;
            }
            if ( i > 0 && Character.isUpperCase( c ) ) {
                char previous = pName.charAt( i - 1 );
                if ( Character.isLowerCase( previous ) || Character.isDigit( previous ) ) {
                    result.append( '_' );
                }
            }
            result.append( Character.toUpperCase( c ) );
        }
        return result.toString();
    }

    /**
     * The newest last-modified time of the class files behind pElement and, recursively, its
     * dependencies, whether in a folder or inside a jar; 0 where none is found.
     */
    public static long getModelTimeStamp( ModelElement pElement ) throws IOException {

        long result = 0;
        Class elementClass = pElement.getClass();
        URL url = elementClass.getResource( "/" + elementClass.getName().replace( '.', '/' ) + ".class" );
        if ( url != null ) {
            URLConnection connection = url.openConnection();
            if ( connection instanceof JarURLConnection ) {
                result = ( (JarURLConnection)connection ).getJarEntry().getTime();
            }
            else if ( "file".equals( url.getProtocol() ) ) {
                try {
                    result = new File( url.toURI() ).lastModified();
                }
                catch ( URISyntaxException ex ) {
                    throw new IOException( ex.toString() );
                }
            }
        }

        ModelElement[] dependencies = pElement.getDependencies();
        for ( int i = 0; dependencies != null && i < dependencies.length; ++i ) {
            result = Math.max( result, getModelTimeStamp( dependencies[i] ) );
        }
        return result;
    }

}
