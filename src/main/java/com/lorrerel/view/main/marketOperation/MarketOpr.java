package com.lorrerel.view.main.marketOperation;

import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Order;

import java.math.BigDecimal;

/**
 * The editable model of one market operation (an order or a position) behind the order screens, with
 * the defaults its concrete operations fall back to.
 */
public abstract class MarketOpr extends MarketOperationModel {
    /** The largest number the order entry fields accept (the bound of NumberInputText). */
    private static final BigDecimal MAX_VALUE = new BigDecimal(Float.toString(Float.MAX_VALUE));

    protected MarketOpr(MarketOperation marketOperation, boolean simpleOE) {
        super(marketOperation, simpleOE);
    }

    /** Whether the stop loss and take profit are kept apart by a separator in the form. */
    public boolean isUseSeparatorForSLTP() {
        return isUseSeparatorForSlTp();
    }

    /** The operation with the form's values applied, as it is to be sent. */
    public abstract MarketOperation generateMarketOperation();

    public abstract String getValidationStopLossBuy();

    public abstract String getValidationStopLossSell();

    public abstract String getValidationTakeProfitBuy();

    public abstract String getValidationTakeProfitSell();

    public abstract void setStopLossPrice(String value);

    public abstract void setStopLossLimitPrice(String value);

    public abstract void setTakeProfitPrice(String value);

    public abstract String getTrOffsetPrice();

    public abstract void setTrOffsetPrice(String value);

    /** Whether the operation is an order that has already been activated on the server. */
    public boolean isActivated() {
        MarketOperation operation = getMarketOperationRaw();
        return operation instanceof Order && ((Order) operation).isActivated();
    }

    public final void setPanelID(int panelId) {
        setPanelId(panelId);
    }

    /** A typed value, capped to what the entry fields accept. */
    protected final BigDecimal limitToMaxValue(BigDecimal value) {
        return value != null && value.compareTo(MAX_VALUE) > 0 ? MAX_VALUE : value;
    }

    /** The default stop-loss text, one tick on the losing side of price (the begin price when null). */
    public final String calculateStopLossPrice(Double price) {
        return defaultValueForSL(price);
    }

    public final String calculateTakeProfitPrice(Double price) {
        return defaultValueForTP(price);
    }

    public final String calculateStopLossLimitPrice(Double price) {
        return defaultValueForSLL(price);
    }

    public static String calculateStopLossPrice$default(MarketOpr opr, Double price, int mask, Object marker) {
        return opr.calculateStopLossPrice((mask & 1) != 0 ? null : price);
    }

    public static String calculateTakeProfitPrice$default(MarketOpr opr, Double price, int mask, Object marker) {
        return opr.calculateTakeProfitPrice((mask & 1) != 0 ? null : price);
    }

    public static String calculateStopLossLimitPrice$default(MarketOpr opr, Double price, int mask, Object marker) {
        return opr.calculateStopLossLimitPrice((mask & 1) != 0 ? null : price);
    }
}
