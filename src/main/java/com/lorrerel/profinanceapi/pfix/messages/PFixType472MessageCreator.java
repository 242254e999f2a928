package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType472Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType472MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType472MessageCreator() {
    }

    /**
     * Registered at type code 472. Each call returns a new message, so decoded messages never
     * share fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType472Message();
    }
}
