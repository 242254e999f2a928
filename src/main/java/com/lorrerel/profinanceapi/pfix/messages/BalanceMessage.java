/*
 * Message 28 is write-only here: its setters store a balance, a projected balance and a user id
 * into the message's fields.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 28 of the protocol. */
public class BalanceMessage extends PFixAbstractMessage {
    public BalanceMessage() {
        setCode(28);
    }

    public void setBalance(float value) {
        // The balance is stored as a boxed Float, so a reader expecting Double has to go through
        // Number.
        setField(PFixField.FIELD_BALANCE, value);
    }

    public void setProjectedBalance(float value) {
        setField(PFixField.FIELD_PROJECTED_BALANCE, value);
    }

    public void setUserId(int value) {
        setField(PFixField.FIELD_USER_ID, value);
    }
}
