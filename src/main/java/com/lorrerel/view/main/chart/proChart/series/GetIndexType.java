package com.lorrerel.view.main.chart.proChart.series;

/**
 * How a series looks up a bar index: EXACTLY returns the stored entry, markers included; NEXT
 * walks forward to the next entry that holds data.
 */
public enum GetIndexType {
    EXACTLY,
    NEXT
}
