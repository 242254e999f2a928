/*
 * Four account states as plain constants, with no id or lookup.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum AccountStatus {
    ACTIVE,
    BLOCKED,
    REMOVED,
    FINRA_DAY_TRADE_PATTERN;
}
