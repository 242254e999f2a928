package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixPfsNestedMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixPfsNestedMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixPfsNestedMessageCreator() {
    }

    /**
     * Registered at type code 40. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixPfsNestedMessage();
    }
}
