package com.lorrerel.profinanceapi.models.enums;

public enum AccountType {
    SINGLE_CURRENCY,
    MULTI_ASSET,
    /** An account whose panel shows the custom field list (default_account_custom_info). */
    CUSTOM;
}
