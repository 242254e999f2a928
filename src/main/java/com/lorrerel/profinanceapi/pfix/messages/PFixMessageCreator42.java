package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 84. */
public final class PFixMessageCreator42 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator42() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixSnapshotMessage();
    }
}
