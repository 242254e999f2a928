package com.lorrerel.profinanceapi.utils.converters;

import com.lorrerel.profinanceapi.utils.DoubleUtils;

import java.math.BigDecimal;

/** Conversions between the number types prices travel in. */
public final class TypeConverter {
    private TypeConverter() {
    }

    /** The exact decimal of a double; null for null, NaN and infinities. */
    public static BigDecimal toBigDecimal(Double value) {
        return value == null ? null : DoubleUtils.toBigDecimal(value);
    }
}
