/*
 * Draws the main price bars and reports their value range, both from the series' screen data.
 * findMinMax first refreshes that screen data for the window's visible bars and then returns its
 * lowest low and highest high, so draw shows the bars loaded by the latest findMinMax. draw walks
 * the bars from newest to oldest, right to left. The last bar's x comes from createOffset, which
 * turns a fractional right bar index into a pixel shift. Line-like styles are collected into one
 * shared path and stroked once at the end.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.lorrerel.colmex.R
import com.lorrerel.utils.DoubleRef
import com.lorrerel.utils.extensions.getColorAttr
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.geometry.TerceraChartDrawingType
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

/**
 * Draws the chart's bars in its drawing style (candles, bars, line, dots, histogram, area) and
 * sets the main window's value range from the bars on screen. Rising bars use the positive
 * colour, falling ones the negative colour.
 */
class MainPriceRenderer(chartBase: ChartBase) : BaseRenderer(chartBase) {
    /**
     * Bars are read from this series' screenData; with no series, findMinMax returns false and
     * draw draws nothing.
     */
    var cashItemSeries: CashItemSeries? = null
    val series: CashItemSeries? get() = cashItemSeries

    override val useInAutoScale: Boolean get() = true

    private val upPaint = Paint().apply {
        isAntiAlias = true
        color = chartBase.context.getColorAttr(R.attr.color_number_positive)
    }
    private val downPaint = Paint().apply {
        isAntiAlias = true
        color = chartBase.context.getColorAttr(R.attr.color_number_negative)
    }
    private val linePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = chartBase.context.resources.getDimension(R.dimen.chart_grid_width) * 2
        color = chartBase.context.getColorAttr(R.attr.color_chart_BarsSolid)
    }
    /**
     * Reset and reused by every draw call for the line, area and dots-line styles.
     */
    private val path = Path()

    /** Refreshes the series' bars on screen for the window's visible bar range. */
    private fun fillScreenData(window: ChartWindow) {
        val series = cashItemSeries ?: return
        val right = window.rightBarIndex
        // For rightBarIndex 10.3 and 5 visible bars, from is floor(5.3) = 5 and to is ceil(10.3) -
        // 1 = 10, so bars 5 to 10 are filled.
        val from = floor(right - window.visibleBarsCount).toInt()
        val to = ceil(right).toInt() - 1
        if (to >= from) series.fillCandles(from, to, chartBase.symbol)
    }

    override fun findMinMax(min: DoubleRef, max: DoubleRef, topOffsets: MutableMap<Double, Float>,
                            bottomOffsets: MutableMap<Double, Float>, window: ChartWindow): Boolean {
        fillScreenData(window)
        val screenData = cashItemSeries?.screenData ?: return false
        // These extremes are the starting values when no bar has been seen, so the window gets no
        // range from this renderer.
        if (screenData.minLow == Double.MAX_VALUE || screenData.maxHigh == -Double.MAX_VALUE) return false
        // Min and max are set to the on-screen low and high.
        min.value = screenData.minLow
        max.value = screenData.maxHigh
        return true
    }

    override fun draw(layer: ViewLayer, canvas: Canvas, window: ChartWindow?, windowsContainer: WindowContainer?) {
        window ?: return
        val yScale = window.yScale ?: return
        val bars = cashItemSeries?.screenData?.bars ?: return
        val drawingType = (chartBase as? ProChart)?.drawingType ?: TerceraChartDrawingType.CHART_STYLE_CANDLES
        val step = window.barSpacing
        // The body takes 70% of the bar spacing and is never thinner than one pixel.
        val bodyWidth = max(1f, step * 0.7f)
        // Starts one bar in from the right edge, shifted by the fractional-scroll offset.
        var left = window.rect.right - step + createOffset(window).x
        path.reset()
        var first = true
        var firstX = 0f
        var lastX = 0f
        // Going from the last bar backwards matches left moving one step left on each pass.
        for (i in bars.indices.reversed()) {
            val bar = bars[i]
            val center = left + step / 2
            // Bars that are empty or have a NaN close are skipped, but left still moves on, so the
            // bars after a gap stay in their columns.
            if (!bar.isEmpty && !bar.close.isNaN()) {
                val paint = if (bar.close >= bar.open) upPaint else downPaint
                val yClose = yScale.valueToY(bar.close)
                when (drawingType) {
                    TerceraChartDrawingType.CHART_STYLE_CANDLES -> {
                        canvas.drawLine(center, yScale.valueToY(bar.high), center, yScale.valueToY(bar.low), paint)
                        val yOpen = yScale.valueToY(bar.open)
                        // The bottom is kept at least one pixel below the top, so a bar with open
                        // equal to close still shows as a thin line.
                        canvas.drawRect(center - bodyWidth / 2, min(yOpen, yClose), center + bodyWidth / 2,
                            max(max(yOpen, yClose), min(yOpen, yClose) + 1f), paint)
                    }
                    TerceraChartDrawingType.CHART_STYLE_BAR -> {
                        canvas.drawLine(center, yScale.valueToY(bar.high), center, yScale.valueToY(bar.low), paint)
                        canvas.drawLine(center - bodyWidth / 2, yScale.valueToY(bar.open), center, yScale.valueToY(bar.open), paint)
                        canvas.drawLine(center, yClose, center + bodyWidth / 2, yClose, paint)
                    }
                    TerceraChartDrawingType.CHART_STYLE_HISTOGRAM ->
                        canvas.drawRect(center - bodyWidth / 2, yClose, center + bodyWidth / 2, window.rect.bottom, paint)
                    TerceraChartDrawingType.CHART_STYLE_DOTS ->
                        canvas.drawCircle(center, yClose, max(1.5f, bodyWidth / 4), linePaint)
                    else -> {
                        // The path runs right to left: firstX is the rightmost point and lastX the
                        // leftmost.
                        if (first) {
                            path.moveTo(center, yClose)
                            firstX = center
                        } else {
                            path.lineTo(center, yClose)
                        }
                        if (drawingType == TerceraChartDrawingType.CHART_STYLE_DOTS_LINE)
                            canvas.drawCircle(center, yClose, max(1.5f, bodyWidth / 4), linePaint)
                        first = false
                        lastX = center
                    }
                }
            }
            left -= step
        }
        if (!first) {
            if (drawingType == TerceraChartDrawingType.CHART_STYLE_AREA) {
                // The area is a copy of the line path, closed down to the window bottom, so the
                // stroked line is drawn on top of it.
                val area = Path(path)
                area.lineTo(lastX, window.rect.bottom)
                area.lineTo(firstX, window.rect.bottom)
                area.close()
                // An alpha of 60 out of 255 keeps the fill light.
                val fill = Paint(linePaint).apply { style = Paint.Style.FILL; alpha = 60 }
                canvas.drawPath(area, fill)
            }
            canvas.drawPath(path, linePaint)
        }
    }

    companion object {
        /** The offset of the window's last bar on screen, from its fractional right bar index. */
        fun createOffset(window: ChartWindow): ChartOffset {
            // For rightBarIndex 10.3 and spacing 10, last is 10 and the offset is 10 × (1 − 0.3) =
            // 7. A whole index such as 10.0 gives last 9 and an offset of 0.
            val right = window.rightBarIndex
            val last = ceil(right) - 1
            return ChartOffset((window.barSpacing * (1 - (right - last))).toFloat())
        }
    }
}
