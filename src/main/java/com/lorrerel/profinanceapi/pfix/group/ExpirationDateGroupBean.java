/*
 * Wraps one expiration entry (tag 112): contract data, session prices, and nested groups for
 * option contracts and variable ticks, all read from the field set on demand. High, low, open,
 * last, settlement and volume fall back to NaN, so a missing value reads as NaN rather than 0.
 * Sizing fields such as tick size, price increment and price offset fall back to 0.
 */
package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.models.enums.LimitMeasure;
import com.lorrerel.profinanceapi.pfix.field.PFixFieldSet;
import java.math.BigDecimal;
import java.util.List;
import com.lorrerel.profinanceapi.group.VariableTickGroupBean;

/** Group 112 of the protocol. */
public class ExpirationDateGroupBean extends PFixFieldSet {
    public ExpirationDateGroupBean() {
        setTag(112);
    }

    @Override
    public PFixFieldSet createGroup() {
        return new ExpirationDateGroupBean();
    }

    /**
     * Buy and sell prices are cast straight to BigDecimal, so they must be stored as BigDecimal or
     * null; a Double stored there would make the cast throw.
     */
    public BigDecimal getBuyPrice() {
        return (BigDecimal) getFieldValue(PFixField.FIELD_BUY_PRICE);
    }

    public String getDerivativeDate() {
        return (String) getFieldValue(PFixField.FIELD_DERIVATIVE_DATE);
    }

    public String getDescription() {
        return (String) getFieldValue(PFixField.FIELD_DESCRIPTION);
    }

    public Long getExpirationDate() {
        return (Long) getFieldValue(PFixField.FIELD_EXPIRATION_DATE);
    }

    public String getExpirationDescription() {
        return (String) getFieldValue(PFixField.FIELD_EXPIRATION_DESCRIPTION);
    }

    /**
     * The default is typed as Number, so doubleValue runs on whatever numeric type is stored. A
     * missing price yields NaN, and NaN carries through arithmetic: NaN - 1.5 is still NaN.
     */
    public double getHigh() {
        return getOrDefault(PFixField.FIELD_HIGH, (Number) Double.NaN).doubleValue();
    }

    public double getLast() {
        return getOrDefault(PFixField.FIELD_LAST, (Number) Double.NaN).doubleValue();
    }

    public LimitMeasure getLimitMeasure() {
        // A missing limit measure becomes 2, which goes through LimitMeasure's fromValue just as a
        // stored value would.
        return LimitMeasure.Companion.fromValue(getOrDefault(PFixField.FIELD_LIMIT_MEASURE, (Number) 2).intValue());
    }

    public Integer getLotSize() {
        return (Integer) getFieldValue(PFixField.FIELD_LOT_SIZE);
    }

    public Double getLotStep() {
        return (Double) getFieldValue(PFixField.FIELD_LOT_STEP);
    }

    public double getLow() {
        return getOrDefault(PFixField.FIELD_LOW, (Number) Double.NaN).doubleValue();
    }

    public Double getMaxLimit() {
        return (Double) getFieldValue(PFixField.FIELD_MAX_LIMIT);
    }

    public Double getMinLimit() {
        return (Double) getFieldValue(PFixField.FIELD_MIN_LIMIT);
    }

    public String getName() {
        return (String) getFieldValue(PFixField.FIELD_NAME);
    }

    public double getOpen() {
        return getOrDefault(PFixField.FIELD_OPEN, (Number) Double.NaN).doubleValue();
    }

    /** The expiration's option contracts (groups 57) by strike and option type. */
    public java.util.Map<com.lorrerel.profinanceapi.models.keys.OptionTypeKey, com.lorrerel.profinanceapi.group.OptionContractGroup> getOptions() {
        // The LinkedHashMap keeps the options in the order groupsOf returns them. Two contracts
        // with the same strike and option type share one key, so the later contract replaces the
        // earlier one but keeps its position in the map.
        java.util.Map<com.lorrerel.profinanceapi.models.keys.OptionTypeKey, com.lorrerel.profinanceapi.group.OptionContractGroup> options = new java.util.LinkedHashMap<>();
        for (com.lorrerel.profinanceapi.group.OptionContractGroup contract : groupsOf(com.lorrerel.profinanceapi.group.OptionContractGroup.class)) {
            // fillGroup is called on each contract before its strike price and option type are
            // read to build the key.
            contract.fillGroup();
            options.put(new com.lorrerel.profinanceapi.models.keys.OptionTypeKey(contract.getStrikePrice(), contract.getOptionType()), contract);
        }
        return options;
    }

    /** The expiration's contract on the wire: its tradable id (a symbol's key on a route). */
    public long getTradableId() {
        return ((Number) getOrDefault(PFixField.FIELD_TRADABLE_INSTRUMENT_ID, 0L)).longValue();
    }

    public byte getPrecision() {
        // byteValue narrows the stored number, so a precision outside -128..127 wraps around; for
        // example, 200 comes back as -56.
        return ((Number) getOrDefault(PFixField.FIELD_PRECISION, (byte) 0)).byteValue();
    }

    public double getPriceIncrement() {
        return getOrDefault(PFixField.FIELD_PRICE_INCREMENT, (Number) 0).doubleValue();
    }

    public double getPriceOffset() {
        return getOrDefault(PFixField.FIELD_PRICE_OFFSET, (Number) 0).doubleValue();
    }

    public BigDecimal getSellPrice() {
        return (BigDecimal) getFieldValue(PFixField.FIELD_SELL_PRICE);
    }

    public Double getSessionHigh() {
        // Unlike getMaxLimit, session high and low go through Number, so any numeric type is
        // accepted, and null stays null instead of becoming NaN.
        Number value = (Number) getFieldValue(PFixField.FIELD_SESSION_HIGH);
        return value != null ? value.doubleValue() : null;
    }

    public Double getSessionLow() {
        Number value = (Number) getFieldValue(PFixField.FIELD_SESSION_LOW);
        return value != null ? value.doubleValue() : null;
    }

    public double getSettlement() {
        return getOrDefault(PFixField.FIELD_SETTLEMENT, (Number) Double.NaN).doubleValue();
    }

    public String getShortName() {
        return (String) getFieldValue(PFixField.FIELD_SHORT_NAME);
    }

    public String getSymbol() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL);
    }

    public String getSymbolGroup() {
        return (String) getFieldValue(PFixField.FIELD_SYMBOL_GROUP);
    }

    public double getTickSize() {
        return getOrDefault(PFixField.FIELD_TICK_SIZE, (Number) 0).doubleValue();
    }

    public int getTradeSessionStatusId() {
        return getOrDefault(PFixField.FIELD_TRADE_SESSION_STATUS_ID, (Number) 0).intValue();
    }

    public List<VariableTickGroupBean> getVariableTicks() {
        return groupsOf(VariableTickGroupBean.class);
    }

    public double getVolume() {
        return getOrDefault(PFixField.FIELD_VOLUME, (Number) Double.NaN).doubleValue();
    }

    /**
     * Unboxes the Boolean, with false as the fallback for a frame that has no variant field.
     */
    public boolean hasVariant() {
        return (Boolean) getOrDefault(PFixField.FIELD_VARIANT, false);
    }
}
