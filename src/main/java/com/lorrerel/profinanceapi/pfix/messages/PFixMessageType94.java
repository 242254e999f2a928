/*
 * Extends OneTimePasswordMessage with two Double readers, percent and value, each cast from its
 * field and possibly null.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixMessageType94 extends OneTimePasswordMessage {

    public Double getPercent() {
        return (Double) getFieldValue(PFixField.FIELD_PERCENT);
    }

    public Double getValue() {
        return (Double) getFieldValue(PFixField.FIELD_VALUE);
    }
}
