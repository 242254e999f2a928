package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 100 of the protocol. */
public class PFixStatisticsMessage extends PFixAbstractMessage {
    public PFixStatisticsMessage() {
        setCode(100);
    }
}
