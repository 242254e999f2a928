/*
 * Maps indicator groups to localized display names and turns stored ordinals back into groups.
 * getNameString looks up one string resource per constant through the shared StringManager, and
 * OTHER has no case, so it yields an empty string. Companion.valueOf works as the reverse of
 * ordinal() and clamps bad input to CHANNELS.
 */
package com.lorrerel.view.main.chart.proChart.indicators;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EIndicatorType {
    ADD, CHANNELS, MOVING_AVARAGES, OSCILATORS, TREND, VOLATILITY, VOLUME, OTHER;

    public static final Companion Companion = new Companion(null);


    /**
     * Each call reads through StringManager.instance, so the returned text follows the current
     * string resources.
     */
    public final String getNameString() {
        switch (EIndicatorType.this) {

            case CHANNELS:
                return (StringManager.instance.getString(R.string.indicator_group_channels));
            case MOVING_AVARAGES:
                return (StringManager.instance.getString(R.string.indicator_group_moving_averages));
            case OSCILATORS:
                return (StringManager.instance.getString(R.string.indicator_group_oscillators));
            case TREND:
                return (StringManager.instance.getString(R.string.indicator_group_trend));
            case VOLATILITY:
                return (StringManager.instance.getString(R.string.indicator_group_volatility));
            case VOLUME:
                return (StringManager.instance.getString(R.string.indicator_group_volume));
            case ADD:
                return (StringManager.instance.getString(R.string.indicator_group_added_indicators));
        }


        // Reached only by OTHER, because every other constant returns inside the switch.
        return ("");

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Falls back to CHANNELS for an out-of-range index
        public final EIndicatorType valueOf(int ordinal) {
            // Bounds are checked against the 8 constants, so valueOf(7) returns OTHER, while
            // valueOf(8) or valueOf(-1) falls through to the default.
            if (ordinal >= 0 && ordinal < EIndicatorType.values().length) {
                return (EIndicatorType.values()[ordinal]);
            }
            return (EIndicatorType.CHANNELS);
        }
    }
}
