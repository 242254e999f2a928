/*
 * The action of a product request (subscribe, unsubscribe or cancel) with keys 0 to 2. The
 * companion's fromKey maps a key back to its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EProductRequestType {
    /**
     * These keys differ from the same names in EProductRequestStatus, which uses 4 to 6. A key
     * from one enum can't be passed to the other's fromKey.
     */
    SUBSCRIBE(0),
    UNSUBSCRIBE(1),
    CANCEL(2);

    private final int key;

    EProductRequestType(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final EProductRequestTypeCompanion Companion = new EProductRequestTypeCompanion();

    public static final class EProductRequestTypeCompanion {
        private EProductRequestTypeCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives null. */
        public final EProductRequestType fromKey(int value) {
            for (EProductRequestType item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return null;
        }
    }
}
