/*
 * Each newInstance call returns a new PFixChangeTradingPasswordRequestMessage, typed only as
 * PFixAbstractMessage, so no two calls share a message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixChangeTradingPasswordRequestMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixChangeTradingPasswordRequestMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    /**
     * Package-private, so only this package can make one.
     */
    PFixChangeTradingPasswordRequestMessageCreator() {
    }

    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixChangeTradingPasswordRequestMessage();
    }
}
