package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType42Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType42MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType42MessageCreator() {
    }

    /**
     * Registered at type code 42. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType42Message();
    }
}
