package com.lorrerel.profinanceapi.models.enums;

/** The server's answer to a password change or recovery; the key is its value on the wire. */
public enum EPasswordChangeStatus {
    STATUS_OK(0),
    STATUS_NEED_VERIFICATION_PWD(1),
    STATUS_WRONG_VERIFICATION_PWD(2);

    private final int key;

    EPasswordChangeStatus(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final EPasswordChangeStatusCompanion Companion = new EPasswordChangeStatusCompanion();

    public static final class EPasswordChangeStatusCompanion {
        private EPasswordChangeStatusCompanion() {
        }

        /** Maps a value back to its status; an unknown one gives null. */
        public final EPasswordChangeStatus fromValue(int value) {
            for (EPasswordChangeStatus item : values()) {
                if (item.key == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
