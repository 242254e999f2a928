package com.lorrerel.view.main.chart.proChart;

/**
 * The value of a bar a chart series reads: its open time, close time, prices or volume.
 */
public enum ChartIndexField {
    TIME_INDEX,
    TIME_CLOSE_INDEX,
    OPEN_INDEX,
    HIGH_INDEX,
    LOW_INDEX,
    CLOSE_INDEX,
    VOLUME_INDEX
}
