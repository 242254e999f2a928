package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 483 of the protocol. */
public class PFixAssetMessage extends PFixAbstractMessage {
    public PFixAssetMessage() {
        setCode(483);
    }
}
