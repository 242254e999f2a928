/*
 * Has no readers of its own; the constructor only stamps message code 481 on it.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 481 of the protocol. */
public class PFixPortfolioSnapshotMessage extends PFixAbstractMessage {
    public PFixPortfolioSnapshotMessage() {
        setCode(481);
    }
}
