/*
 * Two connection kinds as bare constants: FIX is ordinal 0 and PFIXS ordinal 1.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ConnectionType {
    FIX,
    PFIXS;
}
