/*
 * Request message that sets no code in this class and only writes a callback type field.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class IdentifiedRequestMessage extends PFixAbstractMessage {

    public void setCallbackType(int value) {
        setField(PFixField.FIELD_CALLBACK_TYPE, value);
    }
}
