/*
 * Hands out a fresh OrderOperationMessage, code 14, on each newInstance call; only this package
 * can construct the creator.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 14. */
public final class OrderOperationMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    OrderOperationMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new OrderOperationMessage();
    }
}
