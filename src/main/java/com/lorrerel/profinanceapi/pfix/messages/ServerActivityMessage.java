package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 443 of the protocol. */
public class ServerActivityMessage extends PFixAbstractMessage {
    public ServerActivityMessage() {
        setCode(443);
    }
}
