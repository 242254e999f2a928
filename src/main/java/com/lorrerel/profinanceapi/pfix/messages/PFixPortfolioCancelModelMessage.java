/*
 * Exposes a system id, read as any Number and narrowed to int, falling back to 0 when the field is
 * absent.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** A message of the protocol. */
public class PFixPortfolioCancelModelMessage extends PFixAbstractMessage {

    public int getSystemId() {
        return ((Number) getOrDefault(PFixField.FIELD_SYSTEM_ID, 0)).intValue();
    }
}
