package com.lorrerel.profinanceapi.pfix.group;

import com.lorrerel.profinanceapi.field.PFixField;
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

    public BigDecimal getBuyPrice() {
        return (BigDecimal) getFieldValue(PFixField.FIELD_BUY_PRICE);
    }

    public String getDerivativeDate() {
        return (String) getFieldValue(PFixField.FIELD_DERIVATIVE_DATE);
    }

    public Object getDescription() {
        return getFieldValue(PFixField.FIELD_DESCRIPTION);
    }

    public Long getExpirationDate() {
        return (Long) getFieldValue(PFixField.FIELD_EXPIRATION_DATE);
    }

    public Object getExpirationDescription() {
        return getFieldValue(PFixField.FIELD_EXPIRATION_DESCRIPTION);
    }

    public Object getHigh() {
        return getFieldValue(PFixField.FIELD_HIGH);
    }

    public Object getLast() {
        return getFieldValue(PFixField.FIELD_LAST);
    }

    public Object getLimitMeasure() {
        return getFieldValue(PFixField.FIELD_LIMIT_MEASURE);
    }

    public Integer getLotSize() {
        return (Integer) getFieldValue(PFixField.FIELD_LOT_SIZE);
    }

    public Double getLotStep() {
        return (Double) getFieldValue(PFixField.FIELD_LOT_STEP);
    }

    public Object getLow() {
        return getFieldValue(PFixField.FIELD_LOW);
    }

    public Double getMaxLimit() {
        return (Double) getFieldValue(PFixField.FIELD_MAX_LIMIT);
    }

    public Double getMinLimit() {
        return (Double) getFieldValue(PFixField.FIELD_MIN_LIMIT);
    }

    public Object getName() {
        return getFieldValue(PFixField.FIELD_NAME);
    }

    public Object getOpen() {
        return getFieldValue(PFixField.FIELD_OPEN);
    }

    public String getOptions() {
        return (String) getFieldValue(PFixField.FIELD_OPTIONS);
    }

    public byte getPrecision() {
        return ((Number) getOrDefault(PFixField.FIELD_PRECISION, (byte) 0)).byteValue();
    }

    public Object getPriceIncrement() {
        return getFieldValue(PFixField.FIELD_PRICE_INCREMENT);
    }

    public Object getPriceOffset() {
        return getFieldValue(PFixField.FIELD_PRICE_OFFSET);
    }

    public BigDecimal getSellPrice() {
        return (BigDecimal) getFieldValue(PFixField.FIELD_SELL_PRICE);
    }

    public Object getSessionHigh() {
        return getFieldValue(PFixField.FIELD_SESSION_HIGH);
    }

    public Object getSessionLow() {
        return getFieldValue(PFixField.FIELD_SESSION_LOW);
    }

    public Object getSettlement() {
        return getFieldValue(PFixField.FIELD_SETTLEMENT);
    }

    public Object getShortName() {
        return getFieldValue(PFixField.FIELD_SHORT_NAME);
    }

    public Object getSymbol() {
        return getFieldValue(PFixField.FIELD_SYMBOL);
    }

    public Object getSymbolGroup() {
        return getFieldValue(PFixField.FIELD_SYMBOL_GROUP);
    }

    public Object getTickSize() {
        return getFieldValue(PFixField.FIELD_TICK_SIZE);
    }

    public Object getTradeSessionStatusId() {
        return getFieldValue(PFixField.FIELD_TRADE_SESSION_STATUS_ID);
    }

    public List<VariableTickGroupBean> getVariableTicks() {
        return groupsOf(VariableTickGroupBean.class);
    }

    public Object getVolume() {
        return getFieldValue(PFixField.FIELD_VOLUME);
    }

    public boolean hasVariant() {
        return (Boolean) getOrDefault(PFixField.FIELD_VARIANT, false);
    }
}
