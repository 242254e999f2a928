/*
 * Factory entry returning a new CheckMarginResponseMessage (type 114) on every call; only code in
 * this package can construct it.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 114. */
public final class CheckMarginResponseMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    CheckMarginResponseMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new CheckMarginResponseMessage();
    }
}
