package com.lorrerel.view.main.chart.proChart.series;

/**
 * A run of bars of a series on one linear time scale, starting at bar index `index` and time
 * `time`; a gap block marks a hole in the data before the next block.
 */
public class DataBlock {
    private final int index;
    private long time;
    private boolean gap;

    public DataBlock(int index, long time) {
        this.index = index;
        this.time = time;
    }

    public final int getIndex() {
        return index;
    }

    public final long getTime() {
        return time;
    }

    public final void setTime(long time) {
        this.time = time;
    }

    public final boolean isGap() {
        return gap;
    }

    public final void setGap(boolean gap) {
        this.gap = gap;
    }
}
