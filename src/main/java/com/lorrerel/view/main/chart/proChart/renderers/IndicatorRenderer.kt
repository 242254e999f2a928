/*
 * Draws one indicator into a chart window: marker lines with optional name plates and axis labels,
 * shaded value ranges, line or histogram series, and two-line bands with the gap between them
 * filled; findMinMax widens the autoscale range so these fit. Each series walk starts at the last
 * on-screen bar, maps every screen bar through findIndex of the cash-item series, less the line's
 * time shift, to a data index, and steps x left by barSpacing. Path, Pen and rectangle fields are
 * scratch objects reused by each draw. windowsNumber, fixed at construction, decides whether the
 * price level converter applies and whether non-positive values are drawn.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.graphics.ColorUtils
import com.lorrerel.colmex.R
import com.lorrerel.utils.DoubleRef
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.enums.IndicatorColor
import com.lorrerel.utils.extensions.formatValue
import com.lorrerel.utils.extensions.getColorAttr
import com.lorrerel.utils.paths.Pen
import com.lorrerel.utils.paths.StringInPlateData
import com.lorrerel.utils.paths.addPointsArea
import com.lorrerel.utils.paths.drawPathLine
import com.lorrerel.utils.paths.drawStringInPlate
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.PlateIndicator
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.indicators.EInterLineType
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries as TerceraChartCashItemSeries
import com.lorrerel.view.main.chart.proChart.series.GetIndexType
import com.lorrerel.view.main.chart.proChart.series.TerceraChartSeriesDataConverter
import com.lorrerel.view.main.chart.proChart.geometry.ChartLabel
import com.lorrerel.view.main.chart.proChart.geometry.LabelPriority
import kotlin.math.abs

/**
 * Takes the indicator whose data sets and marker, range, line and inter-line lists are drawn, and
 * the chart that supplies the context for theme attributes and resources, the main series and the
 * windows.
 */
