/*
 * Owners a rule can belong to, with keys 0 to 2. The companion's fromKey maps a key back to its
 * constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum RuleOwnerType {
    /**
     * OWNER_USER is both key 0 and fromKey's fallback, so fromKey(0) and fromKey(5) match. The
     * keys order these owners differently from OwnerType's ordinals.
     */
    OWNER_USER(0),
    OWNER_USER_GROUP(1),
    OWNER_ACCOUNT(2);

    private final int key;

    RuleOwnerType(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final RuleOwnerTypeCompanion Companion = new RuleOwnerTypeCompanion();

    public static final class RuleOwnerTypeCompanion {
        private RuleOwnerTypeCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives OWNER_USER. */
        public final RuleOwnerType fromKey(int value) {
            for (RuleOwnerType item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return OWNER_USER;
        }
    }
}
