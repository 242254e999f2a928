/*
 * Supplies the message factory with a new PFixVerificationMessage on each call; that message's
 * constructor sets type code 444.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 444. */
public final class PFixVerificationMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixVerificationMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixVerificationMessage();
    }
}
