/*
 * Comparison conditions for alerts, each tied to an integer id that the companion turns back into
 * its constant.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum AlertCondition {
    MORE(0),
    LESS(1),
    MORE_EQUAL(2),
    LESS_EQUAL(3);


    public static final AlertConditionCompanion Companion = new AlertConditionCompanion();
    private final int id;

    AlertCondition(int id)  {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }


    public static final class AlertConditionCompanion {

        private AlertConditionCompanion() {
        }

        /**
         * Unknown ids fall to the default branch. So 0, and also out-of-range values such as 7 or
         * -1, map to MORE, and this lookup never returns null.
         */
        public final AlertCondition getConditionById(int id) {
            switch (id) {
                case 1:
                    return LESS;
                case 2:
                    return MORE_EQUAL;
                case 3:
                    return LESS_EQUAL;
                default:
                    return MORE;
            }
        }
    }


}
