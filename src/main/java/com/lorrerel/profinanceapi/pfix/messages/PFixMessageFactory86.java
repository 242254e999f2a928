package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 490. */
public final class PFixMessageFactory86 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory86() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new BrandingRulesResponse();
    }
}
