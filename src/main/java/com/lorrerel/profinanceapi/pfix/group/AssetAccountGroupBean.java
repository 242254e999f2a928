/*
 * Wraps one asset-account entry (group tag 107) and exposes its fields through typed getters, each
 * of which reads the underlying field set when called; the bean stores no copies of its own.
 * Balance, margin and cash figures come back as boxed Double. The account id, trade count and flag
 * come back with fallbacks or as primitives. Nested key-value entries come back as a list of group
 * beans.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import com.lorrerel.profinanceapi.group.GroupForKeyValueGroupBean;
import java.util.List;

/** Group 107 of the protocol. */
public class AssetAccountGroupBean extends PFixFieldSet {
    /**
     * Every instance, including each one built by createGroup, carries tag 107 once this
     * constructor has run.
     */
    public AssetAccountGroupBean() {
        setTag(107);
    }

    /**
     * Overridden so that nested sets created here, and createEmpty through PFixFieldSet, yield
     * AssetAccountGroupBean instances with tag 107 instead of plain PFixFieldSet ones.
     */
    @Override
    public PFixFieldSet createGroup() {
        return new AssetAccountGroupBean();
    }

    /**
     * The cast to Number lets an Integer, Long or other numeric value work. 0 is handed to
     * getOrDefault for a missing field, and intValue narrows a wider value.
     */
    public int getAssetAccountId() {
        return ((Number) getOrDefault(PFixField.FIELD_ASSET_ACCOUNT_ID, 0)).intValue();
    }

    /**
     * This getter and every other Double getter here casts the raw value directly, so the stored
     * value has to be a Double or null. An Integer or Long stored there would make the cast throw
     * ClassCastException. No fallback is passed, so callers must allow for null.
     */
    public Double getAvailableFunds() {
        return (Double) getFieldValue(PFixField.FIELD_AVAILABLE_FUNDS);
    }

    public Double getBalance() {
        return (Double) getFieldValue(PFixField.FIELD_BALANCE);
    }

    public Double getBeginBalance() {
        return (Double) getFieldValue(PFixField.FIELD_BEGIN_BALANCE);
    }

    public Double getBlockedForOrders() {
        return (Double) getFieldValue(PFixField.FIELD_BLOCKED_FOR_ORDERS);
    }

    public Double getBlockedForPamm() {
        return (Double) getFieldValue(PFixField.FIELD_BLOCKED_FOR_PAMM);
    }

    public Double getBlockedSum() {
        return (Double) getFieldValue(PFixField.FIELD_BLOCKED_SUM);
    }

    public Double getCasheBalance() {
        return (Double) getFieldValue(PFixField.FIELD_CASHE_BALANCE);
    }

    public Double getCollateral() {
        return (Double) getFieldValue(PFixField.FIELD_COLLATERAL);
    }

    public Double getCreditBalance() {
        return (Double) getFieldValue(PFixField.FIELD_CREDIT_BALANCE);
    }

    public Double getDailyPnL() {
        return (Double) getFieldValue(PFixField.FIELD_DAILY_PN_L);
    }

    public Double getDeficiencyMargin() {
        return (Double) getFieldValue(PFixField.FIELD_DEFICIENCY_MARGIN);
    }

    /**
     * Delegates to groupsOf with GroupForKeyValueGroupBean.class, which also fixes the element
     * type of the returned list.
     */
    public List<GroupForKeyValueGroupBean> getGroupForKeyValueGroupBean() {
        return groupsOf(GroupForKeyValueGroupBean.class);
    }

    public Double getInitMargin() {
        return (Double) getFieldValue(PFixField.FIELD_INIT_MARGIN);
    }

    public Double getInitialMarginWithoutWaived() {
        return (Double) getFieldValue(PFixField.FIELD_INITIAL_MARGIN_WITHOUT_WAIVED);
    }

    /**
     * No default is passed here either, unlike getAssetAccountId, so this getter never turns an
     * absent margin figure into 0.
     */
    public Double getMaintanceMargin() {
        return (Double) getFieldValue(PFixField.FIELD_MAINTANCE_MARGIN);
    }

    public Double getMarginBeforeWarning() {
        return (Double) getFieldValue(PFixField.FIELD_MARGIN_BEFORE_WARNING);
    }

    public Double getOptionLiquidity() {
        return (Double) getFieldValue(PFixField.FIELD_OPTION_LIQUIDITY);
    }

    public Double getOptionPremiumReq() {
        return (Double) getFieldValue(PFixField.FIELD_OPTION_PREMIUM_REQ);
    }

    public Double getStockReq() {
        return (Double) getFieldValue(PFixField.FIELD_STOCK_REQ);
    }

    public Double getStocksLiquidity() {
        return (Double) getFieldValue(PFixField.FIELD_STOCKS_LIQUIDITY);
    }

    public Double getSurplusMargin() {
        return (Double) getFieldValue(PFixField.FIELD_SURPLUS_MARGIN);
    }

    public Double getTodayFee() {
        return (Double) getFieldValue(PFixField.FIELD_TODAY_FEE);
    }

