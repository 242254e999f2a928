package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 74 of the protocol. */
public class PammStatusMessage extends PFixAbstractMessage {
    public PammStatusMessage() {
        setCode(74);
    }

    public Object getAccountId() {
        return getFieldValue(PFixField.FIELD_ACCOUNT_ID);
    }

    public Object getChangeType() {
        return getFieldValue(PFixField.FIELD_CHANGE_TYPE);
    }

    public Object getFundInvestors() {
        return getFieldValue(PFixField.FIELD_FUND_INVESTORS);
    }
}
