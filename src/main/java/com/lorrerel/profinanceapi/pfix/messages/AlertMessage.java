package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 102 of the protocol. */
public class AlertMessage extends PFixAlertMessage {
    public AlertMessage() {
        setCode(102);
    }
}
