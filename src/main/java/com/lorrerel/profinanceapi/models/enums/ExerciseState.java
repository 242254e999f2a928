/*
 * Exercise state with no stored code; the ordinals of EXERCISED and CANCELLED match
 * EExerciseStatus ids.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ExerciseState {
    NONE,
    EXERCISED,
    CANCELLED;
}
