/*
 * Five alert quantities with ids 0 to 4, which alertFields sends in FIELD_TYPE. The companion maps
 * an id back to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EAlertType {
    ASK(0),
    BID(1),
    LAST(2),
    CHANGE(3),
    VOLUME(4);

    private final int id;

    EAlertType(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final EAlertTypeCompanion Companion = new EAlertTypeCompanion();

    public static final class EAlertTypeCompanion {
        private EAlertTypeCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives LAST. */
        public final EAlertType fromId(int value) {
            // A scan by getId rather than ordinal: 3 yields CHANGE and 4 yields VOLUME, while 9
            // matches nothing.
            for (EAlertType item : values()) {
                if (item.getId() == value) {
                    return item;
                }
            }
            return LAST;
        }
    }
}
