/*
 * Two instrument states, EUROPEAN and AMERICAN, with ordinals 0 and 1.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum InstrumentState {
    EUROPEAN,
    AMERICAN;
}
