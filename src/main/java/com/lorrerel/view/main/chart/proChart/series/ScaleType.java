package com.lorrerel.view.main.chart.proChart.series;

/**
 * How prices map to the vertical axis: as they are, as percent change from the first visible bar,
 * logarithmically, or centred on the last price.
 */
public enum ScaleType {
    ABSOLUTE,
    RELATIVE,
    LOG,
    CENTER
}
