package com.lorrerel.profinanceapi.models.enums;

public enum AccountType {
    SINGLE_CURRENCY,
    MULTI_ASSET;
}
