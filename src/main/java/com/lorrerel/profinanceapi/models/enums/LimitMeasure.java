/*
 * How a limit is measured, as a percent or an offset, or turned off, with keys 0 to 2. The
 * companion's fromValue maps a key back to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum LimitMeasure {
    PERCENT(0),
    OFFSET(1),
    DISABLE(2);

    private final int key;

    LimitMeasure(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final LimitMeasureCompanion Companion = new LimitMeasureCompanion();

    public static final class LimitMeasureCompanion {
        private LimitMeasureCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives DISABLE. */
        public final LimitMeasure fromValue(int value) {
            for (LimitMeasure item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            // An unmatched key falls back to DISABLE. fromValue(5) therefore yields the same
            // constant as the real key 2.
            return DISABLE;
        }
    }
}
