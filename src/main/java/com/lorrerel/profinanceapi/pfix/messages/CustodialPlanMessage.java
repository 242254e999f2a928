package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 415 of the protocol. */
public class CustodialPlanMessage extends AbstractPFSFeedMessage {
    public CustodialPlanMessage() {
        setMessageType(415);
    }

    private Object id;

    public Object getId() {
        return id;
    }

    private Object name;

    public Object getName() {
        return name;
    }
}
