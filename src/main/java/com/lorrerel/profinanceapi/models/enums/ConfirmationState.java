/*
 * Two confirmation states as bare constants; NOT_REQUIRED has ordinal 0.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ConfirmationState {
    NOT_REQUIRED,
    NEED_CONFIRMATION;
}
