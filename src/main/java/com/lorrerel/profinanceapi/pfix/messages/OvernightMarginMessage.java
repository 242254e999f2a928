package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 419 of the protocol. */
public class OvernightMarginMessage extends PFixAbstractMessage {
    public OvernightMarginMessage() {
        setCode(419);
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

    public void setMaintenanceMargin(double value) {
        setField(PFixField.FIELD_MAINTANCE_MARGIN, value);
    }

    public void setSequenceId(long value) {
        setField(PFixField.FIELD_SEQUANCE_ID, value);
    }
}
