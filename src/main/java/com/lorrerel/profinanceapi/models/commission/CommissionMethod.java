package com.lorrerel.profinanceapi.models.commission;

/**
 * How the server charged one commission of a margin check (FIELD_METHOD of a commission response
 * group, the ordinal on the wire); MarginGroup.getCommissions sums the commissions by method.
 */
public enum CommissionMethod {
    /** A fixed sum per order. */
    FIXED,
    /** A sum per lot of the order's quantity. */
    PER_LOT,
    /** A share of the order's volume. */
    PERCENT;

    /** The method of a wire value; an unknown value counts as FIXED. */
    public static CommissionMethod fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : FIXED;
    }
}
