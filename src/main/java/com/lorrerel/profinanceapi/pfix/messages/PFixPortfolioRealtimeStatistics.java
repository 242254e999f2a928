package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import java.util.List;
import com.lorrerel.profinanceapi.pfix.group.PortfolioAllocationGroup;

/** Message type 480 of the protocol. */
public class PFixPortfolioRealtimeStatistics extends PFixAbstractMessage {
    public PFixPortfolioRealtimeStatistics() {
        setCode(480);
    }

    public Integer getAccountId() {
        return (Integer) getFieldValue(PFixField.FIELD_ACCOUNT_ID);
    }

    public List<PortfolioAllocationGroup> getAllocations() {
        return groupsOf(PortfolioAllocationGroup.class);
    }

    public Object getTotal() {
        return getFieldValue(PFixField.FIELD_TOTAL);
    }

    public Object getType() {
        return getFieldValue(PFixField.FIELD_TYPE);
    }
}
