/*
 * Enumerates the quote fields an alert can watch, each with a fixed integer id, and the Companion
 * instance maps an id back to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum AlertType {
    ASK(0),
    BID(1),
    LAST(2),
    CHANGE(3),
    VOLUME(4);

    private final int id;


    AlertType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static final AlertTypeCompanion Companion = new AlertTypeCompanion();


    public static final class AlertTypeCompanion {
        private AlertTypeCompanion() {

        }

        /**
         * Ids 0, 1, 3 and 4 are matched explicitly; 2 and any unknown id, such as 7 or -1, return
         * LAST.
         */
        public final AlertType getAlertTypeById(int id) {
            switch (id) {
                case 0:
                    return AlertType.ASK;
                case 1:
                    return AlertType.BID;
                case 3:
                    return AlertType.CHANGE;
                case 4:
                    return AlertType.VOLUME;
                default:
                    return AlertType.LAST;
            }
        }
    }
}
