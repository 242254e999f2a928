/*
 * Option exercise statuses with keys 0 to 3. The companion's valueFromKey maps a key back to its
 * constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum OptionExerciseStatus {
    /**
     * EMPTY owns key 0 and is also the fallback. EXERCISED and CANCELLED use keys 2 and 3 here,
     * unlike ids 1 and 2 in EExerciseStatus, so the two numberings can't be mixed.
     */
    EMPTY(0),
    PENDING_EXERCISE(1),
    EXERCISED(2),
    CANCELLED(3);

    private final int key;

    OptionExerciseStatus(int key) {
        this.key = key;
    }

    public final int getKey() {
        return this.key;
    }

    public static final OptionExerciseStatusCompanion Companion = new OptionExerciseStatusCompanion();

    public static final class OptionExerciseStatusCompanion {
        private OptionExerciseStatusCompanion() {
        }

        /** Maps a code back to its constant; an unknown one gives EMPTY. */
        public final OptionExerciseStatus valueFromKey(int value) {
            for (OptionExerciseStatus item : values()) {
                if (item.getKey() == value) {
                    return item;
                }
            }
            return EMPTY;
        }
    }
}
