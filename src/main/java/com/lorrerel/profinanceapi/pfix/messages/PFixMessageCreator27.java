package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 75. */
public final class PFixMessageCreator27 implements PFixMessageFactory.IPFixMessageFactory {
    PFixMessageCreator27() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ClusterNodeMessage();
    }
}
