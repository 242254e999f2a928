package com.lorrerel.view.main.chart.proChart.series;

/**
 * The main series of a chart: how many chart indices it spans, how many of them lead the first
 * real bar, and how its indices are rebuilt.
 */
public interface ChartSeries {
    int getCount();

    long getStartOffset();

    void moveStart(int offset);

    void recalcIndices();

    /** The bars that hold data, without the padding before the first one. */
    default int getBarsCount() {
        return (int) Math.max(0, getCount() - getStartOffset());
    }
}
