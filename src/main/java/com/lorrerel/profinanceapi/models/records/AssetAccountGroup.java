/*
 * Holds one asset's account figures (balances, margins, profit and loss, and blocked, unsettled
 * and withdrawable amounts) as plain fields behind getters and setters, with several second names
 * that read or write the same fields. Callers set the raw figures first and then call
 * recalculateValues, which derives the projected balance, surplus margin, warning level, initial
 * margin and two percentages from them in a fixed order. calculateBuyingPower and
 * calculateGivenLeverage look up the account's risk plan in the ServerApi cache and use the first
 * margin coefficient of a matching entry. surplusMargin and marginWarning are volatile, so other
 * threads see their latest writes; the other fields here have no such guarantee.
 */
package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.RiskPlanKey;
import com.lorrerel.profinanceapi.group.MarginCoefficientGroup;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.profinanceapi.utils.DoubleUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AssetAccountGroup {
    public static final Companion Companion = new Companion();
    /**
     * A LinkedHashMap keeps entries in insertion order, and getCustomAccInfoMap hands out this
     * same map, so changes a caller makes to it show up here.
     */
    private Map<String, String> customAccInfoMap = new LinkedHashMap();
    private int assetID;
    private double balance;
    private double beginBalance;
    /**
     * Both getCasheBalance and getCacheBalance read this field, and recalculateValues adds it into
     * balancePlusAllRisks.
     */
    private double casheBalance;
    private double usedMargin;
    private double creditBalance;
    private double collateral;
    private double initMargin;
    private double positionValue;
    private double maintenanceMargin;
    private double stockOrdersReq;
    private double marginAvailable;
    private double marginBeforeWarning;
    private double blockedForOrders;
    private double blockedForStocks;
    private double blockedForPamm;
    private double dailyGrossPL;
    private double optionPremium;
    private double optionValue;
    private double stocksValue;
    private double optionPremiumReq;
    /**
     * Starts at -1 rather than 0, and getTradesToday, getTradesCount and getTradesTodayCount all
     * return that until one of the two setters runs.
     */
    private int tradesToday = -1;
    /**
     * Stays at -1.0 until setWarnMarginReq is called; recalculateValues neither reads nor writes
     * it.
     */
    private double warnMarginReq = -1.0;
    private double initialMarginReqPercents;
    /**
     * This field and initialMarginReqPercents have no setter here; recalculateValues writes both,
     * and they read 0 before its first call.
     */
    private double riskLevelPercent;
    private double reservedBalance;
    private double stocksLiquidity;
    private double unsettledProfit;
    private double unsettledLoss;
    private double unsettledPositivePremium;
    private double unsettledPremiumFromOpenSell;
    private double unsettledCollateral;
    private double unsettledLossAvailableForWithdrawal;
    private double unsettledPositiveCashForStocks;
    private double unusedSettledCollateral;
    private double unusedUnsettledNegativeCashForStocks;
    private double unusedSettledCashForStocks;
    private int orders;
    private int positions;
    private double availableFunds;
    private double netPL;
    private double todayFee;
    private boolean isCalculating;
    private double dailyPnL;
    private double projectedBalance;
    /**
     * Written both by recalculateValues and by setSurplusMargin; volatile makes each write visible
     * to reads on other threads, for example getBuyingPower.
     */
    private volatile double surplusMargin;
    private double pnlForMargin;
    private double grossPL;
    private double accountEquity;
    private double fundCapitalGain;
    private double currentFundCapital;
    private double startFundCapital;
    private double investedFundCapital;
    private double tradeAmount;
    private double initialMarginWithoutWaived;
    private double blockedSum;
    /**
     * Has no setter here and is written by recalculateValues; volatile lets other threads read the
     * newest warning level without locking.
     */
    private volatile double marginWarning;
    private PFixAssetTypeMessage assetType;
    /**
     * Default of 2 until setAssetType is given a non-null type, which then replaces it with the
     * value NumberFormatter.powerOfTen returns for that type's precision.
     */
    private int assetPrecision = 2;
    private double balancePlusAllRisks;
    private double unusedIntradayInitialMargin;
    private double unusedPremiumFromOpenSell;
    private double unusedUnsettledNegativePremium;
    private double usedUnsettledNegativePremium;
    private double usedUnsettledNegativeCashForStocks;
    private double usedOvernightInitialMarginForIntraday;
    private double usedPremiumFromOpenSell;
    private double withdrawableCashForStocks;
    private double withdrawableUnsettledCollateral;
    private double withdrawableUnsettledPnL;
    private boolean isOvernightCoefficientsForWaCalculations;
    private double withdrawalAvailable;
    private double deficiencyMargin;

    public final Map<String, String> getCustomAccInfoMap() {
        return this.customAccInfoMap;
    }

    public final int getAssetID() {
        return this.assetID;
    }

    public final void setAssetID(int i) {
        this.assetID = i;
    }

    public final double getBalance() {
        return this.balance;
    }

    public final void setBalance(double d) {
        this.balance = d;
    }

    public final double getBeginBalance() {
        return this.beginBalance;
    }

    public final void setBeginBalance(double d) {
        this.beginBalance = d;
    }

    public final double getCasheBalance() {
        return this.casheBalance;
    }

    public final void setCasheBalance(double d) {
        this.casheBalance = d;
    }

    public final double getUsedMargin() {
        return this.usedMargin;
    }

    /**
     * The used margin feeds initMargin in recalculateValues and is what getUsedValue returns.
     */
    public final void setUsedMargin(double d) {
        this.usedMargin = d;
    }

    public final double getCreditBalance() {
        return this.creditBalance;
    }

    public final void setCreditBalance(double d) {
        this.creditBalance = d;
    }

    public final double getCollateral() {
        return this.collateral;
    }

    public final void setCollateral(double d) {
        this.collateral = d;
    }

    /**
     * Returns whichever write came last: the sum recalculateValues derives, or a value passed to
     * setInitMargin.
     */
    public final double getInitMargin() {
        return this.initMargin;
    }

    public final double getPositionValue() {
        return this.positionValue;
    }

    public final void setPositionValue(double d) {
        this.positionValue = d;
    }

    public final double getMaintenanceMargin() {
        return this.maintenanceMargin;
    }

    public final void setMaintenanceMargin(double d) {
        this.maintenanceMargin = d;
    }

    public final double getStockOrdersReq() {
        return this.stockOrdersReq;
    }

    public final void setStockOrdersReq(double d) {
        this.stockOrdersReq = d;
    }

    public final double getMarginAvailable() {
        return this.marginAvailable;
    }

    public final void setMarginAvailable(double d) {
        this.marginAvailable = d;
    }

    public final double getMarginBeforeWarning() {
        return this.marginBeforeWarning;
    }

    public final void setMarginBeforeWarning(double d) {
        this.marginBeforeWarning = d;
    }

    public final double getBlockedForOrders() {
        return this.blockedForOrders;
    }

    public final void setBlockedForOrders(double d) {
        this.blockedForOrders = d;
    }

    public final double getBlockedForStocks() {
        return this.blockedForStocks;
    }

    public final void setBlockedForStocks(double d) {
        this.blockedForStocks = d;
    }

    public final double getBlockedForPamm() {
        return this.blockedForPamm;
    }

    public final void setBlockedForPamm(double d) {
        this.blockedForPamm = d;
    }

    public final double getDailyGrossPL() {
        return this.dailyGrossPL;
    }

    public final void setDailyGrossPL(double d) {
        this.dailyGrossPL = d;
    }

    public final double getOptionPremium() {
        return this.optionPremium;
    }

    public final void setOptionPremium(double d) {
        this.optionPremium = d;
    }

    public final double getOptionValue() {
        return this.optionValue;
    }

    public final void setOptionValue(double d) {
        this.optionValue = d;
    }

    public final double getStocksValue() {
        return this.stocksValue;
    }

    public final void setStocksValue(double d) {
        this.stocksValue = d;
    }

    public final double getOptionPremiumReq() {
        return this.optionPremiumReq;
    }

    public final void setOptionPremiumReq(double d) {
        this.optionPremiumReq = d;
    }

    public final int getTradesToday() {
        return this.tradesToday;
    }

    public final void setTradesToday(int i) {
        this.tradesToday = i;
    }

    public final double getWarnMarginReq() {
        return this.warnMarginReq;
    }

    public final void setWarnMarginReq(double d) {
        this.warnMarginReq = d;
    }

    public final double getInitialMarginReqPercents() {
        return this.initialMarginReqPercents;
    }

    public final double getRiskLevelPercent() {
        return this.riskLevelPercent;
    }

    /** The account panel's names: risk level percent, projected balance and used margin. */
    public final double getRiskLevel() {
        // Like the other second-name getters, this reads the stored field and recomputes nothing,
        // so the value is only as fresh as the last recalculateValues call.
        return this.riskLevelPercent;
    }

    public final double getTotalValue() {
        // projectedBalance has no direct setter here; recalculateValues fills it, so before its
        // first call the total value is 0.
        return this.projectedBalance;
    }

    public final double getUsedValue() {
        return this.usedMargin;
    }

    /** The account rows' names of the group's figures. */
    public final double getCacheBalance() {
        return this.casheBalance;
    }

    public final double getInitMarginReq() {
        return this.initMargin;
    }

    public final double getInitMarginReqPercent() {
        // Returns the percentage recalculateValues derived, not the initMargin amount that
        // getInitMarginReq returns.
        return this.initialMarginReqPercents;
    }

    public final int getPositionsCount() {
        return this.positions;
    }

    public final int getOrdersCount() {
        return this.orders;
    }

    /** Today's trades; -1 while they are being counted. */
    public final int getTradesCount() {
        return this.tradesToday;
    }

    public final double getGrossPL() {
        return this.grossPL;
    }

    public final double getInitialMarginWithoutWaived() {
        return this.initialMarginWithoutWaived;
    }

    public final double getReservedBalance() {
        return this.reservedBalance;
    }

    public final void setReservedBalance(double d) {
        this.reservedBalance = d;
    }

    public final double getStocksLiquidity() {
        return this.stocksLiquidity;
    }

    public final void setStocksLiquidity(double d) {
        this.stocksLiquidity = d;
    }

    public final double getUnsettledProfit() {
        return this.unsettledProfit;
    }

    public final void setUnsettledProfit(double d) {
        this.unsettledProfit = d;
    }

    public final double getUnsettledLoss() {
        return this.unsettledLoss;
    }

    public final void setUnsettledLoss(double d) {
        this.unsettledLoss = d;
    }

    public final double getUnsettledPositivePremium() {
        return this.unsettledPositivePremium;
    }

    public final void setUnsettledPositivePremium(double d) {
        this.unsettledPositivePremium = d;
    }

    public final double getUnsettledPremiumFromOpenSell() {
        return this.unsettledPremiumFromOpenSell;
    }

    public final void setUnsettledPremiumFromOpenSell(double d) {
        this.unsettledPremiumFromOpenSell = d;
    }

    public final double getUnsettledCollateral() {
        return this.unsettledCollateral;
    }

    public final void setUnsettledCollateral(double d) {
        this.unsettledCollateral = d;
    }

    public final double getUnsettledLossAvailableForWithdrawal() {
        return this.unsettledLossAvailableForWithdrawal;
    }

    public final void setUnsettledLossAvailableForWithdrawal(double d) {
        this.unsettledLossAvailableForWithdrawal = d;
    }

    public final double getUnsettledPositiveCashForStocks() {
        return this.unsettledPositiveCashForStocks;
    }

    public final void setUnsettledPositiveCashForStocks(double d) {
        this.unsettledPositiveCashForStocks = d;
    }

    public final double getUnusedSettledCollateral() {
        return this.unusedSettledCollateral;
    }

    public final void setUnusedSettledCollateral(double d) {
        this.unusedSettledCollateral = d;
    }

    public final double getUnusedUnsettledNegativeCashForStocks() {
        return this.unusedUnsettledNegativeCashForStocks;
    }

    public final void setUnusedUnsettledNegativeCashForStocks(double d) {
        this.unusedUnsettledNegativeCashForStocks = d;
    }

    public final double getUnusedSettledCashForStocks() {
        return this.unusedSettledCashForStocks;
    }

    public final void setUnusedSettledCashForStocks(double d) {
        this.unusedSettledCashForStocks = d;
    }

    public final int getOrders() {
        return this.orders;
    }

    public final void setOrders(int i) {
        this.orders = i;
    }

    public final int getPositions() {
        return this.positions;
    }

    public final void setPositions(int i) {
        this.positions = i;
    }

    public final double getAvailableFunds() {
        return this.availableFunds;
    }

    /** The cash the account can still use: its available funds. */
    public final double getAvailableCash() {
        return this.availableFunds;
    }

    public final void setAvailableFunds(double d) {
        this.availableFunds = d;
    }

    public final double getNetPL() {
        return this.netPL;
    }

    public final void setNetPL(double d) {
        this.netPL = d;
    }

    public final double getTodayFee() {
        return this.todayFee;
    }

    public final void setTodayFee(double d) {
        this.todayFee = d;
    }

    public final void setCalculating(boolean z) {
        this.isCalculating = z;
    }

    public final double getDailyPnL() {
        return this.dailyPnL;
    }

    public final void setDailyPnL(double d) {
        this.dailyPnL = d;
    }

    /**
     * Derived value; see recalculateValues for how the balance, P/L and unsettled terms are
     * combined.
     */
    public final double getProjectedBalance() {
        return this.projectedBalance;
    }

    /**
     * Reads the volatile field, so a thread calling this sees the latest write from
     * recalculateValues or setSurplusMargin.
     */
    public final double getSurplusMargin() {
        return this.surplusMargin;
    }

    public final double getPnlForMargin() {
        return this.pnlForMargin;
    }

    public final void setPnlForMargin(double d) {
        this.pnlForMargin = d;
    }

    public final void setGrossPL(double d) {
        this.grossPL = d;
    }

    public final void setCurrentFundCapital(double d) {
        this.currentFundCapital = d;
    }

    public final void setStartFundCapital(double d) {
        this.startFundCapital = d;
    }

    public final double getTradeAmount() {
        return this.tradeAmount;
    }

    public final void setTradeAmount(double d) {
        this.tradeAmount = d;
    }

    public final void setInitialMarginWithoutWaived(double d) {
        this.initialMarginWithoutWaived = d;
    }

    public final double getBlockedSum() {
        return this.blockedSum;
    }

    /**
     * The warning level is an amount, not a percent: the adjusted balance scaled by the account's
     * warning level in recalculateValues.
     */
    public final double getMarginWarning() {
        return this.marginWarning;
    }

    public final PFixAssetTypeMessage getAssetType() {
        return this.assetType;
    }

    public final void setAssetType(PFixAssetTypeMessage pFixAssetTypeMessage) {
        // A null type leaves assetPrecision at its previous value, so clearing the type does not
        // reset it to 2.
        if (pFixAssetTypeMessage != null) {
            this.assetPrecision = NumberFormatter.powerOfTen(pFixAssetTypeMessage.getPrecision());
        }
        // The type is stored even when null, so after a null call getAssetType returns null while
        // getAssetPrecision still returns the last derived precision.
        this.assetType = pFixAssetTypeMessage;
    }

    public final int getAssetPrecision() {
        return this.assetPrecision;
    }

    public final double getBalancePlusAllRisks() {
        return this.balancePlusAllRisks;
    }

    public final double getUnusedIntradayInitialMargin() {
        return this.unusedIntradayInitialMargin;
    }

    public final void setUnusedIntradayInitialMargin(double d) {
        this.unusedIntradayInitialMargin = d;
    }

    public final double getUnusedPremiumFromOpenSell() {
        return this.unusedPremiumFromOpenSell;
    }

    public final void setUnusedPremiumFromOpenSell(double d) {
        this.unusedPremiumFromOpenSell = d;
    }

    public final double getUnusedUnsettledNegativePremium() {
        return this.unusedUnsettledNegativePremium;
    }

    public final void setUnusedUnsettledNegativePremium(double d) {
        this.unusedUnsettledNegativePremium = d;
    }

    public final double getUsedUnsettledNegativePremium() {
        return this.usedUnsettledNegativePremium;
    }

    public final void setUsedUnsettledNegativePremium(double d) {
        this.usedUnsettledNegativePremium = d;
    }

    public final double getUsedUnsettledNegativeCashForStocks() {
        return this.usedUnsettledNegativeCashForStocks;
    }

    public final void setUsedUnsettledNegativeCashForStocks(double d) {
        this.usedUnsettledNegativeCashForStocks = d;
    }

    public final double getUsedOvernightInitialMarginForIntraday() {
        return this.usedOvernightInitialMarginForIntraday;
    }

    public final void setUsedOvernightInitialMarginForIntraday(double d) {
        this.usedOvernightInitialMarginForIntraday = d;
    }

    public final double getUsedPremiumFromOpenSell() {
        return this.usedPremiumFromOpenSell;
    }

    public final void setUsedPremiumFromOpenSell(double d) {
        this.usedPremiumFromOpenSell = d;
    }

    public final double getWithdrawableCashForStocks() {
        return this.withdrawableCashForStocks;
    }

    public final void setWithdrawableCashForStocks(double d) {
        this.withdrawableCashForStocks = d;
    }

    public final double getWithdrawableUnsettledCollateral() {
        return this.withdrawableUnsettledCollateral;
    }

    public final void setWithdrawableUnsettledCollateral(double d) {
        this.withdrawableUnsettledCollateral = d;
    }

    public final double getWithdrawableUnsettledPnL() {
        return this.withdrawableUnsettledPnL;
    }

    public final void setWithdrawableUnsettledPnL(double d) {
        this.withdrawableUnsettledPnL = d;
    }

    public final boolean isOvernightCoefficientsForWaCalculations() {
        return this.isOvernightCoefficientsForWaCalculations;
    }

    public final void setOvernightCoefficientsForWaCalculations(boolean z) {
        this.isOvernightCoefficientsForWaCalculations = z;
    }

    public final double getWithdrawalAvailable() {
        return this.withdrawalAvailable;
    }

    public final void setWithdrawalAvailable(double d) {
        this.withdrawalAvailable = d;
    }

    public final double getDeficiencyMargin() {
        return this.deficiencyMargin;
    }

    public final void setDeficiencyMargin(double d) {
        this.deficiencyMargin = d;
    }

    /**
     * Returns the reciprocal of the margin coefficient stored under one fixed key of the account's
     * risk plan, or NaN when no usable coefficient is found, because 1 divided by NaN is NaN. The
     * account must not be null, since its risk plan id is read first.
     */
    public final double calculateBuyingPower(Account account) {
        RiskPlanEntry entry = null;

        // Reads the risk plan from the shared ServerApi cache on every call, so a plan updated in
        // the cache is picked up the next time this runs.
        RiskPlan riskPlan = ServerApi.Companion.getInstance().getCache().getRiskPlans().get(account.getRiskPlanId());
        // Only the entry stored under this one key is consulted; entries under other keys of the
        // same plan are ignored here.
        RiskPlanKey defaultKey = new RiskPlanKey(-1, -1, -1L, -1L, -1, 0);
        if (riskPlan != null) {
            ConcurrentHashMap<RiskPlanKey, RiskPlanEntry> entries = riskPlan.getEntries();

            // A missing plan, a null entry map or no entry for the key all leave entry null, which
            // leads to the NaN fallback below.
            if (entries != null) entry = entries.get(defaultKey);
        }

        // an invalid coefficient falls back to the default value
        double coefficient = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        if (entry != null) {
            List<MarginCoefficientGroup> coefficients = entry.getMarginCoefficients();
            if (coefficients != null) {
                // Only the first coefficient group is read; firstOrNull gives null for an empty
                // list, so an empty list also falls back.
                MarginCoefficientGroup group = kotlin.collections.CollectionsKt.firstOrNull(coefficients);
                if (group != null) {
                    Double value = group.getCoefficient();
                    // A coefficient that DoubleUtils.isInvalid rejects is skipped and NaN stays in
                    // place.
                    if (!DoubleUtils.isInvalid(value)) coefficient = value;
                }
            }
        }

        // Example: a coefficient of 0.02 gives 1 / 0.02 = 50, and a coefficient of 0.5 gives 2.
        return 1 / coefficient;
    }

    /**
     * Divides this group's position value by the first margin coefficient of the first risk-plan
     * entry found among three keys. If no coefficient is found the divisor is NaN, so the result
     * is NaN. The account must not be null.
     */
    public final double calculateGivenLeverage(Account account) {
        double positionValue = this.positionValue;
        RiskPlanEntry entry = null;

        RiskPlan riskPlan = ServerApi.Companion.getInstance().getCache().getRiskPlans().get(account.getRiskPlanId());
        // The three keys are built from the same values and differ only in their last argument (0,
        // 1, 2).
        RiskPlanKey firstKey = new RiskPlanKey(-1, -1, -1L, -1L, -1, 0);
        RiskPlanKey secondKey = new RiskPlanKey(-1, -1, -1L, -1L, -1, 1);
        RiskPlanKey thirdKey = new RiskPlanKey(-1, -1, -1L, -1L, -1, 2);

        // the keys are tried in order until one has an entry
        if (riskPlan != null) {
            ConcurrentHashMap<RiskPlanKey, RiskPlanEntry> entries = riskPlan.getEntries();
            // Each of the three blocks reads getEntries again; a later key is looked up only while
            // entry is still null, so an entry under the first key wins over the others.
            if (entries != null) entry = entries.get(firstKey);
        }
        if (entry == null && riskPlan != null) {
            ConcurrentHashMap<RiskPlanKey, RiskPlanEntry> entries = riskPlan.getEntries();
            if (entries != null) entry = entries.get(secondKey);
        }
        if (entry == null && riskPlan != null) {
            ConcurrentHashMap<RiskPlanKey, RiskPlanEntry> entries = riskPlan.getEntries();
            if (entries != null) entry = entries.get(thirdKey);
        }

        List<MarginCoefficientGroup> coefficients;
        MarginCoefficientGroup group;
        double coefficient;
        // Unlike calculateBuyingPower, this coefficient is not passed through
        // DoubleUtils.isInvalid, and the fallback is used only when the entry, the list, its first
        // group or that group's coefficient is missing.
        if (entry != null && (coefficients = entry.getMarginCoefficients()) != null
                && (group = kotlin.collections.CollectionsKt.firstOrNull(coefficients)) != null
                && group.getCoefficient() != null) {
            // getCoefficient returns a Double that is unboxed here; the condition above has
            // already checked it is not null.
            coefficient = group.getCoefficient();
        } else {
            coefficient = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        }

        // Example: a position value of 50000 and a coefficient of 0.5 give 100000; with no
        // position value stored the result is 0 for any non-zero, non-NaN coefficient.
        return positionValue / coefficient;
    }

    /** The account panel's names of these figures: today's net P/L (= dailyPnL), the volume traded (= tradeAmount), the open
     *  positions' net and gross P/L (= netPL, grossPL), the balance blocked for orders and stocks (= blockedSum) and the
     *  unsettled cash of stock trades. */
    public final double getTodayNetProfit() {
        return this.dailyPnL;
    }

    public final double getVolume() {
        return this.tradeAmount;
    }

    public final double getOpenNetPL() {
        return this.netPL;
    }

    public final double getOpenGrossPL() {
        return this.grossPL;
    }

    public final double getBlockedBalance() {
        return this.blockedSum;
    }

    public final double getUnsettledCash() {
        // Computed on each call from the current fields, as the same sum recalculateValues uses
        // inside projectedBalance; it does not depend on recalculateValues having run.
        return this.unsettledPositiveCashForStocks + this.unusedUnsettledNegativeCashForStocks;
    }

    /** The balance the margin percents are taken of: the projected balance less the reserved one, plus the credit. */
    public final double getMarginBase() {
        // Computed on each call and does not subtract stocksLiquidity, unlike the adjusted balance
        // in recalculateValues. Example: projected 10500, reserved 500 and credit 1000 give 11000.
        return this.projectedBalance - this.reservedBalance + this.creditBalance;
    }

    /** The account's leverage, as the panel shows it. */
    public final double getGivenLeverage(Account account) {
        // Returns the account's own leverage with no risk plan lookup, unlike
        // calculateGivenLeverage.
        return account.getLeverage();
    }

    /** What the account can buy with the surplus margin at its leverage. */
    public final double getBuyingPower(Account account) {
        // Example: a surplus margin of 8500 at leverage 10 gives 85000; this is a different figure
        // from calculateBuyingPower, which uses the risk plan coefficient.
        return this.surplusMargin * account.getLeverage();
    }

    // The scheduler's names of the figures above, and the sums it keeps of the group's positions and
    // orders. The funds movements, bonuses and reserves stay 0 while the server sends none of them.
    private boolean hasInvalidPnL;
    private double fixedRateValue;
    private double fixedRatePnL;
    private double stockPositionsValue;
    private double ordersSummary;
    /**
     * recalculateValues and the two calculate methods take their Account as an argument and do not
     * read this field.
     */
    private Account account;
    private double blockedCredit, incomingFunds, outgoingFunds, pendingDeposits, pendingWithdrawals, bonus, cashback,
            realizedProfit, rebates, commissionReserve;

    public final void setHasInvalidPnL(boolean value) { this.hasInvalidPnL = value; }
    /**
     * Each of these second-name setters forwards to the primary setter, so both names write the
     * same field and stay in step.
     */
    public final void setPositionsExposure(double value) { setPositionValue(value); }
    public final void setOpenPositionsCount(int value) { setPositions(value); }
    public final void setGrossPnL(double value) { setGrossPL(value); }
    public final void setPnLForMargin(double value) { setPnlForMargin(value); }
    public final void setFixedRateValue(double value) { this.fixedRateValue = value; }
    public final void setFixedRatePnL(double value) { this.fixedRatePnL = value; }
    public final void setStockPositionsValue(double value) { this.stockPositionsValue = value; }
    public final void setOrdersSummary(double value) { this.ordersSummary = value; }
    public final void setAccount(Account value) { this.account = value; }
    /**
     * These second-name getters read the same fields as getStockOrdersReq, getInitMargin and
     * getCreditBalance.
     */
    public final double getStocksOrdersValue() { return this.stockOrdersReq; }
    public final double getInitialMargin() { return this.initMargin; }
    public final double getCredit() { return this.creditBalance; }
    public final double getBlockedCredit() { return this.blockedCredit; }
    public final double getIncomingFunds() { return this.incomingFunds; }
    public final double getOutgoingFunds() { return this.outgoingFunds; }
    public final double getPendingDeposits() { return this.pendingDeposits; }
    public final double getPendingWithdrawals() { return this.pendingWithdrawals; }
    public final double getBonus() { return this.bonus; }
    public final double getCashback() { return this.cashback; }
    public final double getRealizedProfit() { return this.realizedProfit; }
    public final double getRebates() { return this.rebates; }
    public final double getCommissionReserve() { return this.commissionReserve; }

    // The account box's names of the server's figures, and those it sends that recalculateValues also derives.
    private double optionLiquidity;

    /**
     * These forward to the primary accessors, so the alternative spellings and the primary names
     * always read and write the same fields.
     */
    public final void setCurrPammCapital(double value) { setCurrentFundCapital(value); }
    public final void setStartPammCapital(double value) { setStartFundCapital(value); }
    public final double getWithdrawalUnsettledCollateral() { return getWithdrawableUnsettledCollateral(); }
    public final void setWithdrawalUnsettledCollateral(double value) { setWithdrawableUnsettledCollateral(value); }
    public final double getWithdrowableUnsettledPnL() { return getWithdrawableUnsettledPnL(); }
    public final void setWithdrowableUnsettledPnL(double value) { setWithdrawableUnsettledPnL(value); }
    public final int getTradesTodayCount() { return getTradesToday(); }
    public final void setTradesTodayCount(int value) { setTradesToday(value); }
    /**
     * A value set here lasts only until the next recalculateValues call, which recomputes
     * blockedSum from the two blocked amounts.
     */
    public final void setBlockedSum(double value) { this.blockedSum = value; }
    /**
     * recalculateValues overwrites this with the sum of used margin, option premium requirement
     * and stock orders requirement.
     */
    public final void setInitMargin(double value) { this.initMargin = value; }
    public final double getMaintanceMargin() { return getMaintenanceMargin(); }
    public final void setMaintanceMargin(double value) { setMaintenanceMargin(value); }
    public final double getOptionLiquidity() { return this.optionLiquidity; }
    public final void setOptionLiquidity(double value) { this.optionLiquidity = value; }
    public final double getStockReq() { return getStockOrdersReq(); }
    public final void setStockReq(double value) { setStockOrdersReq(value); }
    /**
     * The next recalculateValues call replaces this value with one derived from the projected
     * balance.
     */
    public final void setSurplusMargin(double value) { this.surplusMargin = value; }

    /**
     * Derives the group's summary figures from fields the setters filled, so every input must be
     * set before this call; a later setter change is not reflected until the next call. The
     * account must not be null: its warning level is read partway through, and a null account
     * throws there after the earlier fields are already overwritten.
     */
    public final void recalculateValues(Account account) {
        // Equity is balance plus net P/L, and the fund capital gain is current minus start
        // capital; neither depends on the derived values below.
        this.accountEquity = this.balance + this.netPL;
        this.fundCapitalGain = this.currentFundCapital - this.startFundCapital;
        this.investedFundCapital = this.collateral + this.startFundCapital;
        // Example: 1500 blocked for orders and 500 for stocks give a blockedSum of 2000, which
        // getBlockedBalance then returns.
        this.blockedSum = this.blockedForOrders + this.blockedForStocks;
        // initMargin must be computed before the two percentages at the end, which read it.
        // Example: used margin 2000, option premium requirement 300 and stock orders requirement
        // 200 give 2500.
        this.initMargin = this.usedMargin + this.optionPremiumReq + this.stockOrdersReq;
        double optionAndStockValue = this.optionValue + this.stocksValue;
        double unsettledCashForStocks = this.unsettledPositiveCashForStocks + this.unusedUnsettledNegativeCashForStocks;
        double unsettledProfitAndPremium = this.unsettledProfit + this.unsettledPositivePremium - this.unsettledPremiumFromOpenSell;
        // Example: balance 10000, grossPL 500, optionValue 200 and stocksValue 300, with every
        // unsettled term 0, give a projected balance of 11000.
        this.projectedBalance = this.balance + this.grossPL + optionAndStockValue + unsettledCashForStocks + unsettledProfitAndPremium - this.unsettledLossAvailableForWithdrawal
                + this.unusedUnsettledNegativePremium - this.usedUnsettledNegativePremium
                - this.usedUnsettledNegativeCashForStocks;
        // Must follow projectedBalance, which it reads; the terms equal the adjusted balance below
        // minus the maintenance margin. Example: projected 11000 and maintenance 2000, with no
        // reserve, credit or stock liquidity, give 9000.
        this.surplusMargin = this.projectedBalance - this.maintenanceMargin - this.reservedBalance + this.creditBalance
                - this.stocksLiquidity;
        // Built only from stored inputs, not from projectedBalance, so its place in this sequence
        // does not affect its result.
        this.balancePlusAllRisks = this.balance + this.optionPremium + this.netPL + this.casheBalance
                + this.initialMarginWithoutWaived + this.usedPremiumFromOpenSell;
        // The same terms as the percentage denominators below, reordered; it differs from
        // getMarginBase by the stocksLiquidity subtraction.
        double adjustedBalance = this.projectedBalance - this.reservedBalance - this.stocksLiquidity + this.creditBalance;
        // The first use of the account; a null account throws here.
        double warningLevel = account.getWarningLevel();
        double percentBase = 100;
        // warningLevel is read as a percentage. Example: adjustedBalance 10000 and warningLevel 80 → 10000 ×
        // 0.8 = 8000.
        this.marginWarning = adjustedBalance * (warningLevel / percentBase);
        // The result is 0 when projectedBalance, initMargin or the adjusted balance is exactly 0. Otherwise the
        // result is initMargin as a percent of the adjusted balance. Example: initMargin 2500 over
        // a base of 10000 → 25.
        this.initialMarginReqPercents = (this.projectedBalance != 0.0d && this.initMargin != 0.0d && adjustedBalance != 0.0d)
                ? this.initMargin / (this.projectedBalance - this.reservedBalance + this.creditBalance - this.stocksLiquidity) * percentBase
                : 0.0d;
        // Shares the gate of the initial margin percent, so a zero initMargin gives 0 even when
        // maintenanceMargin is not zero. Example: maintenance 2000 over an adjusted balance of
        // 11000 gives about 18.18.
        this.riskLevelPercent = (this.projectedBalance != 0.0d && this.initMargin != 0.0d && adjustedBalance != 0.0d)
                ? this.maintenanceMargin / (this.projectedBalance - this.reservedBalance + this.creditBalance - this.stocksLiquidity) * percentBase
                : 0.0d;
    }


    /**
     * A singleton holder with a private constructor and no members; the static Companion field is
     * its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
