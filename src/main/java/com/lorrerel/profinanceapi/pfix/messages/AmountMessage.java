/*
 * Message 41 exposes only its key, returned as the raw stored object without a cast.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 41 of the protocol. */
public class AmountMessage extends PFixAbstractMessage {
    public AmountMessage() {
        setCode(41);
    }

    public Object getKey() {
        return getFieldValue(PFixField.FIELD_KEY);
    }
}
