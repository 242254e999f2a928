package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 75 of the protocol. */
public class ClusterNodeMessage extends PFixAbstractMessage {
    public ClusterNodeMessage() {
        setCode(75);
    }
}
