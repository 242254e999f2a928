package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 42 of the protocol. */
public class PFixType42Message extends PFixDataMessage {
    public PFixType42Message() {
        setCode(42);
    }
}
