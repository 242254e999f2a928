/*
 * Server answers to password and login requests, each with an integer key from 0 to 11. The
 * companion's fromValue maps a key back to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum ResponseStatus {
    /**
     * The first three names and keys match EPasswordChangeStatus. fromValue returns null for any
     * key outside 0 to 11, such as 12, so a caller has to handle null before reading the status.
     */
    STATUS_OK(0),
    STATUS_NEED_VERIFICATION_PWD(1),
    STATUS_WRONG_VERIFICATION_PWD(2),
    STATUS_WRONG_LENGTH_PWD_NONE(3),
    STATUS_WRONG_LENGTH_PWD_LOW(4),
    STATUS_WRONG_LENGTH_PWD_HIGH(5),
    STATUS_LOCKED_AFTER_BRUT_FORCE(6),
    STATUS_WRONG_OLD_OR_NEW_PASSWORD(7),
    STATUS_WRONG_KEY(8),
    STATUS_PWD_MUST_BE_DIFFERENT(9),
    STATUS_ERROR_EMAIL(10),
    STATUS_WRONG_LOGIN(11);

    private final int key;

    ResponseStatus(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final ResponseStatusCompanion Companion = new ResponseStatusCompanion();

    public static final class ResponseStatusCompanion {
        private ResponseStatusCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives null. */
        public final ResponseStatus fromValue(int value) {
            for (ResponseStatus item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
