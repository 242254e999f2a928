package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 128. */
public final class PFixMessageFactory91 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageFactory91() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new TimeRangeMessage();
    }
}
