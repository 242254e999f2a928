/*
 * Sides a quote bar can be built from, with keys 0 to 3. The companion's fromKey maps a key back
 * to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EQuoteBarType {
    BID(0),
    ASK(1),
    TRADE(2),
    ASK_BID(3);

    private final int key;

    EQuoteBarType(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final EQuoteBarTypeCompanion Companion = new EQuoteBarTypeCompanion();

    public static final class EQuoteBarTypeCompanion {
        private EQuoteBarTypeCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives TRADE. */
        public final EQuoteBarType fromKey(int value) {
            for (EQuoteBarType item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            // fromKey(7) yields TRADE exactly as fromKey(2) does, so a caller can't tell an
            // unmatched key from a real trade bar.
            return TRADE;
        }
    }
}
