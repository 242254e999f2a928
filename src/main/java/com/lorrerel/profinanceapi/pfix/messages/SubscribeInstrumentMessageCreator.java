/*
 * Supplies the message factory with a new SubscribeInstrumentMessage on each call, so no two
 * decoded messages share one instance.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 71. */
public final class SubscribeInstrumentMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    SubscribeInstrumentMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new SubscribeInstrumentMessage();
    }
}
