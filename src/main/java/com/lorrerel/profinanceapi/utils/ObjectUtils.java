package com.lorrerel.profinanceapi.utils;

import java.math.BigDecimal;

/** Null-safe equality; decimals are equal when their values are, whatever their scale. */
public class ObjectUtils {
    protected ObjectUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        if (first == null || second == null) {
            return first == second;
        }
        if (first instanceof BigDecimal && second instanceof BigDecimal) {
            return ((BigDecimal) first).compareTo((BigDecimal) second) == 0;
        }
        return first.equals(second);
    }
}
