/*
 * Each newInstance call returns a new PFixPortfolioModelSubscribeMessage typed as
 * PFixAbstractMessage, so created messages never share any fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 467. */
public final class PFixPortfolioModelSubscribeMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioModelSubscribeMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioModelSubscribeMessage();
    }
}
