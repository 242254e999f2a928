package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 68 of the protocol. */
public class CrossCourseMessage extends PFixAbstractMessage {
    public CrossCourseMessage() {
        setCode(68);
    }
}
