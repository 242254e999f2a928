/*
 * Draws a Fibonacci retracement: lines joining successive anchors, plus one horizontal line per
 * configured level at a price interpolated between two anchors, each with an optional text label.
 * It also adds settings rows for extending the levels left or right and for the label data format.
 * Drawing and hit-testing share state: drawFib stores each visible level's screen segment in that
 * level's option, and isSelectCheck later tests taps against those stored segments. Subclasses can
 * override levelPoints to choose which anchors the levels are measured between.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingListObject
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PropertyItem
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoints
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.BaseFibonacciDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciDataFormat
import com.lorrerel.view.main.chart.proChart.series.ScaleType
import kotlin.math.min

open class FibonacciRetracementToolView(dataCacheTool: DataCacheTool) : BaseFibonacciToolView(dataCacheTool) {

    /** The anchors the levels are measured between: level 0 at the second one's price, level 100 at the first one's. */
    protected open fun levelPoints(points: ScreenPoints): ScreenPoints = points

    /**
     * Inserts rows at positions 1 to 4 of the parent's list, so the parent must return at least
     * one entry or the first insert throws. The result is parent row 0, extend left, extend right,
     * data format, a padding separator, then the remaining parent rows.
     */
    override fun getProperties(): MutableList<Any> {

        val properties = super.getProperties()
        properties.add(
            1,
            PropertyItem(
                StringManager.instance.getString(R.string.drawing_setting_extend_left),
                {
                    // Each toggle reads as on for its own one-sided ray and for DOUBLE_RAY, so
                    // both toggles show on when the levels extend both ways.
                    dataCacheTool.rayType == DataCacheToolRayType.LEFT_RAY
                            || dataCacheTool.rayType == DataCacheToolRayType.DOUBLE_RAY
                },
                {
                    // The new checked value goes to pressExtendLeft, which decides how it combines
                    // with the current rayType.
                    dataCacheTool.pressExtendLeft(it)
                }
            )
        )
        properties.add(
            2,
            PropertyItem(
                StringManager.instance.getString(R.string.drawing_setting_extend_right),
                {
                    dataCacheTool.rayType == DataCacheToolRayType.RIGHT_RAY
                            || dataCacheTool.rayType == DataCacheToolRayType.DOUBLE_RAY
                },
                {
                    dataCacheTool.pressExtendRight(it)
                }
            )
        )

        // The names and the values both follow the enum's declaration order, so the name at index
        // i labels dataTypes[i].
        val dataTypes = FibonacciDataFormat.values().toMutableList()
        val dataTypeNames = dataTypes.map { it.stringName }

        // If the tool is not a BaseFibonacciDataCacheTool, the list shows NONE and picking an
        // entry has no effect, because the setter uses a safe call.
        properties.add(
            3,
            DrawingListObject(
                StringManager.instance.getString(R.string.drawing_fibonacci_data_format),
                { dataTypeNames },
                { dataTypes },
                { (dataCacheTool as? BaseFibonacciDataCacheTool)?.dataFormat ?: FibonacciDataFormat.NONE},
                { (dataCacheTool as? BaseFibonacciDataCacheTool)?.dataFormat = it }
            )
        )

        properties.add(4, PropertySeparator.PADDING_LINE)

        return properties
    }

    override fun drawFib(
        canvas: Canvas,
        chartWindow: ChartWindow,
        highlight: Boolean
    ) {
        // Drawing is skipped silently when the renderer, chart, series settings or y-scale is
        // missing, or when the tool is not a Fibonacci cache tool.
        val drawingRenderer = chartWindow.drawingRenderer ?: return
        val chart = drawingRenderer.getProChart() ?: return
        val cashItemSeriesSettings = chart.cashItemSeriesSettings ?: return
        val yScale = chartWindow.yScale ?: return

        val tool = dataCacheTool as? BaseFibonacciDataCacheTool ?: return

        val levelsOptions = tool.levelsOptions
        // Indices 0 and 1 are read below, so at least two points are needed.
        val points = levelPoints(dataCacheTool.copyPoints())

        val chartRect = chartWindow.chartRect

        // main diagonal
        val rayType = dataCacheTool.rayType
        // The sign follows anchor order, so levels move up or down depending on which anchor is
        // higher.
        val priceDelta = points[1][1] - points[0][1]
        // Horizontal extents come from the current screen points, while prices come from points.
        // min() and max() throw on an empty list.
        val xs = screenPoints.value.map { it[0] }
        val xLeftMain = xs.min()
        val xDelta = xs.max() - xLeftMain
        // Level lines start at the leftmost anchor and span five times the anchors' horizontal
        // spread, clipped to the chart's right edge. With left 100 and spread 40 they end at 300.
        val xRightMain = min(xLeftMain + 5 * xDelta, chartRect.right.toDouble())

        // The diagonals between successive anchors are never extended, whatever rayType is set.
        for (i in 1 until screenPoints.count) {
            drawLineWithRay(
                canvas,
                chartWindow,
                screenPoints[i - 1][0].toFloat(),
                screenPoints[i - 1][1].toFloat(),
                screenPoints[i][0].toFloat(),
                screenPoints[i][1].toFloat(),
                DataCacheToolRayType.NO_RAY,
                penGeneratix
            )
        }

        // Without the cash scale, prices are mapped as absolute values.
        val scaleType = if (chartWindow.useCashScale) cashItemSeriesSettings.scaleType else ScaleType.ABSOLUTE
        // levels

        levelsOptions.forEach { option ->
            val returnedPoint = points[1][1] - option.level * priceDelta / 100
            // The level price is the second anchor's price minus level percent of priceDelta. With
            // anchors at 100 and 200, level 61.8 gives 138.2. That price is then converted into
            // the active scale before valueToY.
            val y = when(scaleType) {
                ScaleType.ABSOLUTE -> yScale.valueToY(returnedPoint)
                ScaleType.RELATIVE -> yScale.valueToY(cashItemSeriesSettings.relativeScale.convert(returnedPoint))
                ScaleType.LOG -> yScale.valueToY(cashItemSeriesSettings.logScale.convert(returnedPoint))
                else -> 0f
            }
            // Only levels strictly between the chart's top and bottom get a new stored segment and
            // a drawn line. A level outside that range keeps whatever segment it held before.
            if (y > chartRect.top && y < chartRect.bottom)  {
                option.screenPoints = ScreenPoint(listOf(xLeftMain, y.toDouble(), xRightMain))

                drawLineWithRay(
                    canvas,
                    chartWindow,
                    xLeftMain.toFloat(),
                    y,
                    xRightMain.toFloat(),
                    y,
                    rayType,
                    pen,
                    penRay,
                    highlight,
                    penHalo
                )

            }

            // When formatFibonacciText returns null, the level has no label.
            formatFibonacciText(option.level, points = points)?.let { levelText ->

                val xText = when {
                        // xText is only used for the visibility test below. The label itself is
                        // positioned from xLeftMain and xRightMain.
                        xLeftMain > chartRect.left -> xLeftMain
                        chartRect.left < xRightMain -> chartRect.left.toDouble()
                        else -> xRightMain
                    }

                // Labels are skipped while highlighting, when the first two screen points share a
                // y, and when xText is not left of the right edge. This test does not check y
                // against the chart's vertical range.
                if (!highlight && screenPoints[0][1] != screenPoints[1][1] && xText < chartRect.right)  {
                    drawFibonacciText(
                        canvas,
                        chartWindow,
                        levelText,
                        xLeftMain.toFloat(),
                        xRightMain.toFloat(),
                        y,
                        textColor = textPen.color
                    )
                }
            }
        }

    }

    /**
     * Treats each level as a horizontal segment from its stored left x to its stored right x at
     * its stored y, as written by drawFib.
     */
    override fun isSelectCheck(
        x: Float,
        y: Float,
        screenRect: RectF
    ): Boolean {
        val tool = dataCacheTool as? BaseFibonacciDataCacheTool ?: return false
        val levelsOptions = tool.levelsOptions

        levelsOptions?.forEach {item ->
            val isSelected = isSelectedLineWithRay(
                PointF(
                    item.screenPoints[0].toFloat(),
                    item.screenPoints[1].toFloat()
                ),
                PointF(
                    item.screenPoints[2].toFloat(),
                    item.screenPoints[1].toFloat()
                ),
                screenRect,
                x,
                y
            )
            // Returns on the first level that matches, and false when no level matches or there
            // are no level options.
            if (isSelected) return true
        }
        return false
    }
}
