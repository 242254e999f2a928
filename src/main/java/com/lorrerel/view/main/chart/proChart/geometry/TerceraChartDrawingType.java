/*
 * Lists the seven drawing styles a chart can use and gives each one a localized display name.
 */
package com.lorrerel.view.main.chart.proChart.geometry;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.NoWhenBranchMatchedException;

public enum TerceraChartDrawingType {
    CHART_STYLE_LINE,
    CHART_STYLE_BAR,
    CHART_STYLE_CANDLES,
    CHART_STYLE_DOTS,
    CHART_STYLE_DOTS_LINE,
    CHART_STYLE_HISTOGRAM,
    CHART_STYLE_AREA;
    
    public static final Companion Companion = new Companion();

    /**
     * Companion holds no members and cannot be built outside the enum; its single instance is
     * exposed as the Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }

    @Override
    public String toString() {
        // Labels are read from StringManager's shared instance at each call, so they follow the
        // string resources loaded at that time. The default branch throws, and none of the seven
        // constants reaches it.
        switch (this) {
            case CHART_STYLE_LINE:
                return StringManager.instance.getString(R.string.chart_set_line);
            case CHART_STYLE_BAR:
                return StringManager.instance.getString(R.string.chart_set_bars);
            case CHART_STYLE_CANDLES:
                return StringManager.instance.getString(R.string.chart_set_candles);
            case CHART_STYLE_DOTS:
                return StringManager.instance.getString(R.string.chart_set_dots);
            case CHART_STYLE_DOTS_LINE:
                return StringManager.instance.getString(R.string.chart_set_dots_line);
            case CHART_STYLE_HISTOGRAM:
                return StringManager.instance.getString(R.string.chart_set_histogram);
            case CHART_STYLE_AREA:
                return StringManager.instance.getString(R.string.chart_set_area);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
