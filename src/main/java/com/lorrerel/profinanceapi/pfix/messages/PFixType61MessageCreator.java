package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType61Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType61MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType61MessageCreator() {
    }

    /**
     * Registered at type code 61. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType61Message();
    }
}
