/*
 * Trade states as plain constants: trading, risk or refused.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum TradeStatus {
    TRADING,
    RISK,
    REFUSED;
}
