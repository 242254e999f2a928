/*
 * Three alert control commands whose ids, 0 to 2, MessageFactory sends in FIELD_ACTION.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EAlertCommand {
    START(0),
    STOP(1),
    DELETE(2);

    private final int id;

    EAlertCommand(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
