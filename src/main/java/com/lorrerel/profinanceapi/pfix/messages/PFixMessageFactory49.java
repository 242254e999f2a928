package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 121. */
public final class PFixMessageFactory49 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory49() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType121Message();
    }
}
