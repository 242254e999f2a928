package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixMarginCallMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixMarginCallMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixMarginCallMessageCreator() {
    }

    /**
     * Registered at type code 13. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixMarginCallMessage();
    }
}