    public Double getTradeAmount() {
        return (Double) getFieldValue(PFixField.FIELD_TRADE_AMOUNT);
    }

    /**
     * This is the one Integer getter. Its cast requires an Integer, so a trade count stored as a
     * Long would throw ClassCastException rather than be narrowed the way getAssetAccountId
     * narrows its value.
     */
    public Integer getTradesToday() {
        return (Integer) getFieldValue(PFixField.FIELD_TRADES_TODAY);
    }

    public Double getUnsettledCollateral() {
        return (Double) getFieldValue(PFixField.FIELD_UNSETTLED_COLLATERAL);
    }

    public Double getUnsettledLoss() {
        return (Double) getFieldValue(PFixField.FIELD_UNSETTLED_LOSS);
    }

    public Double getUnsettledLossAvailableForWithdrawal() {
        return (Double) getFieldValue(PFixField.FIELD_UNSETTLED_LOSS_AVAILABLE_FOR_WITHDRAWAL);
    }

    public Double getUnsettledPositiveCashForStocks() {
        return (Double) getFieldValue(PFixField.FIELD_UNSETTLED_POSITIVE_CASH_FOR_STOCKS);
    }

    public Double getUnsettledPositivePremium() {
        return (Double) getFieldValue(PFixField.FIELD_UNSETTLED_POSITIVE_PREMIUM);
    }

    public Double getUnsettledPremiumFromOpenSell() {
        return (Double) getFieldValue(PFixField.FIELD_UNSETTLED_PREMIUM_FROM_OPEN_SELL);
    }

    /**
     * This figure and the unsettled and unused figures around it follow the same Double-cast rule.
     * Any of them may come back null, so a caller that sums them must check each one.
     */
    public Double getUnsettledProfit() {
        return (Double) getFieldValue(PFixField.FIELD_UNSETTLED_PROFIT);
    }

    public Double getUnusedIntradayInitialMargin() {
        return (Double) getFieldValue(PFixField.FIELD_UNUSED_INTRADAY_INITIAL_MARGIN);
    }

    public Double getUnusedPremiumFromOpenSell() {
        return (Double) getFieldValue(PFixField.FIELD_UNUSED_PREMIUM_FROM_OPEN_SELL);
    }

    public Double getUnusedSettledCashForStocks() {
        return (Double) getFieldValue(PFixField.FIELD_UNUSED_SETTLED_CASH_FOR_STOCKS);
    }

    public Double getUnusedSettledCollateral() {
        return (Double) getFieldValue(PFixField.FIELD_UNUSED_SETTLED_COLLATERAL);
    }

    public Double getUnusedUnsetledNegativePremium() {
        return (Double) getFieldValue(PFixField.FIELD_UNUSED_UNSETLED_NEGATIVE_PREMIUM);
    }

    public Double getUnusedUnsettledNegativeCashForStocks() {
        return (Double) getFieldValue(PFixField.FIELD_UNUSED_UNSETTLED_NEGATIVE_CASH_FOR_STOCKS);
    }

    public Double getUsedOvernightInitialMarginForIntraday() {
        return (Double) getFieldValue(PFixField.FIELD_USED_OVERNIGHT_INITIAL_MARGIN_FOR_INTRADAY);
    }

    public Double getUsedPremiumFromOpenSell() {
        return (Double) getFieldValue(PFixField.FIELD_USED_PREMIUM_FROM_OPEN_SELL);
    }

    public Double getUsedUnsettledNegativeCashForStocks() {
        return (Double) getFieldValue(PFixField.FIELD_USED_UNSETTLED_NEGATIVE_CASH_FOR_STOCKS);
    }

    public Double getUsedUnsettledNegativePremium() {
        return (Double) getFieldValue(PFixField.FIELD_USED_UNSETTLED_NEGATIVE_PREMIUM);
    }

    public Double getWarnMarginReq() {
        return (Double) getFieldValue(PFixField.FIELD_WARN_MARGIN_REQ);
    }

    public Double getWithdrawableCashForStocks() {
        return (Double) getFieldValue(PFixField.FIELD_WITHDRAWABLE_CASH_FOR_STOCKS);
    }

    public Double getWithdrawalUnsettledCollateral() {
        return (Double) getFieldValue(PFixField.FIELD_WITHDRAWAL_UNSETTLED_COLLATERAL);
    }

    /**
     * Like every getter in this class, this one reads the field on each call. A later change to
     * the set's values shows up here without rebuilding the bean.
     */
    public Double getWithdrowableUnsettledPnL() {
        return (Double) getFieldValue(PFixField.FIELD_WITHDROWABLE_UNSETTLED_PN_L);
    }

    /**
     * The Boolean cast is unboxed on return. false is given as the fallback for a missing flag,
     * and a stored value that is not a Boolean would make the cast throw.
     */
    public boolean isOvernightCoefficientsForWaCalculations() {
        return (Boolean) getOrDefault(PFixField.FIELD_OVERNIGHT_COEFFICIENTS_FOR_WA_CALCULATIONS, false);
    }
}
