/*
 * Message 68 gives a currency pair's rate, with the pair cast to String and the rate cast straight
 * to a boxed Double.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 68 of the protocol. */
public class CrossCourseMessage extends PFixAbstractMessage {
    public CrossCourseMessage() {
        setCode(68);
    }

    public String getCurrencyPair() {
        return (String) getFieldValue(PFixField.FIELD_CURRENCY_PAIR);
    }

    public Double getRate() {
        return (Double) getFieldValue(PFixField.FIELD_RATE);
    }
}
