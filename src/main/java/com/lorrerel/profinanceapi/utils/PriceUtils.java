package com.lorrerel.profinanceapi.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Price arithmetic on tick sizes. */
public final class PriceUtils {
    private PriceUtils() {
    }

    /** The multiple of tickSize nearest to price (halves round up); a tick of zero or less leaves price. */
    public static double round(double price, double tickSize) {
        if (!(tickSize > 0) || !DoubleUtils.isValid(price)) {
            return price;
        }
        BigDecimal tick = new BigDecimal(String.valueOf(tickSize));
        return new BigDecimal(String.valueOf(price)).divide(tick, 0, RoundingMode.HALF_UP).multiply(tick).doubleValue();
    }
}
