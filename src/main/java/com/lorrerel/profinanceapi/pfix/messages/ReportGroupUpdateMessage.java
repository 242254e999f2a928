/*
 * A type 442 message with no accessors; its fields stay in the inherited store.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 442 of the protocol. */
public class ReportGroupUpdateMessage extends PFixAbstractMessage {
    public ReportGroupUpdateMessage() {
        setCode(442);
    }
}
