package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 481. */
public final class PFixMessageFactory79 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory79() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPortfolioSnapshotMessage();
    }
}
