package com.lorrerel.profinanceapi.models.enums;

/** How loud an alert is; the id is the code kept in the alert settings and sent to the server. */
public enum EAlertImportance {
    HIGH(0),
    MEDIUM(1),
    LOW(2);

    private final int id;

    EAlertImportance(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final EAlertImportanceCompanion Companion = new EAlertImportanceCompanion();

    public static final class EAlertImportanceCompanion {
        private EAlertImportanceCompanion() {
        }

        /** Maps an id back to its importance; an unknown id gives MEDIUM. */
        public final EAlertImportance fromId(int id) {
            for (EAlertImportance item : values()) {
                if (item.id == id) {
                    return item;
                }
            }
            return MEDIUM;
        }
    }
}
