package com.cyteto.jmodel.stereotypes.samples;

import com.cyteto.jmodel.ModelElement;

/************************************************************************
 *
 * The base class for basic elements that are
 * enlosed by others, so that information can be
 * derived from such an enclosing entity
 *
 */

public abstract class AbstractEnclosedElement extends AbstractElement {

    private ModelElement parent;

    public AbstractEnclosedElement( ModelElement parent, String name,
                                    String description ) {

        // The parent must not be null. Its package is read once here; later changes to the parent
        // are not reflected.
        super( name, description, parent.getPackage() );

        this.parent = parent;
    }


    /** The enclosing element.
     */
    public ModelElement getParent() {
        return parent;
    }
}
