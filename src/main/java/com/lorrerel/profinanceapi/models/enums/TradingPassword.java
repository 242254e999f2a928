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

        /** The trading password mode that asks for no password. */
        public final int none() {
            return WITHOUT_PASSWORD;
        }

        /** The mode in which the user keeps (and may change) a trading password that unlocks trading. */
        public final int getEnabled() {
            return UNLOCK_PASSWORD;
        }

        /** Trading password states: the mode asks for none, or the password was confirmed this session. */
        public final int getNotRequired() {
            return 0;
        }

        public final int getConfirmedState() {
            return 2;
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
