/*
 * Each newInstance call returns a new PFixHistoryResponse; its constructor sets code 404, so
 * created messages never share fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

/** Creates the message of type 404. */
public final class PFixHistoryResponseCreator implements PFixMessageFactory.IPFixMessageFactory {
    PFixHistoryResponseCreator() {
    }

    @Override
    public PFixAbstractMessage newInstance() {
        return new PFixHistoryResponse();
    }
}
