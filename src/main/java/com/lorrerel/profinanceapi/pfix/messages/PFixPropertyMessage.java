/*
 * Message with code 52 set at construction; the name and value getters return their fields as
 * plain Object, without any cast.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 52 of the protocol. */
public class PFixPropertyMessage extends PFixAbstractMessage {
    public PFixPropertyMessage() {
        setCode(52);
    }

    public Object getName() {
        return getFieldValue(PFixField.FIELD_NAME);
    }

    public Object getValue() {
        return getFieldValue(PFixField.FIELD_VALUE);
    }
}
