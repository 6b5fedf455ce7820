/*
 * Gives an element both an English caption and a local caption.
 */
package com.cyteto.jmodel.stereotypes;

public interface Localizeable {

    String getEnglishCaption();

    String getLocalCaption();
}
