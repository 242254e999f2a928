package com.lorrerel.profinanceapi.models.enums;

public enum AlertPriceType {
    NOTIFY,
    PLACE_ORDER_NOTIFY;

    /** The action's id on the wire: its ordinal, which fromValue maps back. */
    public final int getId() {
        return ordinal();
    }

    public static final AlertPriceTypeCompanion Companion = new AlertPriceTypeCompanion();

    public static final class AlertPriceTypeCompanion {
        private AlertPriceTypeCompanion() {
        }

        /** Maps a ordinal back to its constant; an unknown one gives NOTIFY. */
        public final AlertPriceType fromValue(int value) {
            for (AlertPriceType item : values()) {
                if (item.ordinal() == value) {
                    return item;
                }
            }
            return NOTIFY;
        }
    }
}
