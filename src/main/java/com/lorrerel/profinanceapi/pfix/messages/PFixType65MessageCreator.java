package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType65Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType65MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType65MessageCreator() {
    }

    /**
     * Registered at type code 65. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType65Message();
    }
}
