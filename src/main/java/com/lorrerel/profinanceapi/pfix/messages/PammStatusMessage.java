/*
 * Wraps a type 74 fund status message. The account id and change type are read from its fields,
 * and the investors from its child groups of FundInvestorGroupBean.
 */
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

    public int getAccountId() {
        // Accepts any stored Number and narrows it to int; an absent field gives 0.
        return getOrDefault(PFixField.FIELD_ACCOUNT_ID, (Number) 0).intValue();
    }

    /** What happened to the fund's status: it was added, changed or removed. */
    public enum ChangeType {
        ADDITION, MODIFICATION, REMOVAL
    }

    public ChangeType getChangeType() {
        // The stored byte indexes ChangeType by ordinal: absent gives 0, ADDITION, and 2 gives
        // REMOVAL. A value past 2 throws ArrayIndexOutOfBoundsException.
        return ChangeType.values()[((Number) getOrDefault(PFixField.FIELD_CHANGE_TYPE, (byte) 0)).intValue()];
    }

    public void setChangeType(ChangeType value) {
        setField(PFixField.FIELD_CHANGE_TYPE, (byte) value.ordinal());
    }

    /** The fund's investors by account id. */
    public Map<Integer, FundInvestorGroupBean> getFundInvestors() {
        // Builds a new map on each call; when two investors share an account id, the later one
        // replaces the earlier.
        Map<Integer, FundInvestorGroupBean> investors = new HashMap<>();
        for (FundInvestorGroupBean investor : groupsOf(FundInvestorGroupBean.class)) {
            investors.put(investor.getAccountId(), investor);
        }
        return investors;
    }
}
