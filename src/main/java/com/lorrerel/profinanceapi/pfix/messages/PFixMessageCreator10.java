package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType61Message] implementation of [PFixAbstractMessage].
 */
public final class PFixMessageCreator10 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator10() {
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
