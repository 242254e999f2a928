package com.lorrerel.view.main.chart.proChart.indicators

/**
 * SIMPLE fills the whole band with the first background; CLOUD switches between both backgrounds
 * as the lines cross.
 */
enum class EInterLineType {
    SIMPLE, CLOUD
}
