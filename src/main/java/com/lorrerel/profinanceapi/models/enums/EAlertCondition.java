/*
 * Four price comparisons an alert can hold, with ids 0 to 3 that alertFields writes to
 * FIELD_CONDITION. The companion's fromId turns a numeric id back into its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum EAlertCondition {
    MORE(0),
    LESS(1),
    MORE_EQUAL(2),
    LESS_EQUAL(3);

    private final int id;

    EAlertCondition(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public static final EAlertConditionCompanion Companion = new EAlertConditionCompanion();

    public static final class EAlertConditionCompanion {
        private EAlertConditionCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives MORE. */
        public final EAlertCondition fromId(int value) {
            // A linear scan comparing getId, not the ordinal: 2 yields MORE_EQUAL, while 7 matches
            // nothing and falls through.
            for (EAlertCondition item : values()) {
                if (item.getId() == value) {
                    return item;
                }
            }
            return MORE;
        }
    }
}
