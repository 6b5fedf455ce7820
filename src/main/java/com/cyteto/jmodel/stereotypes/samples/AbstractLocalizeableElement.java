/*
 * An element with its own package location plus English and local captions. Unlike the enclosed
 * variant, it has no parent, and the package is passed in directly.
 */
package com.cyteto.jmodel.stereotypes.samples;

import com.cyteto.jmodel.stereotypes.Localizeable;

import java.io.File;

public class AbstractLocalizeableElement extends AbstractElement
        implements Localizeable {

    private String englishCaption;
    private String localCaption;

    /**
     * Captions are stored and returned without checks, so null stays null.
     */
    public AbstractLocalizeableElement( String name, String description,
                                        File packageLocation,
                                        String englishCaption,
                                        String localCaption ) {
        super( name, description, packageLocation );
        this.englishCaption = englishCaption;
        this.localCaption = localCaption;
    }

    public String getEnglishCaption() {
        return englishCaption;
    }

    public String getLocalCaption() {
        return localCaption;
    }
}
