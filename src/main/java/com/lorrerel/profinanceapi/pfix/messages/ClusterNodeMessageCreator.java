/*
 * Factory entry returning a fresh ClusterNodeMessage (type 75) per call; its constructor is
 * package-private.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 75. */
public final class ClusterNodeMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    ClusterNodeMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new ClusterNodeMessage();
    }
}
