/*
 * Has no readers of its own; the constructor only stamps message code 468 on it.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 468 of the protocol. */
public class PFixPortfolioSubscriptionMessage extends PFixAbstractMessage {
    public PFixPortfolioSubscriptionMessage() {
        setCode(468);
    }
}
