/*
 * Each newInstance call returns a new PFixChangePasswordRequestMessage, so no two callers share
 * one message object.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [PFixChangePasswordRequestMessage] implementation of [PFixAbstractMessage].
 */
public final class PFixChangePasswordRequestMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    /**
     * Package-private: only this package's classes can create the creator.
     */
    PFixChangePasswordRequestMessageCreator() {
    }

    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixChangePasswordRequestMessage();
    }
}
