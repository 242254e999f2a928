/*
 * Adapts an open Position to the MarketOpr contract that the order-entry form uses. Flag methods
 * report which closing prices are set (stop loss, stop loss limit, take profit, trailing offset)
 * and whether each may be shown. Text getters prefer the last value entered, then the position's
 * formatted price, then a calculated default. Setters parse the text, cap it, write it into the
 * wrapped position and recalculate it. The same Position object is edited in place throughout and
 * is what generateMarketOperation returns. Visibility combines the account's active state, symbol
 * order-type permissions, session flags and the instrument's delivery type.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.OrderOperation;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.enums.OrderEntrySlTpType;
import com.lorrerel.utils.extensions.PositionTextKt;
import com.lorrerel.utils.extensions.StringExtensionsKt;

import java.math.BigDecimal;

public final class PositionOperation extends MarketOpr {

    /**
     * The position being edited; every setter writes into this object, and generateMarketOperation
     * returns it.
     */
    private final Position position;
    /**
     * Taken from the position's ID at construction; isActivated uses it to find the cached copy of
     * this position.
     */
    private long id;
    private final boolean isMarket;
    /**
     * Fixed to true for positions and returned by isUseSeparatorForSLTP.
     */
    private final boolean isUseSeparatorForSLTP;
    // Evaluated once, on first access.
    private final Lazy isVisibleStopLossLimit$delegate = LazyKt.lazy(new Function0<Boolean>() {
        @Override
        public Boolean invoke() {
            boolean isStopLossLimit = isStopLossLimit();
            boolean isStopLimitAllowed = AccountSession.Companion.isStopLimitAllowed();
            OrderOperation stopLossOrder = position.getStopLossOrder();
            // Reads as isStopLossLimit | (isStopLimitAllowed & no plain limit stop-loss order),
            // all ANDed with isVisibleStopLoss; the non-short-circuit operators evaluate every
            // part. Example: no stop-loss order, stop limit allowed, stop loss visible gives
            // (false | (true & true)) & true = true.
            return (isStopLossLimit | isStopLimitAllowed & (stopLossOrder == null || !stopLossOrder.isLimit())) & isVisibleStopLoss();
        }
    });

    public PositionOperation(MarketOperation marketOperation, boolean isSimpleOE) {
        super(marketOperation, isSimpleOE);
        Intrinsics.checkParameterIsNotNull(marketOperation, "marketOperation");
        // The cast requires a Position; any other MarketOperation subtype throws
        // ClassCastException here.
        this.position = (Position) marketOperation;
        id = this.position.getPositionID();
        isMarket = true;
        isUseSeparatorForSLTP = true;
    }

    @Override
    public boolean isUseSeparatorForSLTP() {
        return this.isUseSeparatorForSLTP;
    }

    @Override
    public boolean isStopLoss() {
        // A trailing-offset stop is not counted here but by isTrOffsetPrice, so the two flags
        // never both hold for the same stop type.
        return (this.position.getStopLossPrice() != null) & (this.position.getStopLossPriceType() != PriceOffsetType.TR_OFFSET);
    }

    @Override
    public boolean isStopLossLimit() {
        OrderOperation stopLossOrder = this.position.getStopLossOrder();
        // True only when a stop-loss order exists and is a stop-limit order.
        return stopLossOrder != null && stopLossOrder.isStopLimit();
    }

    @Override
    public boolean isTakeProfit() {
        return this.position.getTakeProfitPrice() != null;
    }

    @Override
    public boolean isTrOffsetPrice() {
        // Needs both a stored offset and the TR_OFFSET type; an offset left over under another
        // type does not count.
        return (this.position.getSlTrailingOffset() != null) & (this.position.getStopLossPriceType() == PriceOffsetType.TR_OFFSET);
    }

    @Override
    public boolean isActivated() {
        // Looks up the cached position by ID rather than the wrapped instance, so local edits do
        // not affect the answer; false when the position is not cached or has no stop-loss order.
        Position currentPosition = (Position) ServerApi.getInstance().getDataCache().getPositions().get(getId());
        if (currentPosition != null) {
            OrderOperation stopLossOrder = currentPosition.getStopLossOrder();
            if (stopLossOrder != null) {
                return stopLossOrder.isAutotradeOrder();
            }
        }
        return false;
    }

    @Override
    public boolean isVisibleTakeProfit() {
        Account account = this.position.getAccount();
        if (account != null) {
            SymbolInfo symbolInfo = getSymbolInfo();
            // The field is allowed when the symbol permits rule 3 for the account or when a take
            // profit is already set, so an existing value stays visible.
            boolean isAllowed = symbolInfo.isOrderTypeAllowed(3, account) | isTakeProfit();

            if (account.isActive() && isAllowed) {
                // Even for an active account with permission, physically delivered instruments
                // hide the field; the delivery type is compared against the enum's ordinal.
                return getSymbolInfo().getInstrument().getDeliveryType() != SymbolInfo.DeliveryType.PHYSICALLY.ordinal();
            }
        }
        return false;
    }

    @Override
    public boolean isVisibleStopLoss() {
        Account account = this.position.getAccount();
        if (account != null) {
            SymbolInfo symbolInfo;
            int ruleId;
            // The rule passed to the permission check depends on the session: 4 when stop limit is
            // allowed, 2 otherwise.
            if (AccountSession.Companion.isStopLimitAllowed()) {
                symbolInfo = getSymbolInfo();
                ruleId = 4;
            } else {
                symbolInfo = getSymbolInfo();
                ruleId = 2;
            }
            boolean isAllowed = symbolInfo.isOrderTypeAllowed(ruleId, account) | isStopLoss();

            if (account.isActive() && isAllowed) {
                return getSymbolInfo().getInstrument().getDeliveryType() != SymbolInfo.DeliveryType.PHYSICALLY.ordinal();
            }
        }
        return false;
    }

    @Override
    public boolean isVisibleStopLossLimit() {
        // Returns the value the lazy delegate computed on first call; later changes to the
        // position or session do not change it.
        return (Boolean) this.isVisibleStopLossLimit$delegate.getValue();
    }

    @Override
    public boolean isVisibleTrOffset() {
        Account account = this.position.getAccount();
        if (account != null) {
            // Same pattern as the other fields, with rule 5 and an existing trailing offset
            // keeping the field allowed.
            boolean isAllowed = getSymbolInfo().isOrderTypeAllowed(5, account) | isTrOffsetPrice();

            if (account.isActive() && isAllowed) {
                return getSymbolInfo().getInstrument().getDeliveryType() != SymbolInfo.DeliveryType.PHYSICALLY.ordinal();
            }
        }
        return false;
    }

    @Override
    public String getValidationStopLoss() {
        // The validation getters all delegate to PositionTextKt for the wrapped position; the
        // presenter treats a non-null result as an error message.
        return PositionTextKt.getValidationStopLoss(this.position);
    }

    @Override
    public String getValidationTakeProfit() {
        return PositionTextKt.getValidationTakeProfit(this.position);
    }

    @Override
    public String getValidationStopLossBuy() {
        return PositionTextKt.getValidationStopLossBuy(this.position);
    }

    @Override
    public String getValidationTakeProfitBuy() {
        return PositionTextKt.getValidationTakeProfitBuy(this.position);
    }

    @Override
    public String getValidationStopLossSell() {
        return PositionTextKt.getValidationStopLossSell(this.position);
    }

    @Override
    public String getValidationTakeProfitSell() {
        return PositionTextKt.getValidationTakeProfitSell(this.position);
    }

    @Override
    public String getValidationModifyError() {
        return PositionTextKt.getValidationPositionModifyErrors(this.position);
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public Double calculateProfitLoss(OrderEntrySlTpType orderEntrySlTpType) {
        Intrinsics.checkParameterIsNotNull(orderEntrySlTpType, "orderEntrySlTpType");
        // Refreshes the trailing stop price first, so the base calculation sees the current
        // trailing level.
        updatePriceForTrailingStop();
        return super.calculateProfitLoss(orderEntrySlTpType);
    }

    @Override
    public void setTakeProfit(boolean value) {
        // Only switching off does anything; switching on leaves the position as is, and the
        // presenter then writes the shown price through setTakeProfitPrice.
        if (!value) {
            this.position.setTakeProfitPriceType(null);
            this.position.setTakeProfitPrice(null);
        }
    }

    @Override
    public void setStopLoss(boolean value) {
        // Before clearing a fixed-price stop, its formatted stop and limit prices are saved as
        // last values so switching back on restores them; a trailing stop is skipped here and
        // cleared by setTrOffsetPrice(false).
        if (!value && this.position.getStopLossPriceType() != PriceOffsetType.TR_OFFSET) {
            setLastSL(PositionTextKt.getFormattedSlPrice(this.position));
            setLastSLL(PositionTextKt.getFormattedSlLimitPrice(this.position));

            this.position.setSlTrailingOffset(null);
            this.position.setStopLossPrice(null);
            this.position.setStopLossPriceType(null);
            this.position.setStopLossLimitPrice(null);
        }
    }

    @Override
    public void setTrOffsetPrice(boolean value) {

        // Clears only a trailing stop, saving its formatted offset first.
        if (!value & (this.position.getStopLossPriceType() == PriceOffsetType.TR_OFFSET)) {

            setLastTRSL(PositionTextKt.getFormattedTrOffsetPrice(this.position));
            this.position.setStopLossPrice(null);
            this.position.setStopLossPriceType(null);
            this.position.setSlTrailingOffset(null);
        }
        // Runs on every call, with true or false and any stop type, so the stop-limit price is
        // always cleared.
        this.position.setStopLossLimitPrice(null);

    }

    @Override
    public String getStopLossPrice() {
        String price;
        // Order of preference: last value entered, then the position's formatted stop price, then
        // a calculated default that is also saved as the last value so later calls return the same
        // text.
        String lastSL = getLastSL();
        if (lastSL == null) {
            price = PositionTextKt.getFormattedSlPrice(this.position);
        } else {
            price = lastSL;
        }
        if (price == null) {
            price = MarketOpr.calculateStopLossPrice$default(this, null, 1, null);
            setLastSL(price);
        }
        return price;
    }

    @Override
    public void setStopLossPrice(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        // The trailing offset is cleared and the type set to PRICE, making this a fixed-price
        // stop; recalculate runs before the formatted price is read back.
        BigDecimal bigDecimal = StringExtensionsKt.getBigDecimal(str);
        this.position.setSlTrailingOffset(null);
        this.position.setStopLossPrice(limitToMaxValue(bigDecimal));
        this.position.setStopLossPriceType(PriceOffsetType.PRICE);
        this.position.recalculate();
        // The last value comes from the recalculated position, so the shown text matches the
        // stored formatting rather than the raw input.
        setLastSL(PositionTextKt.getFormattedSlPrice(this.position));
    }

    @Override
    public String getTakeProfitPrice() {
        String price;
        String lastTP = getLastTP();
        if (lastTP == null) {
            price = PositionTextKt.getFormattedTpPrice(this.position);
        } else {
            price = lastTP;
        }
        if (price == null) {
            price = MarketOpr.calculateTakeProfitPrice$default(this, null, 1, null);
            setLastTP(price);
        }
        return price;
    }

    @Override
    public void setTakeProfitPrice(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        BigDecimal bigDecimal = StringExtensionsKt.getBigDecimal(str);
        // Same flow as the stop loss: parse, cap with limitToMaxValue, mark as PRICE, recalculate,
        // then save the formatted result.
        this.position.setTakeProfitPrice(limitToMaxValue(bigDecimal));
        this.position.setTakeProfitPriceType(PriceOffsetType.PRICE);
        this.position.recalculate();
        setLastTP(PositionTextKt.getFormattedTpPrice(this.position));
    }

    @Override
    public String getStopLossLimitPrice() {
        String price;
        String lastSLL = getLastSLL();
        if (lastSLL == null) {
            price = PositionTextKt.getFormattedSlLimitPrice(this.position);
        } else {
            price = lastSLL;
        }
        if (price == null) {
            price = MarketOpr.calculateStopLossLimitPrice$default(this, null, 1, null);
            setLastSLL(price);
        }
        return price;
    }

    @Override
    public void setStopLossLimitPrice(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");
        BigDecimal bigDecimal = StringExtensionsKt.getBigDecimal(str);
        // Only the limit price changes; the stop type and stop price are left untouched.
        this.position.setStopLossLimitPrice(limitToMaxValue(bigDecimal));
        this.position.recalculate();
        setLastSLL(PositionTextKt.getFormattedSlLimitPrice(this.position));
    }

    @Override
    public String getTrOffsetPrice() {
        String price;
        String lastTRSL = getLastTRSL();
        if (lastTRSL == null) {
            price = PositionTextKt.getFormattedTrOffsetPrice(this.position);
        } else {
            price = lastTRSL;
        }
        if (price == null) {
            // With no trailing offset known, the symbol's step text becomes the default offset and
            // is saved as the last value.
            price = getStepText();
            setLastTRSL(price);
        }
        return price;
    }

    @Override
    public void setTrOffsetPrice(String str) {
        Intrinsics.checkParameterIsNotNull(str, "value");

        // The cap applies to the number as entered; when the session counts the offset in ticks,
        // it is then converted, so an entry of 10 is stored as ticksToOffset(10).
        BigDecimal bigDecimal = limitToMaxValue(StringExtensionsKt.getBigDecimal(str));
        if (AccountSession.Companion.isTrailingOffsetInTicks()) {
            bigDecimal = getSymbolInfo().ticksToOffset(bigDecimal);
        }

        // Clearing the stop price while setting TR_OFFSET makes isStopLoss false and
        // isTrOffsetPrice true.
        this.position.setStopLossPrice(null);
        this.position.setSlTrailingOffset(bigDecimal);
        this.position.setStopLossPriceType(PriceOffsetType.TR_OFFSET);
        this.position.recalculate();
        setLastTRSL(PositionTextKt.getFormattedTrOffsetPrice(this.position));
    }

    private void updatePriceForTrailingStop() {
        // While disconnected the position keeps its previous trailing price.
        if (ServerApi.getInstance().getConnection().isConnected()) {
            this.position.updatePriceForTrailingStop();
        }
    }

    @Override
    public MarketOperation generateMarketOperation() {
        // The quantity edited in the form is copied into the position, which is recalculated and
        // refreshed before being returned.
        this.position.setQuantity(this.position.getQuantityInfo().getValue());
        this.position.recalculate();
        updatePriceForTrailingStop();
        return this.position;
    }

}
