/*
 * Each newInstance call returns a new PFixPortfolioSubscriptionMessage, whose constructor sets
 * code 468, so created messages never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 468. */
public final class PFixPortfolioSubscriptionMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioSubscriptionMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioSubscriptionMessage();
    }
}
