/*
 * Holds one variable-tick entry, a FieldSet tagged 40, with low limit, point size and tick cost
 * each kept as a double and as a BigDecimal. fillGroup reads them from the set's fields through
 * private setters, requiring point size and passing current values as defaults for the other two.
 * Each setter refreshes the BigDecimal form, and setting point size also recomputes precision,
 * which getPointSizeStr uses to format the exact point size.
 */
package com.lorrerel.profinanceapi.group;

import com.lorrerel.profinanceapi.field.FieldSet;
import com.lorrerel.profinanceapi.field.PFixField;
import com.lorrerel.profinanceapi.utils.FormatUtil;
import com.lorrerel.profinanceapi.utils.PriceFormatter;

import java.math.BigDecimal;

public final class VariableTickGroupBean extends FieldSet {

    /**
     * (dd) Variable tick low limit price
     */
    private double lowLimit;

    /**
     * Exact decimal form of lowLimit
     */
    private BigDecimal lowLimitBD = BigDecimal.ZERO;

    /**
     * (dd) Variable tick point size
     */
    private double pointSize;

    /**
     * Exact decimal form of pointSize
     */
    private BigDecimal pointSizeBD = BigDecimal.ZERO;

    /**
     * Exact decimal form of tickCost
     */
    private BigDecimal tickCostBD = BigDecimal.ZERO;

    /**
     * (B) Point size decimal places
     */
    private byte precision;

    /**
     * (dd) Tick cost
     */
    private double tickCost;

    public VariableTickGroupBean() {
        setTag(40);
    }

    /**
     * Sets point size, and with it precision, plus tick cost; low limit stays zero until fillGroup
     * runs.
     */
    public VariableTickGroupBean(double pointSize, double tickCost) {
        setTag(40);
        setPointSize(pointSize);
        setTickCost(tickCost);
    }

    private void setLowLimit(double lowLimit) {
        this.lowLimit = lowLimit;

        // A null conversion leaves lowLimitBD at its previous value, ZERO at first; the other two
        // setters follow the same rule.
        BigDecimal bigDecimal = PriceFormatter.DoubleUtils.toBigDecimal(lowLimit);
        if (bigDecimal != null) {
            lowLimitBD = bigDecimal;
        }
    }

    private void setPointSize(double pointSize) {
        this.pointSize = pointSize;

        BigDecimal bigDecimal = PriceFormatter.DoubleUtils.toBigDecimal(pointSize);
        if (bigDecimal != null) {
            pointSizeBD = bigDecimal;
        }
        // Recomputed on every point-size change, replacing any value given earlier to
        // setPrecision.
        precision = (byte) FormatUtil.getDecimalPlaces(pointSize);
    }

    private void setTickCost(double tickCost) {
        this.tickCost = tickCost;

        BigDecimal bigDecimal = PriceFormatter.DoubleUtils.toBigDecimal(tickCost);
        if (bigDecimal != null) {
            tickCostBD = bigDecimal;
        }
    }

    public void setPrecision(byte precision) {
        this.precision = precision;
    }

    @Override
    public FieldSet createEmpty() {
        // Returns a fresh instance tagged 40 with all values zero; nothing is copied from this
        // one.
        return new VariableTickGroupBean();
    }

    public double getLowLimit() {
        return lowLimit;
    }

    public BigDecimal getLowLimitBD() {
        return lowLimitBD;
    }

    public double getPointSize() {
        return pointSize;
    }

    public BigDecimal getPointSizeBD() {
        return pointSizeBD;
    }

    public BigDecimal getTickCostBD() {
        return tickCostBD;
    }

    public byte getPrecision() {
        return precision;
    }

    /** How prices in the group are written: 0, decimal (the wire names no other format). */
    public byte getFormatType() {
        return 0;
    }

    public String getPointSizeStr() {
        // Formats the BigDecimal form rather than the double, passing precision for both
        // digit-count arguments.
        return FormatUtil.formatNumber(pointSizeBD, precision, precision, false);
    }

    public void fillGroup() {
        // Each value is cast to Number and read as a double, so a field value that is not a Number
        // throws ClassCastException.
        setLowLimit(((Number) getOrDefault(PFixField.LOW_LIMIT, lowLimit)).doubleValue());
        setPointSize(((Number) getRequired(PFixField.POINT_SIZE)).doubleValue());
        setTickCost(((Number) getOrDefault(PFixField.TICK_COST, tickCost)).doubleValue());
    }


}
