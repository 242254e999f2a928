/*
 * Instrument property kinds with keys 0 to 4. The companion's fromValue maps a key back to its
 * constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum PropertyKey {
    /**
     * UNKNOWN holds key 0 and is also the fallback for any unmatched key. fromValue(0) and
     * fromValue(9) therefore both give UNKNOWN.
     */
    UNKNOWN(0),
    ISSUER(1),
    SECTOR(2),
    INDUSTRY(3),
    COUNTRY(4);

    private final int key;

    PropertyKey(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final PropertyKeyCompanion Companion = new PropertyKeyCompanion();

    public static final class PropertyKeyCompanion {
        private PropertyKeyCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives UNKNOWN. */
        public final PropertyKey fromValue(int value) {
            for (PropertyKey item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return UNKNOWN;
        }
    }
}
