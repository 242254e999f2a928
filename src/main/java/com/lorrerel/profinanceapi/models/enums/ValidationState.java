/*
 * Validation outcomes, with a companion that converts a constant name string back to its constant
 * and defaults to ALLOWED.
 */
package com.lorrerel.profinanceapi.models.enums;

import kotlin.jvm.internal.Intrinsics;

public enum ValidationState {
    ALLOWED,
    NOT_ALLOWED,
    CONFIRMATION_REQUIRED;

    public static final ValidationStateCompanion Companion;

    public static final class ValidationStateCompanion {

        private ValidationStateCompanion() {
        }

        /**
         * Returns ALLOWED, never null, when str matches no constant name.
         */
        public final ValidationState valueOfOrNull(String str) {
            ValidationState validationState;
            ValidationState[] values = values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    validationState = null;
                    break;
                }
                validationState = values[i];
                // Intrinsics.areEqual compares without failing on null, so a null str matches
                // nothing. Matching is case-sensitive, so "allowed" also falls back to the ALLOWED
                // default.
                if (Intrinsics.areEqual(validationState.name(), str)) {
                    break;
                }
                i++;
            }

            return validationState == null ? ALLOWED : validationState;
        }
    }


    static {
        Companion = new ValidationStateCompanion();
    }

}
