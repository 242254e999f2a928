package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 51 of the protocol. */
public class ChatMessage extends PFixAbstractMessage {
    public ChatMessage() {
        setCode(51);
    }
}
