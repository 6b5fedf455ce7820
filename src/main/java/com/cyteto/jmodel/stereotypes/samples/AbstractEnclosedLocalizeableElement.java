/*
 * An enclosed element that also carries an English caption and a local caption, both stored as
 * given and returned unchanged. Its package comes from the parent through AbstractEnclosedElement.
 */
package com.cyteto.jmodel.stereotypes.samples;

import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.stereotypes.Localizeable;

public class AbstractEnclosedLocalizeableElement extends AbstractEnclosedElement
        implements Localizeable {

    private String englishCaption;
    private String localCaption;

    /**
     * The parent must be non-null, since its package is read during construction; null captions
     * are stored as is.
     */
    public AbstractEnclosedLocalizeableElement( ModelElement parent,
                                                String name, String description,
                                                String englishCaption,
                                                String localCaption ) {

        super( parent, name, description );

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
