/*
 * Enumerates the nine chart timeframes, from one minute to one month. Each maps to a length in
 * minutes through getPeriod and to a label resource through getStringResId. Integer positions turn
 * back into constants through the Companion lookup, which falls back to MIN1 for any out-of-range
 * index.
 */
package com.lorrerel.utils.enums;

import com.lorrerel.colmex.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AggregationType {
    MIN1,
    MIN5,
    MIN15,
    MIN30,
    H1,
    H4,
    D1,
    W1,
    M1;

    public static final Companion Companion = new Companion(null);

    /** The constant at [index] as ordinal, as Companion.valueOf picks it. */
    public static AggregationType fromOrdinal(int index) {
        return Companion.valueOf(index);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Treats index as the ordinal; anything below 0 or at least 9 (the constant count), for
         * example -1 or 9, yields MIN1 rather than throwing.
         */
        public final AggregationType valueOf(int index) {
            return (index < 0 || index >= AggregationType.values().length) ? AggregationType.MIN1 : AggregationType.values()[index];
        }
    }

    /**
     * Length in minutes with MIN1 as 1: H4 is 4 × 60 = 240, D1 is 24 × 60 = 1440, W1 is 7 × 1440 =
     * 10080, and M1 is fixed at 30 × 1440 = 43200.
     */
    public final int getPeriod() {
        switch (this) {
            case MIN1:
                return 1;
            case MIN5:
                return 5;
            case MIN15:
                return 15;
            case MIN30:
                return 30;
            case H1:
                return 60;
            case H4:
                return 240;
            case D1:
                return 1440;
            case W1:
                return 10080;
            case M1:
                return 43200;
            default:
                // Unreachable while every constant has a case; only a new constant added without
                // one lands here.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final int getStringResId() {
        switch (this) {
            case MIN1:
                return R.string.proChart_timeframe_1m;
            case MIN5:
                return R.string.proChart_timeframe_5m;
            case MIN15:
                return R.string.proChart_timeframe_15m;
            case MIN30:
                return R.string.proChart_timeframe_30m;
            case H1:
                return R.string.proChart_timeframe_1h;
            case H4:
                return R.string.proChart_timeframe_4h;
            case D1:
                return R.string.proChart_timeframe_1d;
            case W1:
                return R.string.proChart_timeframe_1w;
            case M1:
                return R.string.proChart_timeframe_1M;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
