/*
 * Has no readers of its own; the constructor only stamps message code 469 on it.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 469 of the protocol. */
public class PFixPortfolioCreateMessage extends PFixAbstractMessage {
    public PFixPortfolioCreateMessage() {
        setCode(469);
    }
}
