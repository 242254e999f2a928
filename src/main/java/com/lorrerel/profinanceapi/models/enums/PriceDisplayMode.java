package com.lorrerel.profinanceapi.models.enums;

public enum PriceDisplayMode {
    NOT_DEFINED,
    NONE,
    NON_PRO,
    PRO,
    NOT_REQUIRED;

    /** The number the account's market data subscriber status rule gives the mode by (its place, from 0). */
    public final int getKey() {
        return ordinal();
    }
}
