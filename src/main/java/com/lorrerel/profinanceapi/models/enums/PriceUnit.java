/*
 * Three price units as plain constants with no stored code.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum PriceUnit {
    PIPS,
    BASIS_POINTS,
    BASIS_POINTS_POST_EXECUTION;
}
