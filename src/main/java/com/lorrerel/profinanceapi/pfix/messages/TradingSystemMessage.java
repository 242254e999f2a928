/*
 * Trading system message of type 101. Setters store the description, name, account id, risk level,
 * status and system id in the field map, and getters read them back with direct casts.
 * getConfirmationState reads the status field as a two-way ConfirmationState.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.ConfirmationState;

/** Message type 101 of the protocol. */
public class TradingSystemMessage extends PFixAbstractMessage {
    public TradingSystemMessage() {
        setCode(101);
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_TRADING_SYSTEM_DESCRIPTION);
    }

    public void setDescription(Object value) {
        setField(PFixField.FIELD_TRADING_SYSTEM_DESCRIPTION, value);
    }

    public byte[] getImage() {
        return (byte[]) getFieldValue(PFixField.FIELD_IMAGE);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public void setName(Object value) {
        setField(PFixField.FIELD_NAME, value);
    }

    public void setAccountId(Object value) {
        setField(PFixField.FIELD_ACCOUNT_ID, value);
    }

    public Object getRiskLevel() {
        return getFieldValue(PFixField.FIELD_TRADING_SYSTEM_RISK_LEVEL);
    }

    public void setRiskLevel(Object value) {
        setField(PFixField.FIELD_TRADING_SYSTEM_RISK_LEVEL, value);
    }

    /**
     * Writes the status that getConfirmationState reads.
     */
    public void setStatus(Object value) {
        setField(PFixField.FIELD_STATUS, value);
    }

    /** The system's status: whether its risk disclosure still waits for the user's confirmation. */
    public ConfirmationState getConfirmationState() {
        // A number equal to NEED_CONFIRMATION's ordinal gives NEED_CONFIRMATION. Any other number,
        // a missing status or a non-numeric one gives NOT_REQUIRED.
        Object status = getFieldValue(PFixField.FIELD_STATUS);
        return status instanceof Number && ((Number) status).intValue() == ConfirmationState.NEED_CONFIRMATION.ordinal()
                ? ConfirmationState.NEED_CONFIRMATION : ConfirmationState.NOT_REQUIRED;
    }

    /**
     * Direct cast: the id must be stored as an Integer, although setTradingSystemId accepts any
     * Object.
     */
    public Integer getTradingSystemId() {
        return (Integer) getFieldValue(PFixField.FIELD_TRADING_SYSTEM_ID);
    }

    public void setTradingSystemId(Object value) {
        setField(PFixField.FIELD_TRADING_SYSTEM_ID, value);
    }
}
