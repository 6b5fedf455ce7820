/*
 * A concrete programming constant: an enclosed element with English and local captions. When added
 * as a dependency of an AbstractConstantsEnumeration, getConstants can cast it back.
 */
package com.cyteto.jmodel.stereotypes.samples;

import com.cyteto.jmodel.ModelElement;
import com.cyteto.jmodel.stereotypes.ProgrammingConstant;

public class SimpleProgrammingConstant extends AbstractEnclosedLocalizeableElement
        implements ProgrammingConstant {

    /**
     * Every argument passes straight to the superclass, so the parent must be non-null.
     */
    public SimpleProgrammingConstant( ModelElement parent,
                                      String name,
                                      String description,
                                      String englishCaption,
                                      String localCaption ) {

        super( parent, name, description, englishCaption, localCaption );
    }

}
