package com.lorrerel.view.main.chart.proChart.dataStores.enums;

/**
 * The averaging a data source applies to its values.
 */
public enum EMovingAverageType {
    SIMPLE,
    EXPONENTIAL,
    MODIFIED,
    LINEAR_WEIGHTED
}
