/*
 * Wraps one OvernightMarginMessage in an immutable event; the constructor stores the message
 * reference once, and getMessage returns that same reference.
 */
package com.lorrerel.profinanceapi.events2;

import com.lorrerel.profinanceapi.pfix.messages.OvernightMarginMessage;

public final class OvernightMarginMessageEvent {
    private final OvernightMarginMessage message;

    public OvernightMarginMessageEvent(OvernightMarginMessage message) {
        this.message = message;
    }

    public final OvernightMarginMessage getMessage() {
        return this.message;
    }
}
