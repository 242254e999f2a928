/*
 * Message of type 119 that describes a trading session. The constructor sets the code, and setters
 * place the id, name, allowed operations, allowed order types and the only-position-count flag
 * into the field map under their PFixField keys.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 119 of the protocol. */
public class TradeSessionStatusMessage extends PFixAbstractMessage {
    public TradeSessionStatusMessage() {
        setCode(119);
    }

    public void setAllowedOperations(String value) {
        setField(PFixField.FIELD_SESSION_ALLOWED_OPERATIONS, value);
    }

    public void setAllowedOrderTypes(String value) {
        setField(PFixField.FIELD_SESSION_ALLOWED_ORDER_TYPES, value);
    }

    public void setId(long value) {
        setField(PFixField.FIELD_ID, value);
    }

    public void setName(String value) {
        setField(PFixField.FIELD_NAME, value);
    }

    public void setOnlyPositionCount(boolean value) {
        setField(PFixField.FIELD_ONLY_POSITION_COUNT, value);
    }
}
