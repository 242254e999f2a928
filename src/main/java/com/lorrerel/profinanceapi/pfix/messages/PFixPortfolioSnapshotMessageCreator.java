/*
 * Each newInstance call returns a new PFixPortfolioSnapshotMessage, whose constructor sets code
 * 481, so created messages never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 481. */
public final class PFixPortfolioSnapshotMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioSnapshotMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioSnapshotMessage();
    }
}
