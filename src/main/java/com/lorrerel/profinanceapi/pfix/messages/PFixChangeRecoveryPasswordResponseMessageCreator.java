/*
 * Each newInstance call returns a new PFixChangeRecoveryPasswordResponseMessage as a
 * PFixAbstractMessage, so no two calls share a message.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixChangeRecoveryPasswordResponseMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixChangeRecoveryPasswordResponseMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixChangeRecoveryPasswordResponseMessageCreator() {
    }

    /**
     * NotNull holds: the result is always a new object.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixChangeRecoveryPasswordResponseMessage();
    }
}
