/*
 * The exercise request state of an option, kept only as ordered constants.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ERequestOptionExerciseStatus {
    NONE,
    PENDING_EXERCISE,
    EXERCISED;
}
