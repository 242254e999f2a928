/*
 * Draws a Fibonacci phi channel from three anchor points held in screenPoints. The first two
 * points set the base line and the third sets the channel width. drawFib draws the two connecting
 * lines, finds the perpendicular distance of the third point from the base line, and lays one
 * parallel line per level, offset in multiples of that distance. It stores each level's drawn
 * segment on its level options, and isSelectCheck later reads those segments for hit testing, so a
 * draw pass must run before selection checks. getProperties inserts ray and data-format settings
 * into the parent's property list.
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
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.BaseFibonacciDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciDataFormat
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciPhiChannelDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.sqrt

/**
 * Requires screenPoints to hold at least three points with x and y at indices 0 and 1.
 */
open class FibonacciPhiChannelToolView(dataCacheTool: DataCacheTool) : BaseFibonacciToolView(dataCacheTool) {

    override fun drawFib(canvas: Canvas, ww: ChartWindow, highlight: Boolean) {
        val tool = dataCacheTool as? FibonacciPhiChannelDataCacheTool ?: return
        val levelsOptions = tool.levelsOptions
        val rayType = tool.rayType

        val x1 = screenPoints[0][0].toFloat()
        val y1 = screenPoints[0][1].toFloat()
        val x2 = screenPoints[1][0].toFloat()
        val y2 = screenPoints[1][1].toFloat()
        val x3 = screenPoints[2][0].toFloat()
        val y3 = screenPoints[2][1].toFloat()

        // The base line follows the tool's ray setting, while the second segment from point 2 to
        // point 3 is never extended.
        ToolView.drawLineWithRay(canvas, ww, x1, y1, x2, y2, rayType, penGeneratix)
        ToolView.drawLineWithRay(canvas, ww, x2, y2, x3, y3, DataCacheToolRayType.NO_RAY, penGeneratix)

        val distance13 = sqrt((y3 - y1) * (y3 - y1) + (x3 - x1) * (x3 - x1))
        val distance23 = sqrt((y3 - y2) * (y3 - y2) + (x3 - x2) * (x3 - x2))
        val distance12 = sqrt((y1 - y2) * (y1 - y2) + (x1 - x2) * (x1 - x2))
        // Foot of the perpendicular from the third point onto the base line, as an offset from the third point
        val x = (distance12 * distance12 + distance13 * distance13 - distance23 * distance23) / (2 * distance12)
        // k is the remaining length from the foot to the second point, so xWithK equals distance12
        // and the next lines interpolate the foot between the first two points.
        val k = distance12 - x
        val xWithK = x + k
        val xp = (x * x2 + k * x1) / xWithK - x3
        // Shifts the first point by the vector from the foot to the third point, which places it
        // on the parallel line through the third point.
        val xp1 = x1 - xp
        val yp = (x * y2 + k * y1) / xWithK - y3
        val yp1 = y1 - yp

        // When the third point lies on the base line there is no channel width, so only the two
        // connecting lines are drawn.
        if (!(abs(xp) > 0.000001 || abs(yp) > 0.000001)) return

        // This is the distance between the first point and its shifted copy, which equals the
        // perpendicular height of the third point above the base line.
        val channelLineLevel = sqrt((xp1 - x1) * (xp1 - x1) + (yp1 - y1) * (yp1 - y1))
        levelsOptions.forEach { levelOptions ->
            val fibLineStyle = getFibLineStyle(highlight, levelOptions)
            val levelDistance1 = levelOptions.level.toFloat() * channelLineLevel
            val levelDistance2 = channelLineLevel - levelDistance1
            val levelDistanceWithK = levelDistance1 + levelDistance2
            // Simplifies to x1 + level * (xp1 - x1). The divisor equals channelLineLevel, which is
            // non-zero after the check above.
            val levelX1 = if (levelDistanceWithK != 0f) (levelDistance1 * xp1 + levelDistance2 * x1) / levelDistanceWithK else 0f
            val levelY1 = if (levelDistanceWithK != 0f) (levelDistance1 * yp1 + levelDistance2 * y1) / levelDistanceWithK else 0f
            val levelX2 = levelX1 + (x2 - x1)
            // Keeps the level parallel to the base by applying the base slope over the same
            // horizontal span.
            val levelY2 = if (x2 - x1 != 0f) levelY1 + ((levelX2 - levelX1) * (y2 - y1) / (x2 - x1)) else 0f

            val ldxp = x1 - xp1
            val ldyp = y1 - yp1
            // Adding the full channel offset puts level 0 on the third point's parallel and level
            // -1 on the base line. For example, with points (0,0), (10,0) and (5,4), the height is
            // 4, and level 0.5 is drawn at y = 2 + 4 = 6.
            val levelX1Draw = levelX1 - ldxp
            val levelX2Draw = levelX2 - ldxp
            val levelY1Draw = levelY1 - ldyp
            val levelY2Draw = levelY2 - ldyp

            // Stored in the order start x, start y, end x, end y, which is the order isSelectCheck
            // reads.
            levelOptions.screenPoints = ScreenPoint(mutableListOf(levelX1Draw.toDouble(), levelY1Draw.toDouble(), levelX2Draw.toDouble(), levelY2Draw.toDouble()))

            ToolView.drawLineWithRay(canvas, ww, levelX1Draw, levelY1Draw, levelX2Draw, levelY2Draw, rayType, fibLineStyle.pen, penRay, highlight, penHalo)

            formatFibonacciText(levelOptions.level, points = dataCacheTool.points)?.let {
                // The label sits at the level's start point and is rotated to the base line's
                // angle in degrees.
                drawFibonacciText(canvas, ww, it, levelX1Draw, levelX1Draw, levelY1Draw, Math.toDegrees(atan((y2 - y1) / (x2 - x1)).toDouble()).toFloat(), fibLineStyle.levelColor)
            }
        }
    }

