/*
 * Two exercise outcomes, each holding a fixed integer id that getId returns.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EExerciseStatus {
    EXERCISED(1),
    CANCELLED(2);

    private final int id;

    EExerciseStatus(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
