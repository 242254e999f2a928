package com.lorrerel.profinanceapi.client.messages;

import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;

/** Keeps an idle connection open; it travels as the ping message (type 10). */
public final class Heartbeat extends PFixAbstractMessage {
    public Heartbeat() {
        setCode(10);
    }
}
