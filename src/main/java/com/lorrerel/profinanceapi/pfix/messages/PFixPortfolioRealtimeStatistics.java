package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;

/** Message type 480 of the protocol. */
public class PFixPortfolioRealtimeStatistics extends PFixAbstractMessage {
    public PFixPortfolioRealtimeStatistics() {
        setCode(480);
    }

    public Integer getAccountId() {
        return (Integer) getFieldValue(PFixField.FIELD_ACCOUNT_ID);
    }

    public Object getAllocations() {
        return getFieldValue(PFixField.FIELD_ALLOCATIONS);
    }

    public Object getTotal() {
        return getFieldValue(PFixField.FIELD_TOTAL);
    }

    public Object getType() {
        return getFieldValue(PFixField.FIELD_TYPE);
    }
}
