/*
 * Enumerates alert lifecycle events, each with a fixed integer id, and the shared Companion
 * instance turns such an id back into its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum AlertEvent {
    NOTHING(0),
    DELETED(1),
    EXECUTED(2),
    EXPIRED(3),
    CREATED(4),
    MODIFIED(5),
    RESTARTED(6);

    private final int id;


    AlertEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public static final AlertEventCompanion Companion = new AlertEventCompanion();


    public static final class AlertEventCompanion {
        private AlertEventCompanion() {

        }

        /**
         * Maps ids 1 to 6 to their events. An id of 0 and any other value, negative or above 6,
         * fall to NOTHING, so the lookup never returns null or throws.
         */
        public final AlertEvent getEventById(int id) {
            switch (id) {
                case 1:
                    return AlertEvent.DELETED;
                case 2:
                    return AlertEvent.EXECUTED;
                case 3:
                    return AlertEvent.EXPIRED;
                case 4:
                    return AlertEvent.CREATED;
                case 5:
                    return AlertEvent.MODIFIED;
                case 6:
                    return AlertEvent.RESTARTED;
                default:
                    return AlertEvent.NOTHING;
            }
        }
    }
}
