/*
 * Factory entry giving a new CrossRatePlanMessage (code 477) on each call; only this package can
 * construct it.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 477. */
public final class CrossRatePlanMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    CrossRatePlanMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new CrossRatePlanMessage();
    }
}
