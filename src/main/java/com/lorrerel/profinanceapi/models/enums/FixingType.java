package com.lorrerel.profinanceapi.models.enums;

public enum FixingType {
    NONE,
    FIX_BID,
    FIX_ASK,
    FIX_BID_ASK;
}
