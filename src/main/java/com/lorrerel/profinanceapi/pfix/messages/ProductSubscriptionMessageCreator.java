/*
 * Gives the message factory a new ProductSubscriptionMessage, type 126, on each call, so built
 * requests never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 126. */
public final class ProductSubscriptionMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ProductSubscriptionMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ProductSubscriptionMessage();
    }
}
