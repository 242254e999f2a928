/*
 * Three validation outcomes: allowed, not allowed, or confirmation required.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ESValidationState {
    ALLOWED,
    NOT_ALLOWED,
    CONFIRMATION_REQUIRED;
}
