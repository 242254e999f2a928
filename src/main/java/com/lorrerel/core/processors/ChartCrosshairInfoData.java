/*
 * Lists the five readings the chart crosshair can show, and each constant carries the string
 * resource id of its label. The Companion turns a stored name back into a constant and returns
 * null rather than throwing.
 */
package com.lorrerel.core.processors;

import com.lorrerel.colmex.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public enum ChartCrosshairInfoData {

    OPEN(R.string.chart_cursor_information_open),
    HIGH(R.string.chart_cursor_information_high),
    LOW(R.string.chart_cursor_information_low),
    CLOSE(R.string.chart_cursor_information_close),
    HIGH_MINUS_LOW(R.string.chart_cursor_information_high_minus_low);

    private final int strResId;

    ChartCrosshairInfoData(int strResId) {
        this.strResId = strResId;
    }

    public final int getStrResId() {
        return strResId;
    }

    public static final class Companion {
        private Companion() {
        }

        /** valueOfOrNull under the name the crosshair's field list is read with. */
        @Nullable
        public final ChartCrosshairInfoData fromString(@Nullable String value) {
            return valueOfOrNull(value);
        }

        public
        @Nullable
        final ChartCrosshairInfoData valueOfOrNull(@Nullable String value) {
            // A null name gives null without scanning the constants.
            if (value == null)
                return null;

            ChartCrosshairInfoData[] values = ChartCrosshairInfoData.values();

            ChartCrosshairInfoData result = null;

            // The match is exact and case-sensitive against name(), so "open" finds nothing, while
            // valueOf would throw for an unknown name.
            for (ChartCrosshairInfoData v : values) {
                if (Intrinsics.areEqual(v.name(), value)) {
                    result = v;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * The single Companion instance that callers use for fromString and valueOfOrNull.
     */
    public static final Companion Companion = new Companion();


}
