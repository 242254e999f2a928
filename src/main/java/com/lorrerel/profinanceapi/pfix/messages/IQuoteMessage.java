/*
 * Quote side codes reached through singletons: QuoteSide has a private constructor and one shared
 * instance, and its two getter pairs in upper and mixed case return the same ask and bid codes;
 * Companion is an empty singleton reached through COMPANION.
 */
package com.lorrerel.profinanceapi.pfix.messages;

public interface IQuoteMessage {
    Companion COMPANION = Companion.INSTANCE;

    static final class QuoteSide {
        /**
         * NONE has no getter, so callers can read only the ask and bid codes.
         */
        private static int NONE = -1;
        private static int ASK = 1;
        private static int BID = 2;
        public static final QuoteSide INSTANCE = new QuoteSide();
        /** The form the quote updater reads the codes in. */
        public static final QuoteSide Companion = INSTANCE;

        private QuoteSide() {}

        public final int getASK() {
            return ASK;
        }

        public final int getBID() {
            return BID;
        }

        public final int getAsk() {
            return ASK;
        }

        public final int getBid() {
            return BID;
        }
    }

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
