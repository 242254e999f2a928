/*
 * Exposes only an id field, returned as a raw Object with no cast or default.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixMamGroupMessage extends PFixAbstractMessage {

    public Object getId() {
        return getFieldValue(PFixField.FIELD_ID);
    }
}
