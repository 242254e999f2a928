package com.lorrerel.view.main.chart.proChart.series;

import com.lorrerel.profinanceapi.models.types.ContractType;

/**
 * One bar as drawn on screen: its prices and volume, the index of its data in the cash item, and
 * the calendar boundary (day, week, month, year) it starts, if any.
 */
public final class Bar extends TimeParts {
    private int index;
    private double open = Double.NaN;
    private double high = Double.NaN;
    private double low = Double.NaN;
    private double close = Double.NaN;
    private double volume;
    private boolean empty;
    private int dataIndex = -1;
    private ContractType contractType;
    private boolean mainType;
    private boolean marked;
    private ChartPeriod period = ChartPeriod.NONE;

    public Bar(long time) {
        super(time);
    }

    public final double getOpen() {
        return open;
    }

    public final void setOpen(double open) {
        this.open = open;
    }

    public final double getHigh() {
        return high;
    }

    public final void setHigh(double high) {
        this.high = high;
    }

    public final double getLow() {
        return low;
    }

    public final void setLow(double low) {
        this.low = low;
    }

    public final double getClose() {
        return close;
    }

    public final void setClose(double close) {
        this.close = close;
    }

    public final double getVolume() {
        return volume;
    }

    public final void setVolume(double volume) {
        this.volume = volume;
    }

    /** An empty bar holds no data: a padding, filler or out-of-range position. */
    public final boolean isEmpty() {
        return empty;
    }

    public final void setEmpty(boolean empty) {
        this.empty = empty;
    }

    /** The bar's index on the chart, counted like the series' chart indices. */
    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final int getDataIndex() {
        return dataIndex;
    }

    public final void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public final ContractType getContractType() {
        return contractType;
    }

    public final void setContractType(ContractType contractType) {
        this.contractType = contractType;
    }

    public final boolean isMainType() {
        return mainType;
    }

    public final void setMainType(boolean mainType) {
        this.mainType = mainType;
    }

    public final boolean isMarked() {
        return marked;
    }

    public final void setMarked(boolean marked) {
        this.marked = marked;
    }

    public final ChartPeriod getPeriod() {
        return period;
    }

    public final void setPeriod(ChartPeriod period) {
        this.period = period;
    }
}
