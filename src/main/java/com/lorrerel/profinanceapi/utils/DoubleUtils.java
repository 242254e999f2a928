package com.lorrerel.profinanceapi.utils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/** Checks and conversions for prices and amounts that arrive as doubles. */
public class DoubleUtils {
    protected DoubleUtils() {
    }

    /** A value is valid when it is a finite number; NaN marks a price the server has not sent. */
    public static boolean isValid(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }

    public static boolean isInvalid(Double value) {
        return value == null || !isValid(value);
    }

    public static boolean isNumberValid(Double value) {
        return value != null && isValid(value);
    }

    /** The exact decimal of a valid double, or null for NaN and infinities. */
    public static BigDecimal toBigDecimal(double value) {
        return isValid(value) ? new BigDecimal(String.valueOf(value)) : null;
    }

    /** dividend / divisor to 16 significant digits; a zero divisor gives zero. */
    public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        return dividend.divide(divisor, MathContext.DECIMAL64);
    }

    /** The largest multiple of step not above value; a step of zero or less leaves value as it is. */
    public static BigDecimal floorToMultiple(BigDecimal value, BigDecimal step) {
        if (step.signum() <= 0) {
            return value;
        }
        return value.divide(step, 0, RoundingMode.FLOOR).multiply(step);
    }

    /** Decimals needed to show value exactly, kept between min and max. */
    public static int getPrecision(double value, int min, int max) {
        BigDecimal decimal = toBigDecimal(value);
        int scale = decimal == null ? min : Math.max(decimal.stripTrailingZeros().scale(), 0);
        return Math.max(min, Math.min(max, scale));
    }
}
