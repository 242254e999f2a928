package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixNewsMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixMessageCreator2 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator2() {
    }

    /**
     * Registered at type code 52. Each call returns a new message, so decoded messages never share
     * fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixNewsMessage();
    }
}
