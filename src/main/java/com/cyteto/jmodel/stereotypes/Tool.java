/*
 * Adds no members of its own; a tool is a configurable model element.
 */
package com.cyteto.jmodel.stereotypes;

public interface Tool extends Configurable {
}
