package com.lorrerel.profinanceapi.models.enums;

public enum CorporateActionType {
    NONE,
    BONUS_ISSUE;

    public static final CorporateActionTypeCompanion Companion = new CorporateActionTypeCompanion();

    public static final class CorporateActionTypeCompanion {
        private CorporateActionTypeCompanion() {

        }

        /** Any id other than the ordinal of BONUS_ISSUE maps to NONE. */
        public CorporateActionType getById(final int id) {
            // Ids are matched against ordinals, so reordering or inserting constants changes which
            // id yields BONUS_ISSUE.
            if ((id == NONE.ordinal()) || (id != BONUS_ISSUE.ordinal())) {
                return NONE;
            } else {
                return BONUS_ISSUE;
            }
        }

        /** The type the wire sends as a key byte. */
        public CorporateActionType valueFromKey(byte key) {
            return getById(key);
        }
    }
}
