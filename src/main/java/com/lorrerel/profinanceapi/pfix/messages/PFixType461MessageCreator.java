package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType461Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType461MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType461MessageCreator() {
    }

    /**
     * Registered at type code 461. Each call returns a new message, so decoded messages never
     * share fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType461Message();
    }
}
