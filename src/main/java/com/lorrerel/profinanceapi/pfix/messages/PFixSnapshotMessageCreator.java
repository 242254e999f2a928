/*
 * Package-private constructor keeps creation inside this package, and each newInstance call
 * returns a new PFixSnapshotMessage.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 84. */
public final class PFixSnapshotMessageCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixSnapshotMessageCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixSnapshotMessage();
    }
}
