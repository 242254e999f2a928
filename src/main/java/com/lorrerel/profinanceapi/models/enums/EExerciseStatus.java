package com.lorrerel.profinanceapi.models.enums;

public enum EExerciseStatus {
    EXERCISE(1),
    CANCEL_EXERCISE(2);

    private final int id;

    EExerciseStatus(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }
}
