/*
 * Same four modes as ETradingMode in the same order, plus MODE_TRADING_ALLOWED.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum TradingMode {
    DEFAULT,
    CONTRACT,
    SECURITIES,
    BETS,
    MODE_TRADING_ALLOWED;
}
