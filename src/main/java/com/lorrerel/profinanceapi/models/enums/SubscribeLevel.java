/*
 * Quote subscription levels whose keys each have a single distinct bit set (1, 2, 4, 8, 32). The
 * companion maps one exact key back to its level.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum SubscribeLevel {
    QUOTE_LEVEL1(1),
    QUOTE_LEVEL2(2),
    QUOTE_LEVEL3(4),
    QUOTE_LEVEL4(8),
    QUOTE_IDBM(32);


    public static final SubscribeLevelCompanion Companion = new SubscribeLevelCompanion();
    private final int key;

    SubscribeLevel(int i) {
        this.key = i;
    }

    public final int getKey() {
        return this.key;
    }


    public static final class SubscribeLevelCompanion {

        private SubscribeLevelCompanion() {
        }

        /**
         * Only the five exact keys match. A combined value such as 3 (1|2), the unused bit 16 or
         * any other number returns null.
         */
        public final SubscribeLevel getSubscribeLevelByKey(int i) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 4) {
                        if (i != 8) {
                            if (i != 32) {
                                return null;
                            }
                            return QUOTE_IDBM;
                        }
                        return QUOTE_LEVEL4;
                    }
                    return QUOTE_LEVEL3;
                }
                return QUOTE_LEVEL2;
            }
            return QUOTE_LEVEL1;
        }

        /**
         * Gives the same result as getSubscribeLevelByKey, including null for unknown keys.
         */
        public final SubscribeLevel fromKey(int key) {
            return getSubscribeLevelByKey(key);
        }
    }


}
