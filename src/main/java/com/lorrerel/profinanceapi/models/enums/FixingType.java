package com.lorrerel.profinanceapi.models.enums;

/** Which side a spread level anchors the spread to: none (each side moves alone), the bid, the ask, both or the limen (the mid). */
public enum FixingType {
    NOT_FIXED,
    BID,
    ASK,
    BID_ASK,
    LIMEN;
}
