/*
 * Four trading modes as plain constants; TradingMode repeats them in this order.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ETradingMode {
    DEFAULT,
    CONTRACT,
    SECURITIES,
    BETS;
}
