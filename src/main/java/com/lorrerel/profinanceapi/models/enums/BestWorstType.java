/*
 * Two constants, BEST and WORST, with no id or lookup.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum BestWorstType {
    BEST,
    WORST;
}
