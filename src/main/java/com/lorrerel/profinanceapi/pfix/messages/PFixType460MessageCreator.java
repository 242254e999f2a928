package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixType460Message] implementation of [PFixAbstractMessage].
 */
public final class PFixType460MessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixType460MessageCreator() {
    }

    /**
     * Registered at type code 460. Each call returns a new message, so decoded messages never
     * share fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixType460Message();
    }
}
