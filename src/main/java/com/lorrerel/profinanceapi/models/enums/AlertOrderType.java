package com.lorrerel.profinanceapi.models.enums;

public enum AlertOrderType {
    ACTIVE,
    NOT_ACTIVE;

    public static final AlertOrderTypeCompanion Companion = new AlertOrderTypeCompanion();

    public static final class AlertOrderTypeCompanion {
        private AlertOrderTypeCompanion() {
        }

        /** Maps a ordinal back to its constant; an unknown one gives ACTIVE. */
        public final AlertOrderType fromValue(int value) {
            for (AlertOrderType item : values()) {
                if (item.ordinal() == value) {
                    return item;
                }
            }
            return ACTIVE;
        }
    }
}
