package com.lorrerel.profinanceapi.pfix.messages;

import org.jetbrains.annotations.NotNull;

/**
 * A message factory for the [ReportMessage] implementation of [PFixAbstractMessage].
 */
public final class ReportMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ReportMessageCreator() {
    }

    /**
     * Registered at type code 473. Each call returns a new message, so decoded messages never
     * share fields.
     */
    @NotNull
    @Override
    public PFixAbstractMessage newInstance() {
        return new ReportMessage();
    }
}
