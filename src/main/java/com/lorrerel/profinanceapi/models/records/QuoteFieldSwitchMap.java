/*
 * Two lookup tables, indexed by QuoteField ordinal, give ASK, BID, LAST, CHANGE and VOLUME the
 * case numbers 1 to 5; both tables hold identical values.
 */
package com.lorrerel.profinanceapi.models.records;

import com.lorrerel.profinanceapi.models.enums.QuoteField;

// case indexes for switching over QuoteField, looked up by ordinal
public final class QuoteFieldSwitchMap {
    /**
     * Sized from values() so every ordinal is in range; fields not assigned below read 0.
     */
    public static final int[] SWITCH_MAP = new int[QuoteField.values().length];
    public static final int[] SECOND_SWITCH_MAP;

    static {
        SWITCH_MAP[QuoteField.ASK.ordinal()] = 1;
        SWITCH_MAP[QuoteField.BID.ordinal()] = 2;
        SWITCH_MAP[QuoteField.LAST.ordinal()] = 3;
        SWITCH_MAP[QuoteField.CHANGE.ordinal()] = 4;
        SWITCH_MAP[QuoteField.VOLUME.ordinal()] = 5;
        SECOND_SWITCH_MAP = new int[QuoteField.values().length];
        SECOND_SWITCH_MAP[QuoteField.ASK.ordinal()] = 1;
        SECOND_SWITCH_MAP[QuoteField.BID.ordinal()] = 2;
        SECOND_SWITCH_MAP[QuoteField.LAST.ordinal()] = 3;
        SECOND_SWITCH_MAP[QuoteField.CHANGE.ordinal()] = 4;
        SECOND_SWITCH_MAP[QuoteField.VOLUME.ordinal()] = 5;
    }
}
