/*
 * Exposes one fund-investor entry (tag 113). The account id and the current and starting PAMM
 * capital are converted from any stored Number, with 0 and 0.0 as fallbacks, so each getter
 * returns a primitive.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;

/** Group 113 of the protocol. */
public class FundInvestorGroupBean extends PFixFieldSet {
    public FundInvestorGroupBean() {
        setTag(113);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new FundInvestorGroupBean();
    }

    public int getAccountId() {
        return ((Number) getOrDefault(PFixField.FIELD_ACCOUNT_ID, 0)).intValue();
    }

    public double getCurrPammCapital() {
        return ((Number) getOrDefault(PFixField.FIELD_CURR_PAMM_CAPITAL, 0.0)).doubleValue();
    }

    public double getStartPammCapital() {
        return ((Number) getOrDefault(PFixField.FIELD_START_PAMM_CAPITAL, 0.0)).doubleValue();
    }
}
