package com.lorrerel.profinanceapi.models.enums;

/** What happens to an alert once it has fired: it is removed, or stopped and kept. */
public enum EAlertAfterExecute {
    REMOVE(0),
    STOP(1);

    private final int id;

    EAlertAfterExecute(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final EAlertAfterExecuteCompanion Companion = new EAlertAfterExecuteCompanion();

    public static final class EAlertAfterExecuteCompanion {
        private EAlertAfterExecuteCompanion() {
        }

        /** Maps an id back to its value; an unknown id gives REMOVE. */
        public final EAlertAfterExecute fromId(int id) {
            return id == STOP.id ? STOP : REMOVE;
        }
    }
}
