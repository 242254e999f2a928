package com.lorrerel.profinanceapi.models.enums;

public enum ResponseStatus {
    STATUS_OK(0),
    STATUS_NEED_VERIFICATION_PWD(1),
    STATUS_WRONG_VERIFICATION_PWD(2);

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
