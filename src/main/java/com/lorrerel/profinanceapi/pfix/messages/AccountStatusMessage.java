/*
 * Presents an account's status as read-only typed getters over the message's fields. These cover
 * identity, owner, balances, margin state, trading flags and timestamps, plus nested asset
 * account, asset balance and margin period groups. Most getters cast the stored object straight to
 * its boxed type, so a null reads as null and a value stored as a different number type throws
 * ClassCastException. Only the account id goes through Number with a default of 0.
 */
package com.lorrerel.profinanceapi.pfix.messages;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.group.AssetAccountGroupBean;
import com.lorrerel.profinanceapi.pfix.group.AssetBalanceGroupBean;
import java.util.List;
import com.lorrerel.profinanceapi.pfix.group.MarginPeriodGroupBean;

/** A message of the protocol. */
public class AccountStatusMessage extends PFixAbstractMessage {

    public String getAccountGroup() {
        return (String) getFieldValue(PFixField.FIELD_ACCOUNT_GROUP);
    }

    public int getAccountId() {
        // Unlike the boxed getters, this one accepts an id stored as any number type, so a Long
        // 12L gives 12.
        return getOrDefault(PFixField.FIELD_ACCOUNT_ID, (Number) 0).intValue();
    }

    public String getAccountName() {
        return (String) getFieldValue(PFixField.FIELD_ACCOUNT_NAME);
    }

    public Byte getAccountType() {
        // The account type is returned as a raw Byte code; no mapping to an enum happens here.
        return (Byte) getFieldValue(PFixField.FIELD_ACCOUNT_TYPE);
    }

    public Boolean getActive() {
        return (Boolean) getFieldValue(PFixField.FIELD_ACTIVE);
    }

    public List<AssetAccountGroupBean> getAssetAccountGroups() {
        // Nested AssetAccountGroupBean entries, selected by class through groupsOf.
        return groupsOf(AssetAccountGroupBean.class);
    }

    public List<AssetBalanceGroupBean> getAssetBalanceGroups() {
        // Nested AssetBalanceGroupBean entries, selected by class through groupsOf.
        return groupsOf(AssetBalanceGroupBean.class);
    }

    public Double getBalance() {
        return (Double) getFieldValue(PFixField.FIELD_BALANCE);
    }

    public Long getCreatedTime() {
        return (Long) getFieldValue(PFixField.FIELD_CREATED_TIME);
    }

    public Double getCredit() {
        return (Double) getFieldValue(PFixField.FIELD_CREDIT);
    }

    public String getCurrency() {
        return (String) getFieldValue(PFixField.FIELD_CURRENCY);
    }

    public Byte getDealerType() {
        return (Byte) getFieldValue(PFixField.FIELD_DEALER_TYPE);
    }

    public Double getDeposit() {
        return (Double) getFieldValue(PFixField.FIELD_DEPOSIT);
    }

    public Double getEquity() {
        return (Double) getFieldValue(PFixField.FIELD_EQUITY);
    }

    public Integer getGroupId() {
        return (Integer) getFieldValue(PFixField.FIELD_GROUP_ID);
    }

    public Long getLastTrade() {
        return (Long) getFieldValue(PFixField.FIELD_LAST_TRADE);
    }

    public Integer getLeverage() {
        return (Integer) getFieldValue(PFixField.FIELD_LEVERAGE);
    }

    public Double getMargin() {
        return (Double) getFieldValue(PFixField.FIELD_MARGIN);
    }

    public Byte getMarginCall() {
        // The margin call state is returned as a raw Byte code and left unmapped.
        return (Byte) getFieldValue(PFixField.FIELD_MARGIN_CALL);
    }

    public List<MarginPeriodGroupBean> getMarginPeriods() {
        // Nested MarginPeriodGroupBean (group 116) entries, each of which exposes its items and
        // sample period.
        return groupsOf(MarginPeriodGroupBean.class);
    }

    public Double getMinBalance() {
        return (Double) getFieldValue(PFixField.FIELD_MIN_BALANCE);
    }

    public Integer getOpenPositions() {
        return (Integer) getFieldValue(PFixField.FIELD_OPEN_POSITIONS);
    }

    public Boolean getPamm() {
        return (Boolean) getFieldValue(PFixField.FIELD_PAMM);
    }

    public Integer getPammType() {
        return (Integer) getFieldValue(PFixField.FIELD_PAMM_TYPE);
    }

    public Integer getRiskLevel() {
        return (Integer) getFieldValue(PFixField.FIELD_RISK_LEVEL);
    }

    public Integer getSpreadPlanId() {
        return (Integer) getFieldValue(PFixField.FIELD_SPREAD_PLAN_ID);
    }

    public Byte getStatus() {
        return (Byte) getFieldValue(PFixField.FIELD_STATUS);
    }

    public Byte getTradeAllowed() {
        // The trade permission is kept as a raw Byte code rather than a boolean.
        return (Byte) getFieldValue(PFixField.FIELD_TRADE_ALLOWED);
    }

    public Long getUpdatedTime() {
        return (Long) getFieldValue(PFixField.FIELD_UPDATED_TIME);
    }

    public Integer getUserId() {
        return (Integer) getFieldValue(PFixField.FIELD_USER_ID);
    }
}
