package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.group.FundInvestorGroupBean;
import java.util.HashMap;
import java.util.Map;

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

    /** The fund's investors by account id. */
    public Map<Integer, FundInvestorGroupBean> getFundInvestors() {
        Map<Integer, FundInvestorGroupBean> investors = new HashMap<>();
        for (FundInvestorGroupBean investor : groupsOf(FundInvestorGroupBean.class)) {
            investors.put(investor.getAccountId(), investor);
        }
        return investors;
    }
}
