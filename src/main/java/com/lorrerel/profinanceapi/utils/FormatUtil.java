package com.lorrerel.profinanceapi.utils;

import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Rounding to tick sizes and formatting of quantities. */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static String formatNumber(BigDecimal value, int minFraction, int maxFraction, boolean grouping) {
        return NumberFormatter.formatDecimal(value, minFraction, maxFraction, grouping);
    }

    /** Up to maxFraction digits, none forced. */
    /** A quantity with as many decimals as the symbol's lot step has. */
    public static String formatQuantityForInstrument(BigDecimal quantity, SymbolInfo symbolInfo) {
        return formatNumber(quantity, 0, Math.max(0, symbolInfo.getLotStep().stripTrailingZeros().scale()), false);
    }

    public static String formatNumber(double value, int maxFraction, boolean grouping) {
        return NumberFormatter.formatDouble(value, 0, maxFraction, grouping);
    }

    public static String formatNumber(double value, int minFraction, int maxFraction, boolean grouping) {
        return NumberFormatter.formatDouble(value, minFraction, maxFraction, grouping);
    }

    /** Large quantities, such as depth volumes multiplied out by lot size. */
    public static String formatBigNumber(double value, int minFraction, int maxFraction, boolean grouping) {
        return NumberFormatter.formatDouble(value, minFraction, maxFraction, grouping);
    }

    public static String formatFixedStep(double value, double step, int precision) {
        return NumberFormatter.formatFixedStep(value, step, precision);
    }

    /**
     * The multiple of tickSize nearest to value, with the tick's decimals (a tick of 1.0E-5 gives five,
     * as the price fields take them); a tick of zero or less leaves value.
     */
    public static BigDecimal roundingToTickSize(BigDecimal value, BigDecimal tickSize) {
        if (value == null || tickSize == null || tickSize.signum() <= 0) {
            return value;
        }
        return value.divide(tickSize, 0, RoundingMode.HALF_UP).multiply(tickSize).setScale(Math.max(0, tickSize.stripTrailingZeros().scale()));
    }

    public static double roundToStep(double value, double step) {
        return PriceUtils.round(value, step);
    }

    /** Fraction digits of a step such as 0.25 (2); NaN or whole steps give 0. */
    public static int getDecimalPlaces(double step) {
        BigDecimal decimal = DoubleUtils.toBigDecimal(step);
        return decimal == null ? 0 : Math.max(0, decimal.stripTrailingZeros().scale());
    }

    /** Removes the binary noise of a double (0.30000000000000004 becomes 0.3) before it is shown. */
    public static double correctNumber(double value) {
        if (!DoubleUtils.isValid(value)) {
            return value;
        }
        return new BigDecimal(value).round(new java.math.MathContext(15)).doubleValue();
    }
}
