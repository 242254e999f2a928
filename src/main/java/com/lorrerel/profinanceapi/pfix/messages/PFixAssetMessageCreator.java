/*
 * Returns a new PFixAssetMessage, code 483, on every newInstance call; only code in this package
 * can build the creator.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 483. */
public final class PFixAssetMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixAssetMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixAssetMessage();
    }
}
