/*
 * Each newInstance call returns a new PFixPortfolioCreateMessage, whose constructor sets code 469,
 * so created messages share no fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 469. */
public final class PFixPortfolioCreateMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioCreateMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioCreateMessage();
    }
}
