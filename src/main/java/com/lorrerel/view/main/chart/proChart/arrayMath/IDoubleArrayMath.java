package com.lorrerel.view.main.chart.proChart.arrayMath;

/**
 * A read-only series of doubles by bar index; indices outside the series read as NaN.
 */
public interface IDoubleArrayMath {
    double get(int index);

    int getCount();

    default int size2() {
        return getCount();
    }

    default int getSize2() {
        return getCount();
    }
}
