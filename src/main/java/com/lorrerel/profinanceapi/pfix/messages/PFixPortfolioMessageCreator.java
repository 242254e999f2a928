/*
 * Each newInstance call returns a new PFixPortfolioMessage, which sets code 463 and inherits every
 * PFixPortfolioModelMessage reader.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 463. */
public final class PFixPortfolioMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioMessage();
    }
}
