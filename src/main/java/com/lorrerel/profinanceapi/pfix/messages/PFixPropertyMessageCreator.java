package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixPropertyMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixPropertyMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPropertyMessageCreator() {
    }

    /**
     * Registered at type code 68. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPropertyMessage();
    }
}
