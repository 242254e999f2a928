/*
 * Wraps message code 440 for a trading password change; isSuccess reads the success flag and falls
 * back to false when it is absent.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 440 of the protocol. */
public class PFixChangeTradingPasswordRequestMessage extends PFixAbstractMessage {
    public PFixChangeTradingPasswordRequestMessage() {
        setCode(440);
    }

    public boolean isSuccess() {
        return (Boolean) getOrDefault(PFixField.FIELD_SUCCESS, false);
    }
}
