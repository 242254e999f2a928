/*
 * External resources, each with an integer key from 0 to 4. The companion's fromKey maps a key
 * back to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ExternalResource {
    /**
     * NONE owns key 0 and is also fromKey's fallback. fromKey(0) and fromKey(9) therefore both
     * give NONE, and no error is raised on an unmatched key.
     */
    NONE(0),
    LINK_TOKEN_LANG(1),
    TRADING_CENTRAL(2),
    AUTOCHARTIST(3),
    AUTOCHARTIST_IFRAME(4);

    private final int key;

    ExternalResource(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final ExternalResourceCompanion Companion = new ExternalResourceCompanion();

    public static final class ExternalResourceCompanion {
        private ExternalResourceCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives NONE. */
        public final ExternalResource fromKey(int value) {
            for (ExternalResource item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return NONE;
        }
    }
}
