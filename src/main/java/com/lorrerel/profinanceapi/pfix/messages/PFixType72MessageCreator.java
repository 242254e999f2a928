package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType72Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType72MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType72MessageCreator() {
    }

    /**
     * Registered at type code 72. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType72Message();
    }
}
