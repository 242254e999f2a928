package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType69Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType69MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType69MessageCreator() {
    }

    /**
     * Registered at type code 69. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType69Message();
    }
}
