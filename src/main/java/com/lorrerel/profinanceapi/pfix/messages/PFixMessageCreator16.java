package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixChangeRecoveryPasswordResponseMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixMessageCreator16 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator16() {
    }

    /**
     * Registered at type code 462. Each call returns a new message, so decoded messages never
     * share any fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixChangeRecoveryPasswordResponseMessage();
    }
}
