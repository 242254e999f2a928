/*
 * Each newInstance call returns a new PFixProductDocument upcast to PFixAbstractMessage, so no
 * instance is reused.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 127. */
public final class PFixProductDocumentCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixProductDocumentCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixProductDocument();
    }
}
