package com.lorrerel.view.main.chart.proChart.geometry;

/**
 * Which price-scale label wins where labels overlap: earlier constants are kept over later ones.
 */
public enum LabelPriority {
    BID_ASK,
    INDICATOR,
    LOW_PRIORITY
}