    override fun drawSelection(canvas: Canvas, ww: ChartWindow) {
        // Adds a handle on each of the three anchor points after the parent's selection drawing.
        super.drawSelection(canvas, ww)
        drawPoint(canvas, ww, screenPoints[0][0].toFloat(), screenPoints[0][1].toFloat())
        drawPoint(canvas, ww, screenPoints[1][0].toFloat(), screenPoints[1][1].toFloat())
        drawPoint(canvas, ww, screenPoints[2][0].toFloat(), screenPoints[2][1].toFloat())
    }

    override fun getProperties(): MutableList<Any> {
        val properties = super.getProperties()

        // Inserting at fixed indices 1 to 4 assumes the parent list already has at least one
        // entry. Each insertion shifts the later items down.
        properties.add(1,
            PropertyItem(
                StringManager.getString(R.string.drawing_setting_extend_left),
                { dataCacheTool.rayType == DataCacheToolRayType.LEFT_RAY || dataCacheTool.rayType == DataCacheToolRayType.DOUBLE_RAY },
                { isLeft ->
                    dataCacheTool.pressExtendLeft(isLeft)
                }
            )
        )

        properties.add(2,
            PropertyItem(
                StringManager.getString(R.string.drawing_setting_extend_right),
                { dataCacheTool.rayType == DataCacheToolRayType.RIGHT_RAY || dataCacheTool.rayType == DataCacheToolRayType.DOUBLE_RAY },
                {
                    dataCacheTool.pressExtendRight(it)
                }
            )
        )
        // Only these two formats are offered here. The keys and entries lists stay index-aligned
        // because one is mapped from the other.
        val dataFormatEntries = mutableListOf(FibonacciDataFormat.NONE, FibonacciDataFormat.PERCENT)
        val dataFormatKeys = dataFormatEntries.map { it.stringName }
        properties.add(3,
            DrawingListObject(
                StringManager.getString(R.string.drawing_fibonacci_data_format),
                {
                    dataFormatKeys
                },
                {
                    dataFormatEntries
                },
                {
                    val tool = dataCacheTool as? FibonacciPhiChannelDataCacheTool
                    // Falls back to NONE when the cache tool is not a phi channel tool. In that
                    // case the setter below does nothing.
                    tool?.dataFormat ?: FibonacciDataFormat.NONE
                },
                {
                    val tool = dataCacheTool as? FibonacciPhiChannelDataCacheTool
                    tool?.dataFormat = it
                }
            )
        )

        properties.add(4, PropertySeparator.PADDING_LINE)
        return properties
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        val tool = dataCacheTool as? BaseFibonacciDataCacheTool ?: return false
        val levelsOptions = tool.levelsOptions ?: return false

        // Checks level lines first, using the segments stored during the last drawFib pass. If a
        // level has not been drawn yet, its screenPoints may not hold four values.
        levelsOptions.forEach { levelOptions ->
            if (isSelectedLineWithRay(PointF(levelOptions.screenPoints[0].toFloat(), levelOptions.screenPoints[1].toFloat()), PointF(levelOptions.screenPoints[2].toFloat(), levelOptions.screenPoints[3].toFloat()), screenRect, x, y))
                return true
        }

        // The segment from point 2 to point 3 is checked here. Everything else falls through to
        // the parent check.
        if (isSelectedLineWithRay(PointF(screenPoints[1][0].toFloat(), screenPoints[1][1].toFloat()), PointF(screenPoints[2][0].toFloat(), screenPoints[2][1].toFloat()), screenRect, x, y))
            return true

        return super.isSelectCheck(x, y, screenRect)
    }
}
