package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 413 of the protocol. */
public class SpreadPlanMessage extends PFixAbstractMessage {
    public SpreadPlanMessage() {
        setCode(413);
    }
}
