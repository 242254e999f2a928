/*
 * Reads an int id, passing 0 as the default to getOrDefault and narrowing any Number.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixSpreadPlanMessage extends PFixAbstractMessage {

    public int getId() {
        return ((Number) getOrDefault(PFixField.FIELD_ID, 0)).intValue();
    }
}
