/*
 * Keeps the state of an order-entry form around one MarketOperation: values typed as text are
 * parsed, checked and written into the wrapped operation, then read back as formatted text.
 * Default stop loss, stop loss limit and take profit prices are worked out in ticks from the
 * entered price or the symbol's begin price, and the buy/sell side picks the direction. The risk
 * value can be switched between a percentage of the account's available funds and a fixed amount,
 * and checked against those funds. Symbol info must be set before almost any other call, because
 * getSymbolInfo throws without it, and account and product type should be set before amounts,
 * because volume checks read them.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.collections.CollectionsKt;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.RiskPlanEntry;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.profinanceapi.utils.Utils;
import com.lorrerel.profinanceapi.utils.numbers.BigDecimalUtils;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.profinanceapi.utils.sparse.SparseArrayCompat;
import com.lorrerel.utils.enums.OrderEntrySlTpType;
import com.lorrerel.utils.enums.SizeMode;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.OrderText;
import com.lorrerel.utils.extensions.StringExtensionsKt;
import com.lorrerel.utils.extensions.TradingRulesKt;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class MarketOperationModel {
    public static final class Companion {
        private Companion() {
        }
    }

    private boolean trOffsetPriceFlag;
    private boolean takeProfit;
    private boolean stopLoss;
    private boolean visibleStopLoss;
    private boolean visibleStopLossLimit;
    private boolean visibleTakeProfit;
    private boolean visibleTrOffset;
    private boolean visibleAccountRisk;
    private boolean useSeparatorForSlTp;
    private boolean trailingStopEnabled;
    private boolean allowSlTpInOffset;
    /**
     * Last closing prices entered for stop loss, stop loss limit, take profit and trailing stop;
     * all four are cleared together when the order type moves to another group.
     */
    private String lastSL;
    private String lastSLL;
    private String lastTP;
    private String lastTRSL;
    private String validationModifyError;
    private boolean stopLossLimitEnabled;
    private boolean stopLimitInsteadStopFlag;
    private boolean stopLimitFlag;
    private boolean stopFlag;
    private boolean marketFlag;
    private boolean limitFlag;
    public static final Companion Companion;
    /**
     * The wrapped operation; price, amounts, account, symbol, product type and order type are
     * stored in it rather than in this model, so getters read through to it.
     */
    private final MarketOperation marketOperation;
    private String clientPanelId;
    /**
     * Decides how riskValue is read: PERCENT means a share of available funds, FIXED means an
     * amount in account currency; changeRiskType converts the value whenever this flips.
     */
    private SizeMode accountRiskType;
    private String validationStopLoss;
    private String accountRisk;
    private int operationType;
    private Date expireAtDate;
    private String amount;
    /**
     * With the constructor defaults, this is 2 in PERCENT mode, so a new form starts at 2% risk.
     */
    private BigDecimal riskValue;
    private String stopPrice;
    private String takeProfitPrice;
    private String validationQuantity;
    private String stopLossPrice;
    private String disclosedAmount;
    private String validationTakeProfit;
    private String stopLossLimitPrice;
    private String price;
    private String validationBuySellErrors;
    private String validationDisclosedQuantity;
    /**
     * Passed unchanged to every volume check and volume-to-text call, so amounts entered and shown
     * follow the same rule set.
     */
    private final boolean simpleOE;
    /**
     * Cached from the operation at construction; it does not follow later changes to the
     * operation's ID.
     */
    private final long id;

    static {
        Companion = new Companion();
    }

    /**
     * Validation messages start as empty strings, not null, so callers can show them without a
     * null check.
     */
    public MarketOperationModel(MarketOperation marketOperation, boolean simpleOE) {
        this.marketOperation = marketOperation;
        this.simpleOE = simpleOE;
        this.id = this.marketOperation.getID();
        this.riskValue = new BigDecimal(2.0);
        this.clientPanelId = "";
        this.accountRiskType = SizeMode.PERCENT;
        this.validationBuySellErrors = "";
        this.validationQuantity = "";
        this.validationModifyError = "";
        this.validationDisclosedQuantity = "";
        this.validationStopLoss = "";
        this.validationTakeProfit = "";
        this.operationType = 1;
        this.expireAtDate = new Date();
    }

    /**
     * Bridge for calls that leave out the price: when bit 0 of mask is set, price becomes null and
     * defaultValueForSL falls back to the begin price; a non-null marker is always rejected.
     */
    public static String defaultValueForSL$default(MarketOperationModel marketOperationModel, Double price, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: defaultValueForSL");
        }
        if ((mask & 1) != 0) {
            price = null;
        }
        return marketOperationModel.defaultValueForSL(price);
    }

    /**
     * Same bridge as for stop loss, but routed to defaultValueForSLL.
     */
    public static String defaultValueForSLL$default(MarketOperationModel marketOperationModel, Double price, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: defaultValueForSLL");
        }
        if ((mask & 1) != 0) {
            price = null;
        }
        return marketOperationModel.defaultValueForSLL(price);
    }

    /**
     * Same bridge as for stop loss, but routed to defaultValueForTP.
     */
    public static String defaultValueForTP$default(MarketOperationModel marketOperationModel, Double price, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: defaultValueForTP");
        }
        if ((mask & 1) != 0) {
            price = null;
        }
        return marketOperationModel.defaultValueForTP(price);
    }

    /**
     * Returns an error text only when account risk is shown and held as a FIXED amount that
     * exceeds the available funds; in every other case it returns null. Example: risk 150 with 100
     * available gives the error, and 100 with 100 passes.
     */
    private String validateFunds() {
        if (isVisibleAccountRisk() && this.accountRiskType == SizeMode.FIXED) {
            BigDecimal riskValue = this.riskValue;
            Account account = getAccount();
            AssetAccountGroup assetAccountGroup;
            double availableFunds;
            if (account != null && (assetAccountGroup = account.getAssetAccountGroup()) != null) {
                availableFunds = assetAccountGroup.getAvailableFunds();
            } else {
                // With no account or asset group the funds count as 0, so any positive fixed risk
                // is reported as too high.
                availableFunds = 0.0;
            }
            // The funds go through String.valueOf before becoming a BigDecimal, so the comparison
            // uses the short decimal form of the double and not its exact binary expansion.
            if (riskValue.compareTo(new BigDecimal(String.valueOf(availableFunds))) > 0) {
                return StringManager.INSTANCE.getString(R.string.fragment_position_size_error_more_than_av_funds);
            }
        }
        return null;
    }

    public boolean isAllowSlTpInOffset() {
        return this.allowSlTpInOffset;
    }

    public boolean isLimit() {
        return this.limitFlag;
    }

    public boolean isStop() {
        return this.stopFlag;
    }

    public boolean isUseSeparatorForSlTp() {
        return this.useSeparatorForSlTp;
    }

    public boolean isStopLimit() {
        return this.stopLimitFlag;
    }

    public boolean isStopLimitInsteadStop() {
        return this.stopLimitInsteadStopFlag;
    }

    public boolean isStopLoss() {
        return this.stopLoss;
    }

    public boolean isStopLossLimit() {
        return this.stopLossLimitEnabled;
    }

    public boolean isTrOffsetPrice() {
        return this.trOffsetPriceFlag;
    }

    public boolean isTakeProfit() {
        return this.takeProfit;
    }

    public boolean isMarket() {
        return this.marketFlag;
    }

    // Switches the risk value between a percentage of the available funds and a fixed amount.
    public void changeRiskType() {
        // Available funds come from the account looked up by ID; without one they are 0.
        Account account = getAccount();
        AssetAccountGroup assetAccountGroup;
        double availableFunds;
        if (account != null && (assetAccountGroup = account.getAssetAccountGroup()) != null) {
            availableFunds = assetAccountGroup.getAvailableFunds();
        } else {
            availableFunds = 0.0;
        }
        BigDecimal bigDecimal = new BigDecimal(String.valueOf(availableFunds));
        BigDecimal bigDecimal2 = new BigDecimal(100.0);
        int precision = 2;
        if (this.accountRiskType == SizeMode.FIXED) {
            // With zero funds no percentage can be computed, so the risk becomes 0%.
            if (BigDecimalUtils.isEqual(bigDecimal, BigDecimal.ZERO)) {
                bigDecimal2 = BigDecimal.ZERO;
            } else {
                // Example: 50 fixed with 200 available gives 50*100/200 = 25.00%.
                BigDecimal percent = DimensionUtils.round(DoubleUtils.divide(this.riskValue.multiply(bigDecimal2), bigDecimal), 2);
                // The percentage is capped at 100: 300 fixed with 200 available computes 150 but
                // keeps bigDecimal2, which is still 100.
                if (percent.compareTo(bigDecimal2) <= 0) {
                    bigDecimal2 = percent;
                }
            }
            this.riskValue = bigDecimal2;
            this.accountRiskType = SizeMode.PERCENT;
        } else {
            // Example: 2% of 200 available gives 200*2/100 = 4, rounded to the asset precision of
            // the account group, or to 2 places when there is none.
            BigDecimal fixed = DoubleUtils.divide(bigDecimal.multiply(this.riskValue), bigDecimal2);
            Account currentAccount = getAccount();
            if (currentAccount != null) {
                AssetAccountGroup group = currentAccount.getAssetAccountGroup();
                if (group != null) {
                    precision = group.getAssetPrecision();
                }
            }
            this.riskValue = DimensionUtils.round(fixed, precision);
            this.accountRiskType = SizeMode.FIXED;
        }
    }

    public String getDefaultText() {
        return "";
    }

    public void calculateQtyByRisk() {
    }

    public boolean isTralingStop() {
        return this.trailingStopEnabled;
    }

    public boolean isVisibleAccountRisk() {
        return this.visibleAccountRisk;
    }

    public boolean isVisibleStopLoss() {
        return this.visibleStopLoss;
    }

    public boolean isVisibleStopLossLimit() {
        return this.visibleStopLossLimit;
    }

    public boolean isVisibleTakeProfit() {
        return this.visibleTakeProfit;
    }

    public boolean isVisibleTrOffset() {
        return this.visibleTrOffset;
    }

    public String getAccountRisk() {
        return this.accountRisk;
    }

    public String getAmount() {
        return this.amount;
    }

    public String getStopPrice() {
        return this.stopPrice;
    }

    public String getTakeProfitPrice() {
        return this.takeProfitPrice;
    }

    public String getStopLossPrice() {
        return this.stopLossPrice;
    }

    public String getDisclosedAmount() {
        return this.disclosedAmount;
    }

    public String getStopLossLimitPrice() {
        return this.stopLossLimitPrice;
    }

    public String getPrice() {
        return this.price;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Hands the whole operation and the chosen SL/TP kind to OrderText, so the result follows the
     * operation's current price, amount and side.
     */
    public Double calculateProfitLoss(OrderEntrySlTpType orderEntrySlTpType) {
        return OrderText.calculateProfitLoss(this.marketOperation, orderEntrySlTpType);
    }

    // Default stop loss: one tick away from the given price (or the begin price) against the position.
    public final String defaultValueForSL(Double price) {
        // For market orders the default is a distance, not a price: one price step shown as a
        // price, or 1 when offsets are shown in ticks.
        if (isMarket()) {
            if (AppSession.AccountSession.showOffsetInPrice()) {
                return getSymbolInfo().getPriceStep().getText();
            }
            return "1";
        }
        int offset = 1;
        if (price != null) {
            // A buy moves one tick down and a sell one tick up. Example: if toTicks gives 12345, a
            // buy yields fromTicks(12344) and a sell fromTicks(12346); the precision used for
            // display is taken from the resulting value.
            BigDecimal decimal = getSymbolInfo().fromTicks(new BigDecimal(getSymbolInfo().toTicks(price.doubleValue()) - (this.marketOperation.isSell() ? -1 : offset)));
            byte precision = getSymbolInfo().getPrecision(decimal);
            return NumberFormatter.formatDecimal(decimal, precision, precision, false);
        }
        // Same one-tick shift, but started from the symbol's begin price at the operation's
        // precision.
        BigDecimal decimal = getSymbolInfo().fromTicks(new BigDecimal(getSymbolInfo().toTicks(TradingRulesKt.getBeginPrice(getSymbolInfo(), this.marketOperation.getPrecision())) - (this.marketOperation.isSell() ? -1 : offset)));
        byte precision = getSymbolInfo().getPrecision(decimal);
        return NumberFormatter.formatDecimal(decimal, precision, precision, false);
    }

    public final void setPrecision(int precision) {
        this.marketOperation.setPrecision(precision);
    }

    public final void setProductType(ProductType productType) {
        this.marketOperation.setProductType(productType);
    }

    public final void setAccount(Account account) {
        // A null account is ignored, leaving the previous account ID and product type in place.
        if (account != null) {
            this.marketOperation.setAccountId(account.getId());
            this.marketOperation.setAccount(account);
            // If the current product type is not allowed for this account, it is replaced with the
            // result of CollectionsKt.firstOrNull on the list. When that result is null, GENERAL is used.
            if (!getAvailableProductTypes().contains(this.marketOperation.getProductType())) {
                // The allowed types come from the risk plan entries of the account just stored, so
                // this must run after setAccount on the operation.
                ProductType firstProductType = CollectionsKt.firstOrNull(getAvailableProductTypes());
                this.marketOperation.setProductType(firstProductType == null ? ProductType.GENERAL : firstProductType);
            }
        }
    }

    public final void setSymbolInfo(SymbolInfo symbolInfo) {
        this.marketOperation.setSymbolInfo(symbolInfo);
    }

    public final void setAmount(String value) {
        // The parsed text is checked against the symbol, volume mode, account and product type, so
        // those should be set before the amount.
        BigDecimal volume = Utils.INSTANCE.validateVolume(StringExtensionsKt.getBigDecimal(value), getSymbolInfo(), AppSession.AccountSession.getVolumeMode(), this.marketOperation.getAccountId(), this.marketOperation.getProductType(), this.simpleOE);
        // The checked volume is divided by the lot size coefficient, so the operation holds the
        // amount in lots.
        this.marketOperation.setAmount(DoubleUtils.divide(volume, getSymbolInfo().getLotSizeCoefficient()));
    }

    public final void setRiskValue(BigDecimal value) {
        this.riskValue = value;
    }

    public void setExpireAtDate(Date date) {
        this.expireAtDate = date;
    }

    public void setStopLoss(boolean z) {
        this.stopLoss = z;
    }

    public String getAccountRiskDisplay() {
        return OrderText.getAccountRiskDisplay(this.marketOperation);
    }

    public final String getValidationAccountRisk() {
        return OrderText.getValidationAccountRisk(this.marketOperation);
    }

    public String getFundsError() {
        return validateFunds();
    }

    public final String getStepText() {
        if (AppSession.AccountSession.showOffsetInPrice()) {
            return getSymbolInfo().getPriceStep().getText();
        }
        return "1";
    }

    public final void clearLastClosingPrice() {
        this.lastSL = null;
        this.lastSLL = null;
        this.lastTP = null;
        this.lastTRSL = null;
    }

    /**
     * Builds one product type per risk plan entry that the symbol has for the operation's account,
     * in the sparse array's order; the list is empty when there is no account or no entries, and
     * repeats a type if two entries carry it.
     */
    public final List<ProductType> getAvailableProductTypes() {
        List<ProductType> arrayList = new ArrayList<>();
        Account account = this.marketOperation.getAccount();
        if (account != null) {
            int accountId = account.getId();
            SparseArrayCompat<RiskPlanEntry> riskPlanEntries = getSymbolInfo().getRiskPlanEntries(accountId);
            // A missing entry set is treated like an empty one.
            if (riskPlanEntries == null) {
                riskPlanEntries = new SparseArrayCompat<>();
            }
            int size = riskPlanEntries.size();
            for (int i = 0; i < size; i++) {
                arrayList.add(ProductType.Companion.getProductTypeByOrdinal(riskPlanEntries.valueAt(i).getProductTypeValue()));
            }
        }
        return arrayList;
    }

    public MarketOperation getMarketOperation() {
        return this.marketOperation;
    }

    public final MarketOperation getMarketOperationRaw() {
        return this.marketOperation;
    }

    /**
     * Throws NullPointerException when no symbol info is set; nearly every pricing and volume
     * method calls this, so setSymbolInfo must come first.
     */
    public final SymbolInfo getSymbolInfo() {
        SymbolInfo symbolInfo = this.marketOperation.getSymbolInfo();
        if (symbolInfo == null) {
            throw new NullPointerException();
        }
        return symbolInfo;
    }

    // Default stop loss limit: the stop loss tick shifted further by the configured offset.
    public final String defaultValueForSLL(Double price) {
        // Default offset in ticks from the session settings; it sets how far the limit sits beyond
        // the stop loss.
        BigDecimal offset = BigDecimal.valueOf(AppSession.AccountSession.getDefaultOffsetTicks());
        String result;
        if (isMarket()) {
            if (AppSession.AccountSession.showOffsetInPrice()) {
                result = NumberFormatter.formatDecimal(getSymbolInfo().getOffsetInPrice(offset), getSymbolInfo().getPricePrecision(), getSymbolInfo().getPricePrecision(), false);
            } else {
                // For market orders only the offset itself is returned, as a price distance or as
                // a plain tick count.
                result = DimensionUtils.format(offset.doubleValue(), 0, null, 2, null);
            }
        } else {
            BigDecimal ticks;
            if (price != null) {
                ticks = BigDecimal.valueOf(getSymbolInfo().toTicks(price.doubleValue()));
            } else {
                ticks = BigDecimal.valueOf(getSymbolInfo().toTicks(TradingRulesKt.getBeginPrice(getSymbolInfo(), this.marketOperation.getPrecision())));
            }
            // The stop loss tick moves against the position: one tick below for a buy, one above
            // for a sell.
            BigDecimal step = isSellDirection() ? BigDecimal.ONE.negate() : BigDecimal.ONE;
            BigDecimal stopLossTicks = ticks.subtract(step);
            if (isSellDirection()) {
                // Flipping the sign makes the next subtraction push the limit further out on both
                // sides.
                offset = offset.negate();
            }
            // Example with an offset of 3 from tick 100: a buy gives 99 then 96, and a sell gives
            // 101 then 104.
            BigDecimal limitTicks = stopLossTicks.subtract(offset);
            result = SymbolInfo.formatPrice$default(getSymbolInfo(), getSymbolInfo().fromTicks(limitTicks).doubleValue(), false, false, 6, null);
        }
        return result;
    }

    /**
     * Prices below one price step are raised to that step before rounding to the symbol's tick
     * grid. Example: with a step of 0.01, an entered 0 becomes 0.01.
     */
    public final BigDecimal checkPrice(BigDecimal value) {
        BigDecimal minPrice = getSymbolInfo().getPriceStep().getValue();
        BigDecimal bigDecimal = value.compareTo(minPrice) < 0 ? minPrice : value;
        return TradingRulesKt.roundPrice(getSymbolInfo(), bigDecimal);
    }

    public final void setPanelId(int panelId) {
        this.marketOperation.setPanelId(panelId);
    }

    public final void setDisclosedAmount(String value) {
        BigDecimal volume = Utils.INSTANCE.validateVolume(StringExtensionsKt.getBigDecimal(value), getSymbolInfo(), AppSession.AccountSession.getVolumeMode(), this.marketOperation.getAccountId(), this.marketOperation.getProductType(), this.simpleOE);
        this.marketOperation.setDisclosedAmount(DoubleUtils.divide(volume, getSymbolInfo().getLotSizeCoefficient()));
    }

    public void setTrOffsetPrice(boolean z) {
        this.trOffsetPriceFlag = z;
    }

    /**
     * Looks the account up by ID through the shared ServerApi instance, while
     * getAvailableProductTypes reads the account object stored on the operation.
     */
    public final Account getAccount() {
        return ServerApi.Companion.getInstance().getAccounts().getAccount(this.marketOperation.getAccountId());
    }

    // Default take profit: one tick away from the given price (or the begin price) in favour of the position.
    public final String defaultValueForTP(Double price) {
        if (isMarket()) {
            if (AppSession.AccountSession.showOffsetInPrice()) {
                return getSymbolInfo().getPriceStep().getText();
            }
            return "1";
        }
        // A buy moves one tick up and a sell one tick down. Example: from tick 12345 a buy yields
        // 12346 and a sell 12344.
        int offset = -1;
        if (price != null) {
            BigDecimal decimal = getSymbolInfo().fromTicks(new BigDecimal(getSymbolInfo().toTicks(price.doubleValue()) - (this.marketOperation.isSell() ? 1 : offset)));
            byte precision = getSymbolInfo().getPrecision(decimal);
            return NumberFormatter.formatDecimal(decimal, precision, precision, false);
        }
        BigDecimal decimal = getSymbolInfo().fromTicks(new BigDecimal(getSymbolInfo().toTicks(TradingRulesKt.getBeginPrice(getSymbolInfo(), this.marketOperation.getPrecision())) - (this.marketOperation.isSell() ? 1 : offset)));
        byte precision = getSymbolInfo().getPrecision(decimal);
        return NumberFormatter.formatDecimal(decimal, precision, precision, false);
    }

    public void setOperationType(int i) {
        this.operationType = i;
    }

    public final void setPrice(String value) {
        // Unparseable or too small text still ends up as at least one price step, because
        // checkPrice clamps the parsed value.
        this.marketOperation.setPrice(checkPrice(StringExtensionsKt.getBigDecimal(value)));
    }

    public void setTakeProfit(boolean z) {
        this.takeProfit = z;
    }

    /**
     * Unlike getSymbolInfo, this tolerates missing symbol info or a missing name and returns an
     * empty string.
     */
    public final String getFullSymbolName() {
        SymbolInfo symbolInfo = this.marketOperation.getSymbolInfo();
        if (symbolInfo != null) {
            String fullName = symbolInfo.getFullName();
            if (fullName != null) {
                return fullName;
            }
        }
        return "";
    }

    /**
     * The group check has to read the old order type, so it runs before the new type is stored;
     * moving to another group clears the stop loss and trailing offset flags and all last closing
     * prices.
     */
    public final void setOrderType(int i) {
        if (AppSession.AccountSession.getOrderTypeGroup(this.marketOperation.getOrderType()) != AppSession.AccountSession.getOrderTypeGroup(i)) {
            this.setStopLoss(false);
            this.setTrOffsetPrice(false);
            this.clearLastClosingPrice();
        }
        this.marketOperation.setOrderType(i);
    }

    public final void setLastSL(String str) {
        this.lastSL = str;
    }

    public void setVisibleAccountRisk(boolean z) {
        this.visibleAccountRisk = z;
    }

    public final int getPrecision() {
        return this.marketOperation.getPrecision();
    }

    public final void setLastSLL(String str) {
        this.lastSLL = str;
    }

    public final ProductType getProductType() {
        return this.marketOperation.getProductType();
    }

    public final void setLastTP(String str) {
        this.lastTP = str;
    }

    public final String getAmountText() {
        SymbolInfo symbolInfo = getSymbolInfo();
        // Reverses setAmount: the stored lots are shown as lots, or (quantities in units) times the lot size, so 5 is shown as 500 again.
        return TradingRulesKt.validateVolumeToString(symbolInfo, this.marketOperation.getAmount(), !AppSession.AccountSession.getVolumeMode(), this.marketOperation.getAccountId(), this.marketOperation.getProductType(), this.simpleOE);
    }

    public final void setLastTRSL(String str) {
        this.lastTRSL = str;
    }

    public final String getDisclosedAmountText() {
        SymbolInfo symbolInfo = getSymbolInfo();
        // Disclosed amount is turned back to text in the same way as the main amount.
        return TradingRulesKt.validateVolumeToString(symbolInfo, this.marketOperation.getDisclosedAmount(), !AppSession.AccountSession.getVolumeMode(), this.marketOperation.getAccountId(), this.marketOperation.getProductType(), this.simpleOE);
    }

    public void setClientPanelID(String clientPanelID) {
        this.clientPanelId = clientPanelID;
    }

    // Without an entered price the begin price is shown, shifted by the default offset when separate SL/TP is used.
    public final String formatDisplayPrice() {
        double display;
        SymbolInfo symbolInfo;
        boolean format;
        int decimal;
        // BigDecimal equality also compares scale, so only a price equal to BigDecimal.ZERO with
        // its scale counts as not entered here.
        if (Objects.equals(this.marketOperation.getPrice(), BigDecimal.ZERO)) {
            if (isUseSeparatorForSlTp()) {
                double beginPrice = TradingRulesKt.getBeginPrice(getSymbolInfo(), this.marketOperation.getPrecision());
                long tickCount = getSymbolInfo().toTicks(beginPrice);
                SymbolInfo info = getSymbolInfo();
                // Starts from the begin price and moves by the default offset in ticks: down for a
                // buy and up for a sell. Example: begin tick 500 with offset 3 gives 497 for a buy
                // and 503 for a sell.
                BigDecimal ticks = BigDecimal.valueOf(tickCount
                        - (isSellDirection() ? -AppSession.AccountSession.getDefaultOffsetTicks() : AppSession.AccountSession.getDefaultOffsetTicks()));
                display = info.fromTicks(ticks).doubleValue();
                symbolInfo = getSymbolInfo();
                format = false;
                decimal = 6;
            } else {
                symbolInfo = getSymbolInfo();
                display = TradingRulesKt.getBeginPrice(getSymbolInfo(), this.marketOperation.getPrecision());
                format = true;
                decimal = 4;
            }
        } else {
            symbolInfo = getSymbolInfo();
            // An entered price is shown as stored, without any offset.
            display = this.marketOperation.getPrice().doubleValue();
            format = true;
            decimal = 4;
        }
        return SymbolInfo.formatPrice$default(symbolInfo, display, format, false, decimal, null);
    }

    public void setValidationBuySellErrors(String str) {
        this.validationBuySellErrors = str;
    }

    public final String getLastSL() {
        return this.lastSL;
    }

    public void setValidationQuantity(String str) {
        this.validationQuantity = str;
    }

    public final String getLastSLL() {
        return this.lastSLL;
    }

    public void setValidationModifyError(String str) {
        this.validationModifyError = str;
    }

    public final String getLastTP() {
        return this.lastTP;
    }

    public void setValidationDisclosedQuantity(String str) {
        this.validationDisclosedQuantity = str;
    }

    public final String getLastTRSL() {
        return this.lastTRSL;
    }

    public void setValidationStopLoss(String str) {
        this.validationStopLoss = str;
    }

    public final BigDecimal getRiskValue() {
        return this.riskValue;
    }

    public void setValidationTakeProfit(String str) {
        this.validationTakeProfit = str;
    }

    public String getClientPanelId() {
        return this.clientPanelId;
    }

    public final SizeMode getAccountRiskType() {
        return this.accountRiskType;
    }

    public String getValidationBuySellErrors() {
        return this.validationBuySellErrors;
    }

    public String getValidationQuantity() {
        return this.validationQuantity;
    }

    public String getValidationModifyError() {
        return this.validationModifyError;
    }

    public String getValidationDisclosedQuantity() {
        return this.validationDisclosedQuantity;
    }

    public String getValidationStopLoss() {
        return this.validationStopLoss;
    }

    public String getValidationTakeProfit() {
        return this.validationTakeProfit;
    }

    public int getOperationType() {
        return this.operationType;
    }

    public Date getExpireAtDate() {
        return this.expireAtDate;
    }

    public final int getOrderType() {
        return this.marketOperation.getOrderType();
    }

    /**
     * Read by the stop loss limit and display price code to choose which way tick offsets move.
     */
    public final boolean isSellDirection() {
        return this.marketOperation.isSell();
    }
}
