package com.lorrerel.profinanceapi.models.enums;

public enum PriceDisplayMode {
    NOT_DEFINED,
    NONE,
    NON_PRO,
    PRO,
    NOT_REQUIRED;
}
