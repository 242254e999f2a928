package com.lorrerel.profinanceapi.models.enums;

public enum EProductType {
    GENERAL,
    INTRADAY,
    DELIVERY,
    INTRADAY_DELIVERY,
    CORPORATE_ACTION;

    public static final EProductTypeCompanion Companion = new EProductTypeCompanion();

    public static final class EProductTypeCompanion {
        private EProductTypeCompanion() {
        }

        /** Maps a ordinal back to its constant; an unknown one gives GENERAL. */
        public final EProductType fromValue(int value) {
            for (EProductType item : values()) {
                if (item.ordinal() == value) {
                    return item;
                }
            }
            return GENERAL;
        }
    }
}
