/*
 * Statuses of a product request, each carrying an integer key from -1 to 6. The companion's
 * fromKey maps a key back to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EProductRequestStatus {
    /**
     * NONE holds the only negative key and is also fromKey's fallback. fromKey(-1) and fromKey(9)
     * both give NONE, so a caller can't tell a sent -1 from an unmatched code. SUBSCRIBE,
     * UNSUBSCRIBE and CANCEL use keys 4 to 6 here but 0 to 2 in EProductRequestType.
     */
    NONE(-1),
    PROCESSING(0),
    APPROVED(1),
    REJECTED(2),
    CANCELED(3),
    SUBSCRIBE(4),
    UNSUBSCRIBE(5),
    CANCEL(6);

    private final int key;

    EProductRequestStatus(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final EProductRequestStatusCompanion Companion = new EProductRequestStatusCompanion();

    public static final class EProductRequestStatusCompanion {
        private EProductRequestStatusCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives NONE. */
        public final EProductRequestStatus fromKey(int value) {
            for (EProductRequestStatus item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return NONE;
        }
    }
}
