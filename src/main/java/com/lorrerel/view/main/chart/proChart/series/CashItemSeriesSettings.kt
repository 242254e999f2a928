package com.lorrerel.view.main.chart.proChart.series

/**
 * How the main price series is shown: its scale type (with the converter for relative and log
 * scales), whether empty bars are filled in and whether volume is hidden.
 */
class CashItemSeriesSettings {
    var scaleType: ScaleType = ScaleType.ABSOLUTE
    var isFillEmptyBars: Boolean = false
    var isHideVolume: Boolean = false

    val relativeScale = TerceraChartSeriesDataConverter(ScaleType.RELATIVE)
    val logScale = TerceraChartSeriesDataConverter(ScaleType.LOG)

    /** The converter prices pass through before the y scale, or null for an absolute scale. */
    val levelConverter: TerceraChartSeriesDataConverter?
        get() = when (scaleType) {
            ScaleType.RELATIVE -> relativeScale
            ScaleType.LOG -> logScale
            else -> null
        }

    companion object {
        /** Whether the volume toggle of the chart settings applies; off, volume always shows. */
        var isVolumeHidingSupported: Boolean = true
    }
}
