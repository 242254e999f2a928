package com.lorrerel.profinanceapi.models.enums;

public enum ESubscribeLevel {
    QUOTE_LEVEL1(1),
    QUOTE_LEVEL2(2),
    QUOTE_LEVEL3(4),
    QUOTE_IDBM(32);

    private final int key;

    ESubscribeLevel(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final ESubscribeLevelCompanion Companion = new ESubscribeLevelCompanion();

    public static final class ESubscribeLevelCompanion {
        private ESubscribeLevelCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives null. */
        public final ESubscribeLevel fromKey(int value) {
            for (ESubscribeLevel item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