class IndicatorRenderer (indicatorModule: BaseIndicator, chartBase: ProChart) :
    BaseRenderer(chartBase) {
    var indicator: BaseIndicator = indicatorModule
    var chart: ProChart = chartBase
    override val useInAutoScale: Boolean get() = true
    var invalidState = false

    /**
     * Alpha, 0 to 255 as ColorUtils.setAlphaComponent expects, that replaces the alpha of range
     * fills and of the area between inter-lines; read once from resources in init.
     */
    val backgroundAlpha: Int
    /**
     * Stroke for the separator line drawn along the top edge of the window at the start of draw.
     */
    val gridPen: Pen

    /**
     * Theme colours and sizes are resolved from the chart context on first access, not at
     * construction.
     */
    private val mMarkerNameTextColor by lazy {
        chartBase.context.getColorAttr(
            R.attr.color_chart_markerNameText
        )
    }
    private val mMarkerNameTextBackgroundColor by lazy {
        chartBase.context.getColorAttr(
            R.attr.color_chart_markerNameBackground
        )
    }
    private val mMarkerNameTextSize by lazy {
        chartBase.context.resources.getDimension(R.dimen.chart_scale_text_size)
    }
    /**
     * Pixel offset that findMinMax records against a marker value when that value becomes the new
     * minimum or maximum.
     */
    private val mMarkerTopBottomScaleOffset by lazy {
        chartBase.context.resources.getDimension(R.dimen.chart_indicator_plate_scale_offset)
    }

    /**
     * Scratch objects for marker plates and lines, overwritten before each use and kept as fields
     * so drawing allocates none of them per frame.
     */
    private val indicatorMarkersPointF = PointF()
    private val indicatorMarkersPath = Path()
    private val indicatorMarkersStringInPlateData = StringInPlateData()

    /**
     * Scratch rectangle, fill pen and edge path for range bands, overwritten for every range.
     */
    private val indicatorRangesRectF = RectF()
    private val indicatorRangesPen = Pen()
    private val indicatorRangesPath = Path()

    /**
     * forestPath strokes histogram bars; linePartPen and linePartPath are shared by every
     * drawLinePart call, so the dash style, width and join last set on the pen carry into the next
     * call unless overwritten.
     */
    private val forestPath = Path()
    private val linePartPen = Pen()
    private val linePartPath = Path()

    /**
     * Used by drawInnerBackground for the filled polygon between two lines.
     */
    private val innerBackgroundPath = Path()
    private val innerBackgroundPen = Pen()

    /**
     * Holds a marker's horizontal span; only its left, top and right are read back.
     */
    private val markerLineRectF = RectF()

    /**
     * Zero when separatedWindow is false or no window container exists at construction; otherwise
     * the window count at that moment. Only compared with zero: zero applies the level converter,
     * non-zero lets non-positive values be drawn.
     */
    var windowsNumber: Int = 0

    init {
        backgroundAlpha = chart.context.resources.getInteger(R.integer.chart_background_alpha)
        gridPen = Pen(
            chart.context.getColorAttr(R.attr.color_chart_ScaleGrid),
            chart.context.resources.getDimension(R.dimen.chart_grid_width),
            DashStyle.SOLID,
            false
        )
        // Read once here; later changes to the window list do not update it.
        if (indicator.separatedWindow) {
            windowsNumber = chart.windowContainer?.windows?.size ?: 0
        }
    }

    /**
     * Chooses the band colour for a finished part. SIMPLE always gets up. Otherwise the first
     * index where the two y values differ decides: a larger y in linePart1 (lower on screen, as
     * canvas y grows downward) gives up, a smaller one down; if every pair ties, up. Ties are
     * skipped because parts restarted after a crossing begin with the same point in both lists.
     * Example: tops y 60, 70, 80 and bottoms y 60, 65, 90 tie at 60, then 70 > 65 returns up.
     * linePart1 is indexed up to linePart2's size, so callers pass lists of equal length.
     */
    private fun pickFillColor(
        type: EInterLineType,
        linePart1: ArrayList<PointF>,
        linePart2: ArrayList<PointF>,
        up: Int,
        down: Int
    ): Int {
        if (type == EInterLineType.SIMPLE)
            return up

        for (i in 0 until linePart2.size) {
            if (linePart1[i].y > linePart2[i].y)
                return up
            else if (linePart1[i].y < linePart2[i].y)
                return down
        }

        return up
    }

    private fun drawInnerBackground(
        canvas: Canvas,
        fill: Int,
        linePart1: ArrayList<PointF>,
        linePart2: ArrayList<PointF>
    ) {
        // An empty first line draws nothing. The outline runs along linePart1, back along
        // linePart2 reversed, and closes at linePart1's first point: tops A1 A2 A3 and bottoms B1
        // B2 B3 give A1 A2 A3 B3 B2 B1 A1.
        if (linePart1.size > 0) {
            val area = ArrayList<PointF>()
            area.addAll(linePart1)
            area.addAll(linePart2.reversed())
            area.add(linePart1[0])
            innerBackgroundPath.addPointsArea(area.toTypedArray())
            // Keeps the fill's RGB but replaces its alpha with backgroundAlpha.
            innerBackgroundPen.color = ColorUtils.setAlphaComponent(fill, backgroundAlpha)
            innerBackgroundPen.style = Paint.Style.FILL
            canvas.drawPath(innerBackgroundPath, innerBackgroundPen.paint)
        }
    }

    /**
     * Strokes an open polyline through the given points with the shared linePartPen.
     */
    private fun drawLinePart(
        canvas: Canvas,
        dashStyle: DashStyle,
        path: ArrayList<PointF>,
        color: Int,
        width: Float,
        smooth: Boolean
    ) {
        linePartPath.addPointsArea(path.toTypedArray())
        linePartPen.color = color
        linePartPen.width = width
        linePartPen.dashStyle = dashStyle
        // Round joins are set only here and never reset to another join, so once a smooth part is
        // drawn the shared pen keeps round joins.
        if (smooth) linePartPen.paint.strokeJoin = Paint.Join.ROUND
        canvas.drawPath(linePartPath, linePartPen.paint)
    }

    /**
     * Draws a histogram: for each visible bar with an accepted value, a vertical stroke from the
     * value's y to the y of zeroLine, centred in the bar slot.
     */
    private fun drawForestChart(
        canvas: Canvas,
        window: ChartWindow,
        showWindowValues: Boolean,
        cashItemSeries: TerceraChartCashItemSeries,
        dataSet: DoubleArrayMath?,
        zeroLine: Double,
        pen: IndicatorPen,
        maxBar: Int,
        barsOffset: Int,
        levelConverter: TerceraChartSeriesDataConverter?,
        invalidValue: Double
    ) {
        if (dataSet != null) {
            // Pixel y of zeroLine, the base of every bar; 0f when the window has no scale.
            val yStart = window.yScale?.valueToY(zeroLine) ?: 0f

            if (chart.mainWindow != null) {

                // x of the last screen bar comes from its timestamp; with no bars, no date or no
                // scale nothing is drawn.
                val lastBar = cashItemSeries.screenData.bars.lastOrNull() ?: return
                val dateTime = lastBar.date?.time?.toDouble() ?: return
                val yFirst = window.yScale?.timeToX(dateTime) ?: return

                // Half the bar spacing, added to x to centre each bar: with barSpacing 8 and the
                // last bar at x 400, that bar is stroked at x 404 and the one before it at 396.
                val barsOnScreen = window.barSpacing / 2

                val paint = pen.paint
                val bars = cashItemSeries.screenData.bars

                var x = yFirst
                // Walks screen bars right to left so x can start at the last bar and move left one
                // barSpacing per bar.
                for (i in bars.size - 1 downTo 0) {
                    val barOnScreen = bars[i]
                    // The data index the series holds at the screen bar's index less the time
                    // shift (negative for padding and empty bars, which are skipped).
                    val realBarNumber = cashItemSeries.findIndex(barOnScreen.index - barsOffset, GetIndexType.EXACTLY)
                    val number = dataSet.get(realBarNumber)

                    // Drawn only when the index is found, inside the data set and at or past
                    // maxBar; the value must be positive unless showWindowValues is set, so with
                    // windowsNumber zero a value of 0 or -3 is skipped; and it must differ from
                    // invalidValue and not be NaN. draw passes NaN as invalidValue, and NaN != NaN
                    // is always true, so the isNaN test alone removes gaps.
                    if (realBarNumber < dataSet.size2 &&
                        realBarNumber >= maxBar &&
                        realBarNumber != -1 &&
                        (number > 0 || showWindowValues) &&
                        number != invalidValue &&
                        !number.isNaN()
                    ) {
                        val convertedNumberValue =
                            if (levelConverter != null)
                                levelConverter.convert(number)
                            else
                                number

                        val value = window.yScale?.valueToY(convertedNumberValue) ?: 0f
                        if (!value.isNaN()) {
                            canvas.drawPathLine(
                                forestPath, //Path used to draw
                                paint, //Object with information about line (width, color and styles)
                                x + barsOnScreen,
                                value,
                                x + barsOnScreen,
                                yStart
                            )

                            // Both this branch and the rejection branch below step x one slot
                            // left.
                            x -= window.barSpacing
                        }
                    } else
                        x -= window.barSpacing

                }
            }
        }
    }

    /**
     * Strokes one series as a polyline built right to left, cut into separate parts where values
     * are rejected or where the side data set changes value.
     */
    private fun drawSeriesLine(
        canvas: Canvas,
        dataSet: DoubleArrayMath?,
        dataSet2: DoubleArrayMath?,
        window: ChartWindow,
        showWindowValues: Boolean,
        cashItemSeries: TerceraChartCashItemSeries,
        maxBar: Int,
        zeroLine: Double,
        strokeWidth: Float,
        color: Int,
        dashStyle: DashStyle,
        useRound: Boolean,
        mergeLineParts: Boolean,
        barsOffset: Int,
        levelConverter: TerceraChartSeriesDataConverter?
    ) {

        // No scale, no data set or an empty one draws nothing.
        val yScale = window.yScale ?: return
        val path = ArrayList<PointF>()

        if (dataSet == null || dataSet.size2 == 0) {
            return
        }

        if (chart.mainWindow != null) {

            val lastBar = cashItemSeries.screenData.bars.lastOrNull() ?: return
            val dateTime = lastBar.date?.time?.toDouble() ?: return
            var xFirst = yScale.timeToX(dateTime)
            val barsOnScreen = window.barSpacing / 2.0

            val bars = cashItemSeries.screenData.bars
            for (index in bars.size - 1 downTo 0) {
                val barOnScreen = bars[index]
                val realBarNumber = cashItemSeries.findIndex(barOnScreen.index - barsOffset, GetIndexType.EXACTLY)

                // A screen bar with no data index is skipped but still uses up its slot, and
                // unlike a rejected value it never breaks the line.
                if (realBarNumber < 0) {
                    xFirst -= window.barSpacing
                    continue
                }
                val number = dataSet.get(realBarNumber)

                // Side data set split: if its value at this index differs from its value at the
                // next data index and at least two points are collected, the part so far is drawn
                // and a new one begins here. The last index compares with itself, so it never
                // splits. Example: side values 1, 1, 1, 0 at indices 9 to 6 draw 9 to 7 as one
                // part when index 6 is reached, and 6 starts the next part.
                if (dataSet2 != null &&
                    dataSet2.get(realBarNumber) != (if (dataSet2.size2 > realBarNumber + 1) dataSet2.get(
                        realBarNumber + 1
                    ) else dataSet2.get(realBarNumber)) &&
                    path.size > 1
                ) {
                    drawLinePart(canvas, dashStyle, path, color, strokeWidth, useRound)
                    path.clear()
                }

                // Same acceptance test as the histogram, except the value is compared with
                // zeroLine; draw passes NaN there, so that comparison never rejects anything.
                if (realBarNumber < dataSet.size2 &&
                    realBarNumber >= maxBar &&
                    realBarNumber != -1 &&
                    (number > 0 || showWindowValues) &&
                    number != zeroLine &&
                    !number.isNaN()
                ) {
                    val convertedNumberValue =
                        levelConverter?.convert(number) ?: number

                    val value = window.yScale?.valueToY(convertedNumberValue)
                    // A NaN pixel skips the bar without adding a point or breaking the part.
                    if (value != null && value.isNaN())
                        continue

                    val point = PointF((xFirst + barsOnScreen).toFloat(), value ?: 0.0f)

                    // A point identical to the previous one is dropped, so repeated pixels add no
                    // duplicate vertices.
                    if (path.size != 0) {
                        val lastP = path[path.size - 1]
                        val dx = abs(lastP.x - point.x)
                        val dy = abs(lastP.y - point.y)

                        if (dx > 0 || dy > 0)
                            path.add(point)
                    } else {
                        path.add(point)
                    }

                    xFirst -= window.barSpacing
                } else {
                    // On a rejected value, unless parts are merged, two or more collected points
                    // are drawn as a part and a lone point is discarded, since it has nothing to
                    // connect to. With mergeLineParts the part simply continues across the gap.
                    if (!mergeLineParts && path.size > 1) {
                        drawLinePart(canvas, dashStyle, path, color, strokeWidth, useRound)
                        path.clear()
                    } else if (!mergeLineParts && path.size == 1) {
                        path.clear()
                    }
                    xFirst -= window.barSpacing
                }
            }
            // Draws whatever part remains after the leftmost bar.
            if (path.size > 1)
                drawLinePart(canvas, dashStyle, path, color, strokeWidth, useRound)
        }
    }

    /**
     * Widens minValue and maxValue with one data set's values over screen bar indices from 'from'
     * down to 'to - 1' inclusive, each less barsOffset and mapped through findIndex on the main
     * series. Example: from 120 and to 70 visits j = 120 down to 69, 52 bars. Indices at or past
     * size2 are skipped and values go through levelConverter first. A NaN value changes nothing,
     * since every comparison with NaN is false.
     */
    private fun checkMinMax(
        minValue: DoubleRef,
        maxValue: DoubleRef,
        from: Int,
        to: Int,
        barsOffset: Int,
        indicator: BaseIndicator,
        dataSourceIndex: Int,
        levelConverter: TerceraChartSeriesDataConverter?
    ) {
        val dataSet = indicator.dataSource?.dataSets?.get(dataSourceIndex) ?: return
        // Nothing is checked without a data set or when mainSeries is not a cash-item series.
        val series = chart.mainSeries as? TerceraChartCashItemSeries ?: return
        for (j in from downTo to - 1) {
            val barNumber = series.findIndex(j - barsOffset, GetIndexType.EXACTLY)
            if (barNumber >= dataSet.size2)
                continue
            val value = dataSet.get(barNumber)
            val updatedValue =
                if (levelConverter != null)
                    levelConverter.convert(value)
                else value

            if (updatedValue < minValue.value) {
                minValue.value = updatedValue
            }
            if (updatedValue > maxValue.value) {
                maxValue.value = updatedValue
            }
        }
    }

    /**
     * Draws two indicator lines and fills the area between them.
     * Where the lines cross, the drawn part is closed and the fill colour is picked again.
     */
    fun paintStyledInterLine(
        canvas: Canvas,
        upperArrayPoints: DoubleArrayMath?,
        lowerArrayPoints: DoubleArrayMath?,
        window: ChartWindow,
        cashItemSeries: TerceraChartCashItemSeries,
        drawBegin: Int,
        emptyValue: Double,
        upperPen: IndicatorPen,
        lowerPen: IndicatorPen,
        fillColor1: Int?,
        fillColor2: Int?,
        useRound: Boolean,
        mergeLineParts: Boolean,
        timeShift: NumberMinMax,
        converter: TerceraChartSeriesDataConverter?,
        type: EInterLineType
    ) {

        // No scale, or an empty upper or lower set, draws nothing.
        val yScale = window.yScale ?: return

        if (upperArrayPoints == null ||
            upperArrayPoints.size2 == 0 ||
            lowerArrayPoints == null ||
            lowerArrayPoints.size2 == 0
        ) {
            return
        }

        val series = cashItemSeries.screenData.bars


        val pathTop = ArrayList<PointF>()
        val pathBottom = ArrayList<PointF>()

        if (chart.mainWindow != null) {

            val lastBar = cashItemSeries.screenData.bars.lastOrNull() ?: return
            val dateTime = lastBar.date?.time?.toDouble() ?: return
            var xFirst = yScale.timeToX(dateTime)
            val barsOnScreen = window.barSpacing / 2.0f

            // Fill used when either background colour is null.
            val defaultFillColor = IndicatorColor.COLOR_11.color

            for (index in series.size - 1 downTo 0) {
                val barOnScreen = series[index]
                val realBarNumber = cashItemSeries.findIndex(barOnScreen.index - timeShift.value.toInt(), GetIndexType.EXACTLY)

                // A bar is used when its index is found, at or past drawBegin and inside the upper
                // set; the lower set is read at the same index.
                if (realBarNumber < upperArrayPoints.size2 &&
                    realBarNumber >= drawBegin &&
                    realBarNumber != -1
                ) {
                    var numberUpper = upperArrayPoints.get(realBarNumber)
                    var numberLower = lowerArrayPoints.get(realBarNumber)

                    if (converter != null) {
                        numberUpper = converter.convert(numberUpper)
                        numberLower = converter.convert(numberLower)
                    }

                    val yTop = yScale.valueToY(numberUpper)
                    val yBottom = yScale.valueToY(numberLower)

                    // Bars whose top or bottom pixel is NaN add no points and leave the current
                    // part open.
                    if (!yTop.isNaN() && !yBottom.isNaN()) {
                        val pointTop = PointF((xFirst + barsOnScreen).toFloat(), yTop)
                        val pointBottom = PointF((xFirst + barsOnScreen).toFloat(), yBottom)
                        // The crossing test needs a previous pair of points, so the first pair of
                        // a part is simply added.
                        if (pathTop.size > 0) {
                            val lastTop = pathTop.last()
                            val lastBottom = pathBottom.last()

                            // Intersection point of the last upper and lower segments
                            var x1 = lastTop.x
                            var y1 = lastTop.y
                            var x2 = pointTop.x
                            var y2 = pointTop.y

                            var x3 = lastBottom.x
                            var y3 = lastBottom.y
                            var x4 = pointBottom.x
                            var y4 = pointBottom.y

                            // a, c, d, e and f are coefficients of the two infinite lines through
                            // the segments: (y1 - y2)x + a*y = e and d*x + c*y = f; solving both
                            // gives x01 and y01. Example: top from (100, 50) to (90, 70), bottom
                            // from (100, 70) to (90, 50): a = c = -10, d = 20, e = -2500, f =
                            // 1300, so x01 = -3800 / -40 = 95 and y01 = (1300 - 1900) / -10 = 60.
                            // Parallel segments or c = 0 divide by zero, which on Float gives
                            // Infinity or NaN, not an exception.
                            val a = x2 - x1
                            val c = x4 - x3
                            val d = y3 - y4

                            val e = x2 * y1 - x1 * y2
                            val f = x4 * y3 - x3 * y4

                            val x01 = (e - a / c * f) / (y1 - y2 - a * d / c)
                            val y01 = (f - d * x01) / c

                            // The solved point is compared with the segment end coordinates, each
                            // bound widened by one pixel. && binds tighter than ||, so the
                            // condition is three alternatives joined by ||: the first ends at the
                            // y4 test, the second at the x4 test that follows the x1 to x2 check,
                            // the third is the final x3 to x4 check. NaN coordinates fail every
                            // comparison.
                            if ((y01 <= y1 + 1f && y01 >= y2 - 1f || y01 >= y1 - 1f && y01 <= y2 + 1f) &&
                                y01 <= y3 + 1f && y01 >= y4 - 1f ||
                                y01 >= y3 - 1f && y01 <= y4 + 1f &&
                                (x01 <= x1 + 1f && x01 >= x2 - 1f || x01 >= x1 - 1f && x01 <= x2 + 1f) &&
                                x01 <= x3 + 1f && x01 >= x4 - 1f ||
                                x01 >= x3 - 1f && x01 <= x4 + 1f
                            ) {
                                // At a crossing the shared point closes both lines, the part is
                                // filled and stroked, and both lists restart from that point so
                                // the next part begins exactly at the crossing.
                                val intersectionPoint = PointF(x01, y01)
                                pathTop.add(intersectionPoint)
                                pathBottom.add(intersectionPoint)

                                val upperBG = fillColor1 ?: defaultFillColor
                                val lowerBG = fillColor2 ?: defaultFillColor

                                drawInnerBackground(
                                    canvas,
                                    pickFillColor(type, pathTop, pathBottom, upperBG, lowerBG),
                                    pathTop,
                                    pathBottom
                                )
                                drawLinePart(
                                    canvas,
                                    upperPen.dashStyle,
                                    pathTop,
                                    upperPen.color,
                                    upperPen.lineWidth.dpWidth,
                                    useRound
                                )
                                drawLinePart(
                                    canvas,
                                    lowerPen.dashStyle,
                                    pathBottom,
                                    lowerPen.color,
                                    lowerPen.lineWidth.dpWidth,
                                    useRound
                                )

                                pathTop.clear()
                                pathBottom.clear()

                                pathTop.add(intersectionPoint)
                                pathBottom.add(intersectionPoint)
                            }
                        }

                        pathTop.add(pointTop)
                        pathBottom.add(pointBottom)

                        xFirst -= window.barSpacing
                    }
                } else {
                    // A rejected bar closes the band when parts are not merged; the colour comes
                    // from the last pair only, fillColor1 when the top line's last y is greater
                    // than the bottom's, else fillColor2, without consulting type.
                    if (!mergeLineParts && pathTop.size > 1) {
                        val upperBG = if (pathTop.last().y > pathBottom.last().y) fillColor1 else fillColor2
                        drawInnerBackground(canvas,  //Canvas used to draw
                            upperBG ?: defaultFillColor,
                            pathTop,
                            pathBottom
                        )
                        drawLinePart(
                            canvas,
                            upperPen.dashStyle,
                            pathTop,
                            upperPen.color,
                            upperPen.lineWidth.dpWidth,
                            useRound
                        )
                        drawLinePart(
                            canvas,
                            lowerPen.dashStyle,
                            pathBottom,
                            lowerPen.color,
                            lowerPen.lineWidth.dpWidth,
                            useRound
                        )

                        pathTop.clear()
                        pathBottom.clear()
                    }
                    // x moves one slot left whether or not the part was closed.
                    xFirst -= window.barSpacing
                }
            }
            // Finishes the band left over after the leftmost bar, with the colour chosen by
            // pickFillColor.
            if (pathTop.size > 1) {
                val upperBG = fillColor1 ?: defaultFillColor
                val lowerBG = fillColor2 ?: defaultFillColor

                drawInnerBackground(
                    canvas,  //Canvas used to draw
                    pickFillColor(
                        type,
                        pathTop,
                        pathBottom,
                        upperBG,
                        lowerBG
                    ),
                    pathTop,
                    pathBottom
                )
                drawLinePart(
                    canvas,
                    upperPen.dashStyle,
                    pathTop,
                    upperPen.color,
                    upperPen.lineWidth.dpWidth,
                    useRound
                )
                drawLinePart(
                    canvas,
                    lowerPen.dashStyle,
                    pathBottom,
                    lowerPen.color,
                    lowerPen.lineWidth.dpWidth,
                    useRound
                )
            }
        }
    }

    /**
     * Draws, clipped to the window, in this order: separator line, markers, ranges, plain and
     * histogram lines, then bands, so later items paint over earlier ones.
     */
    override fun draw(
        layer: ViewLayer,
        canvas: Canvas,
        window: ChartWindow?,
        windowsContainer: WindowContainer?
    ) {
        if (window == null)
            return

        // We can't draw anything without main series
        val series = chart.mainPriceRenderer?.cashItemSeries ?: return
        // The price level converter applies only when windowsNumber is zero; otherwise raw values
        // are drawn.
        val levelConverter = if (windowsNumber == 0) chart.cashItemSeriesSettings.levelConverter else null

        // save and clipRect pair with the restore at the end, so the clip does not reach later
        // drawing on this canvas.
        canvas.save()
        canvas.clipRect(window.clipRect)
        canvas.drawLine(
            window.rect.left,
            window.rect.top,
            window.rect.width(),
            window.rect.top,
            gridPen.paint
        )
        for (marker in indicator.indicatorMarkers) {
            if (!marker.isVisible)
                continue

            // Without a scale the marker is skipped.
            val value = window.yScale?.valueToY(marker.value.toDouble()) ?: continue
            if (marker.isShowLineNames) {
                // Indexed assignment calls PointF.set(x, y): the plate anchors at the clip's right
                // edge on the marker's y.
                indicatorMarkersPointF[window.clipRect.right] = value
                canvas.drawStringInPlate(
                    indicatorMarkersStringInPlateData,  //Object with plate information (height, width, etc)
                    marker.name,  //String to be drawn
                    indicatorMarkersPointF,  //Coordinates of target point
                    mMarkerNameTextColor,  //Color of text
                    mMarkerNameTextSize,  //Text size in pixels
                    mMarkerNameTextBackgroundColor
                )
            }

            // Calls RectF.set(left, top, right, bottom) with top equal to bottom, a zero-height
            // span across the clip at the marker's y.
            markerLineRectF[window.clipRect.left, value, window.clipRect.right] = value

            canvas.drawPathLine(
                indicatorMarkersPath,  //Path used to draw
                marker.pen.paint,  //Object with information about line (width, color and styles)
                markerLineRectF.left,
                markerLineRectF.top,
                markerLineRectF.right,
                markerLineRectF.top
            )

            if (marker.isShowLineMarker) {
                // Adds an axis label with INDICATOR priority, the marker pen's colour and the
                // value formatted with the indicator's precision.
                val chartLine = ChartLabel(
                    LabelPriority.INDICATOR,
                    marker.value.toDouble(),
                    marker.pen.color,
                    marker.value.formatValue(indicator.precision)
                )
                window.labels.add(chartLine)
            }
        }

        // Draw Range Lines
        for (indicatorRange in indicator.indicatorRanges) {
            // Orders the two range values; the larger gives the smaller y, since canvas y grows
            // downward, so maxY is the rectangle's top. Without a scale both fall back to y 0.
            val minLine = Math.min(
                indicatorRange.upperValue.value.toDouble(),
                indicatorRange.lowerValue.value.toDouble()
            )
            val maxLine = Math.max(
                indicatorRange.upperValue.value.toDouble(),
                indicatorRange.lowerValue.value.toDouble()
            )
            val minY: Float = window.yScale?.valueToY(minLine) ?: 0f
            val maxY: Float = window.yScale?.valueToY(maxLine) ?: 0f
            indicatorRangesRectF[window.clipRect.left, maxY, window.clipRect.right] = minY
            // The fill uses the range background colour with backgroundAlpha.
            indicatorRangesPen.color = ColorUtils.setAlphaComponent(indicatorRange.background.color, backgroundAlpha)
            indicatorRangesPen.style = Paint.Style.FILL
            canvas.drawRect(indicatorRangesRectF, indicatorRangesPen.paint)
            // The top edge takes the pen of the larger value, upperPen unless upper is below
            // lower; the bottom edge takes the pen of the smaller, and when the values are equal
            // both edges use upperPen.
            canvas.drawPathLine(
                indicatorRangesPath,  //Path used to draw
                if (indicatorRange.upperValue.value.toDouble() < indicatorRange.lowerValue.value.toDouble()) indicatorRange.lowerPen.paint else indicatorRange.upperPen.paint,  //Object with information about line (width, color and styles)
                indicatorRangesRectF.left,
                indicatorRangesRectF.top,
                indicatorRangesRectF.right,
                indicatorRangesRectF.top
            )
            canvas.drawPathLine(
                indicatorRangesPath,  //Path used to draw
                if (indicatorRange.upperValue.value.toDouble() > indicatorRange.lowerValue.value.toDouble()) indicatorRange.lowerPen.paint else indicatorRange.upperPen.paint,  //Object with information about line (width, color and styles)
                indicatorRangesRectF.left,
                indicatorRangesRectF.bottom,
                indicatorRangesRectF.right,
                indicatorRangesRectF.bottom
            )
        }
        for (indicatorLine in indicator.indicatorLines) {
            // The optional side data set goes to drawSeriesLine, which splits the line where its
            // value changes; histograms ignore it.
            val sideSourceIndex = indicatorLine.sideSourceIndex
            val dataSetReset: DoubleArrayMath? =
                if (sideSourceIndex != null)
                    indicator.dataSource?.dataSets?.get(sideSourceIndex)
                else
                    null

            if (indicatorLine.isHistogram) {
                val dataSet = indicator.dataSource?.dataSets?.get(indicatorLine.dataSourceIndex)
                // Histograms show non-positive values only when windowsNumber is non-zero; they
                // start at bar 0 and skip the level converter.
                val reset = windowsNumber != 0
                drawForestChart(
                    canvas,
                    window,
                    reset,
                    series,
                    dataSet,
                    indicatorLine.zeroLine,
                    indicatorLine.pen,
                    0,
                    indicatorLine.timeShift.value.toInt(),
                    null,
                    Double.NaN
                )
            } else {
                val dataSet = indicator.dataSource?.dataSets?.get(indicatorLine.dataSourceIndex)

                // Lines start at bar 0, use round joins, break at rejected values, and use the
                // level converter when windowsNumber is zero.
                drawSeriesLine(
                    canvas,
                    dataSet,
                    dataSetReset,
                    window,
                    windowsNumber != 0,
                    series,
                    0,
                    Double.NaN,
                    indicatorLine.pen.lineWidth.dpWidth,
                    indicatorLine.pen.color,
                    indicatorLine.pen.dashStyle,
                    true,
                    false,
                    indicatorLine.timeShift.value.toInt(),
                    levelConverter
                )
            }
        }

        for (indicatorInterLine in indicator.indicatorInterLines) {
            val upperDataSet = indicator.dataSource?.dataSets?.get(indicatorInterLine.dataSourceUpperIndex)
            val lowerDataSet = indicator.dataSource?.dataSets?.get(indicatorInterLine.dataSourceLowerIndex)

            // Bands use background1 and background2 as the two fill colours, start at bar 0 and
            // break at rejected bars.
            paintStyledInterLine(
                canvas,
                upperDataSet,
                lowerDataSet,
                window,
                series,
                0,
                Double.NaN,
                indicatorInterLine.upperPen,
                indicatorInterLine.lowerPen,
                indicatorInterLine.background1.color,
                indicatorInterLine.background2.color,
                true,
                false,
                indicatorInterLine.timeShift,
                levelConverter,
                indicatorInterLine.type
            )
        }
        canvas.restore()
    }

    /**
     * Widens min and max to fit this indicator and returns true; returns false without a data
     * source, price series or main window. The incoming values are only pushed outward, never
     * narrowed.
     */
    override fun findMinMax(
        min: DoubleRef,
        max: DoubleRef,
        topOffsets: MutableMap<Double, Float>,
        bottomOffsets: MutableMap<Double, Float>,
        window: ChartWindow) : Boolean{
        if (indicator.dataSource == null)
            return false
        // We can't compute anything without main series
        val series = chart.mainPriceRenderer?.cashItemSeries ?: return false
        val mainWindow = chart.mainWindow ?: return false
        // Visible span as bar indices: minBar is the window's bottom and maxBar is bottom minus
        // height; checkMinMax walks from minBar down to maxBar - 1.
        val minBar = mainWindow.bottom.toInt()
        val maxBar: Int = (mainWindow.bottom - mainWindow.height).toInt()
        val levelConverter = if (windowsNumber == 0) series.settings.levelConverter else null


        // Visible markers count toward the range, and a marker that becomes the new extreme also
        // records mMarkerTopBottomScaleOffset under that value. Markers are scanned before series
        // data, so such an entry stays even if a series value later goes beyond it.
        for (indicatorMarker in indicator.indicatorMarkers) {
            if (!indicatorMarker.isVisible)
                continue

            if (indicatorMarker.value.toDouble() < min.value) {
                min.value = indicatorMarker.value.toDouble()
                val pair = Pair(min.value, mMarkerTopBottomScaleOffset)
                bottomOffsets += pair
            }
            if (indicatorMarker.value.toDouble() > max.value) {
                max.value = indicatorMarker.value.toDouble()
                val pair = Pair(max.value, mMarkerTopBottomScaleOffset)
                topOffsets += pair
            }
        }
        // Each line's own time shift selects the data indices, as when it is drawn.
        for (indicatorLine in indicator.indicatorLines) {
            checkMinMax(
                min,
                max,
                minBar,
                maxBar,
                indicatorLine.timeShift.value.toInt(),
                indicator,
                indicatorLine.dataSourceIndex,
                levelConverter
            )
        }
        // Both edges of each band count toward the range.
        for (indicatorInterLine in indicator.indicatorInterLines) {
            checkMinMax(
                min,
                max,
                minBar,
                maxBar,
                indicatorInterLine.timeShift.value.toInt(),
                indicator,
                indicatorInterLine.dataSourceUpperIndex,
                levelConverter
            )
            checkMinMax(
                min,
                max,
                minBar,
                maxBar,
                indicatorInterLine.timeShift.value.toInt(),
                indicator,
                indicatorInterLine.dataSourceLowerIndex,
                levelConverter
            )
        }
        // Both range values count toward min and max, in whichever order upper and lower are set,
        // without adding offsets.
        for (indicatorRange in indicator.indicatorRanges) {
            if (indicatorRange.lowerValue.value.toDouble() < min.value) min.value =
                indicatorRange.lowerValue.value.toDouble()
            if (indicatorRange.upperValue.value.toDouble() < min.value) min.value =
                indicatorRange.upperValue.value.toDouble()
            if (indicatorRange.lowerValue.value.toDouble() > max.value) max.value =
                indicatorRange.lowerValue.value.toDouble()
            if (indicatorRange.upperValue.value.toDouble() > max.value) max.value =
                indicatorRange.upperValue.value.toDouble()
        }
        return true
    }

    /**
     * Builds a new PlateIndicator for this renderer on each call.
     */
    fun plateFactory() : PlateIndicator {
        return PlateIndicator(chart.context, this)
    }
}
