package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 464. */
public final class PFixMessageFactory71 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory71() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioInvestorMessage();
    }
}
