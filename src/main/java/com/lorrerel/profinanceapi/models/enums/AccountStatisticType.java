/*
 * Maps account statistic types to integer keys. The companion's valueByKey scans the constants and
 * returns the first one whose key matches, or null when none does.
 */
package com.lorrerel.profinanceapi.models.enums;

public enum AccountStatisticType {
    DAILY(0);


    public static final AccountStatisticTypeCompanion Companion = new AccountStatisticTypeCompanion();
    private final int key;

    AccountStatisticType(int i) {
        this.key = i;
    }

    public final int getKey() {
        return this.key;
    }


    public static final class AccountStatisticTypeCompanion {

        private AccountStatisticTypeCompanion() {
        }

        /**
         * With only DAILY defined, key 0 yields DAILY and any other key, such as 1, yields null,
         * so callers must handle a null result.
         */
        public final AccountStatisticType valueByKey(int key) {
            AccountStatisticType statisticType = null;
            for (AccountStatisticType type: values()) {
                if (type.getKey() == key) {
                    statisticType = type;
                    break;
                }
            }
            return statisticType;
        }
    }


}
