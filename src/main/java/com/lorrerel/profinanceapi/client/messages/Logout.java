package com.lorrerel.profinanceapi.client.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;

/** Tells the server that the client closes the session, with a text and an optional reason. */
public final class Logout extends PFixAbstractMessage {
    public Logout() {
        setCode(43);
    }

    public void setText(String text) {
        setField(PFixField.FIELD_TEXT, text);
    }

    public void setReason(String reason) {
        setField(PFixField.FIELD_REASON, reason);
    }
}
