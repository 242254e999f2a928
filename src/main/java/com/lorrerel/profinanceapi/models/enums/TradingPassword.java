package com.lorrerel.profinanceapi.models.enums;

public interface TradingPassword {
    /**
     * Exposes the single companion instance created in the static block below.
     */
    TradingPasswordCompanion Companion = TradingPasswordCompanion.instance;

    final class TradingPasswordCompanion {
        private static final int ONE_TIME_PASSWORD = 0;
        private static final int UNLOCK_PASSWORD = 1;
        private static int WITHOUT_PASSWORD = 2;

        /**
         * The getters return the password mode codes: 0 for one-time password and 2 for no
         * password.
         */
        public final int getONE_TIME_PASSWORD() {
             return ONE_TIME_PASSWORD;
        }

        public final int getWITHOUT_PASSWORD() {

             return WITHOUT_PASSWORD;
        }

        static {
            WITHOUT_PASSWORD = 2;
            instance = new TradingPasswordCompanion();
            WITHOUT_PASSWORD = 2;
        }

        static final TradingPasswordCompanion instance;
        private TradingPasswordCompanion() {
        }
    }

}
