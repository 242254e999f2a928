/*
 * Null-safe decimal equality as a static helper; the private constructor keeps it from being
 * instantiated.
 */
package com.lorrerel.profinanceapi.utils.numbers;

import java.math.BigDecimal;

/** Decimal comparisons by value, not by scale (1.0 equals 1.00). */
public final class BigDecimalUtils {
    private BigDecimalUtils() {
    }

    public static boolean isEqual(BigDecimal first, BigDecimal second) {
        if (first == null || second == null) {
            // Two nulls count as equal; a null against any value does not.
            return first == second;
        }
        // compareTo ignores scale where equals would not, so 2.50 and 2.5 give true here.
        return first.compareTo(second) == 0;
    }
}
