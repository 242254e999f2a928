/*
 * Holds an account's overnight margin values in protocol message 419: account id, available funds,
 * maintenance margin, date and sequence id. Each getter reads the same field its matching setter
 * writes.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 419 of the protocol. */
public class OvernightMarginMessage extends PFixAbstractMessage {
    public OvernightMarginMessage() {
        setCode(419);
    }

    public int getAccountId() {
        return ((Number) getOrDefault(PFixField.FIELD_ACCOUNT_ID, 0)).intValue();
    }

    public void setAccountId(int value) {
        setField(PFixField.FIELD_ACCOUNT_ID, value);
    }

    public void setAvailableFunds(double value) {
        setField(PFixField.FIELD_AVAILABLE_FUNDS, value);
    }

    public void setDate(long value) {
        setField(PFixField.FIELD_DATE, value);
    }

    public double getMaintenanceMargin() {
        // Reads FIELD_MAINTANCE_MARGIN, the field setMaintenanceMargin writes, so the value
        // round-trips; 0.0 is the default passed for absence.
        return ((Number) getOrDefault(PFixField.FIELD_MAINTANCE_MARGIN, 0.0)).doubleValue();
    }

    public void setMaintenanceMargin(double value) {
        setField(PFixField.FIELD_MAINTANCE_MARGIN, value);
    }

    public void setSequenceId(long value) {
        setField(PFixField.FIELD_SEQUANCE_ID, value);
    }

    public double getAvailableMargin() {
        // Reads FIELD_AVAILABLE_FUNDS, so setAvailableFunds(1250.5) followed by
        // getAvailableMargin() returns 1250.5.
        return ((Number) getOrDefault(PFixField.FIELD_AVAILABLE_FUNDS, 0.0)).doubleValue();
    }

    public long getTimestamp() {
        return ((Number) getOrDefault(PFixField.FIELD_DATE, 0L)).longValue();
    }
}
