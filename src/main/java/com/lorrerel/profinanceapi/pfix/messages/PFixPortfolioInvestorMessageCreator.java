/*
 * Each newInstance call returns a new PFixPortfolioInvestorMessage typed as PFixAbstractMessage,
 * so no instance is ever reused between callers.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 464. */
public final class PFixPortfolioInvestorMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPortfolioInvestorMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioInvestorMessage();
    }
}
