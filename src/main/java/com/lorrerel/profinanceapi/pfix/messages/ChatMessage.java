package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 51 of the protocol: a text message of the chat, which also carries the broker's messages. */
public class ChatMessage extends PFixTextMessage {
    public ChatMessage() {
        setCode(51);
    }
}
