/*
 * Draws a Gann grid: a lattice of 45-degree lines in both diagonal directions, spaced from the
 * distance between the tool's two screen anchors and stretched or clipped to the chart rectangle.
 * Each drawGann call clears and rebuilds the shared path and the lines cache. The path is stroked
 * with pen, and the cached segments are what isSelectCheck hit-tests, so selection reflects only
 * the most recent draw. gsonPostProcess recreates both transient fields after deserialization.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.utils.extensions.DimensionUtils
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoints
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin
import kotlin.math.sqrt

class GannGridToolView(dataCacheTool: DataCacheTool) : ToolView(dataCacheTool) {
    @Transient
    var lines: ScreenPoints = ScreenPoints()

    @Transient
    private var pathLines = Path()

    override fun draw(canvas: Canvas, ww: ChartWindow) {
        drawGann(canvas, ww, true)
        super.draw(canvas, ww)
    }

    fun drawGann(canvas: Canvas, ww: ChartWindow, highlight: Boolean) {
        // Both caches are cleared first so segments from the previous frame are neither stroked
        // again nor hit-tested.
        pathLines.reset()
        lines.removeAll()

        val cr = ww.chartRect

        val xMyPos1 = getScreenPoints()[0][0].toFloat()
        val yMyPos1 = getScreenPoints()[0][1].toFloat()
        val xMyPos2 = getScreenPoints()[1][0].toFloat()
        val yMyPos2 = getScreenPoints()[1][1].toFloat()

        val myLine = PointF(xMyPos1, yMyPos1)
        val xWPos = PointF(xMyPos2, yMyPos2)

        // The anchor-to-anchor segment is drawn only when at least one anchor lies inside the
        // chart rectangle.
        if (cr.contains(myLine.x, myLine.y))
            drawLineWithRay(canvas, ww, xMyPos1, yMyPos1, xMyPos2, yMyPos2, DataCacheToolRayType.NO_RAY, penGeneratix)
        else if (cr.contains(xWPos.x, xWPos.y))
            drawLineWithRay(canvas, ww, xMyPos1, yMyPos1, xMyPos2, yMyPos2, DataCacheToolRayType.NO_RAY, penGeneratix)


        val deltaY = yMyPos2 - yMyPos1
        val deltaX = xMyPos2 - xMyPos1
        // Each delta is clamped to at least 10 dp, so coincident anchors still give a usable
        // spacing. The step is distance/√2 on both axes: deltas of 30 and 40 px give a distance of
        // 50 and a step of about 35.36 px in x and y, so cells are square whatever the anchors'
        // direction.
        val min = DimensionUtils.dpToPx(10)
        val maxY = max(abs(deltaY), min)
        val maxX = max(abs(deltaX), min)
        val distance = sqrt(maxY * maxY + maxX * maxX)

        val xPos = abs(cos(PI / 4) * distance).toFloat()
        val yPos = abs(distance * sin(PI / 4)).toFloat()

        // When the chart is smaller than one step in both dimensions, the grid is neither stroked
        // nor cached.
        if (cr.height() < yPos && cr.width() < yPos) return

        // Because xPos equals yPos, xPos*size works out to twice the larger chart side: an 800×400
        // px chart gives about 1600 px.
        val maxChartsize = max(cr.height() / yPos, cr.width() / xPos)

        // Starting at the first anchor, the start is moved down-right in two-cell jumps until it
        // is no more than two cells left of x = 0, then up two cells at a time until it is within
        // two cells below the chart height. Jumping by whole cells keeps it on the same lattice.
        var xLoop = xMyPos1
        var yLoop = yMyPos1

        val size = 2.0f * maxChartsize

        // left rand
        while (xLoop < -2 * xPos) {
            xLoop += 2.0f * xPos
            yLoop += 2.0f * yPos
        }

        // unterer rand
        while (yLoop > cr.height() + 2.0f * yPos)
            yLoop -= 2.0f * yPos


        val xRight = cr.right       // right boundary of the chart
        val xLeft = cr.left           // left boundary of the chart
        val yTop = cr.top           // top boundary of the chart
        val yBottom = cr.bottom       // bottom boundary of the chart

        // The first pass walks down-left from the start one cell per step. From each lattice point
        // it draws a line heading down-right at 45 degrees. It stops once the point is both at or
        // below the bottom and left of −xPos*size.
        var yLoop1 = yLoop
        var xLoop1 = xLoop

        // |\
        // |x\     zuerst die halben x
        // |xx\
        // |xxxx

        while (
            (yLoop1 < yBottom)
            ||
            (xLoop1 > -xPos * size)
        ) {
            // With this step, the negated formula reduces to xCross = xLoop1 + (yBottom − yLoop1):
            // a point at (100, 300) with bottom 500 meets the bottom at x = 300.
            val xSchnitt = xLoop1 - xPos
            val ySchnitt = yLoop1 + yPos

            // Schnittpunkt mit unterem Rand
            var xCross = -1 * (yBottom - yLoop1) * (xSchnitt - xLoop1) / (ySchnitt - yLoop1) + xLoop1
            // The bottom hit is kept only if it lies between the left and right edges and the
            // point is above the bottom. Otherwise the right-edge hit, yLoop1 + (xRight − xLoop1),
            // is used if it lies between top and bottom. A line meeting neither edge is skipped.
            var yCross = yBottom

            if (
                (xCross >= xLeft) &&
                (xCross <= xRight) &&
                (yLoop1 < yBottom)
            ) {
                lines.append(ScreenPoint(listOf(xLoop1.toDouble(), yLoop1.toDouble(), xCross.toDouble(), yCross.toDouble())))
                pathLines.moveTo(xLoop1, yLoop1)
                pathLines.lineTo(xCross, yCross)
            } else {
                // Schnittpunkt mit rechtem Rand
                xCross = xRight
                yCross = -1 * (xCross - xLoop1) * (ySchnitt - yLoop1) / (xSchnitt - xLoop1) + yLoop1
                if (
                    (yCross <= yBottom) &&
                    (yCross >= yTop)
                ) {
                    lines.append(ScreenPoint(listOf(xLoop1.toDouble(), yLoop1.toDouble(), xCross.toDouble(), yCross.toDouble())))
                    pathLines.moveTo(xLoop1, yLoop1)
                    pathLines.lineTo(xCross, yCross)
                }
            }
            yLoop1 = ySchnitt
            xLoop1 = xSchnitt
        }

        // The second pass starts one cell up-right of the start, so that point is not drawn twice,
        // and walks up-right drawing the same down-right lines. It must read xLoop and yLoop
        // before the third pass advances them.
        yLoop1 = yLoop - yPos
        xLoop1 = xLoop + xPos

        // /| zuerst die halben x
        // x/|
        // xx/|
        // xxxx/|

        while (
            (yLoop1 > -yPos * size)
            ||
            (xLoop1 < xRight)
        ) {
            val xSchnitt = xLoop1 + xPos
            val ySchnitt = yLoop1 - yPos

            // Schnittpunkt mit unterem Rand
            var xCross = -1 * (yBottom - yLoop1) * (xSchnitt - xLoop1) / (ySchnitt - yLoop1) + xLoop1
            var yCross = yBottom

            if (
                (xCross >= xLeft) &&
                (xCross <= xRight) &&
                (yLoop1 < yBottom)
            ) {
                lines.append(ScreenPoint(listOf(xLoop1.toDouble(), yLoop1.toDouble(), xCross.toDouble(), yCross.toDouble())))
                pathLines.moveTo(xLoop1, yLoop1)
                pathLines.lineTo(xCross, yCross)
            } else {
                // Schnittpunkt mit rechtem Rand
                xCross = xRight
                yCross = yLoop1 - (xCross - xLoop1) * (ySchnitt - yLoop1) / (xSchnitt - xLoop1)
                if (
                    (yCross <= yBottom) &&
                    (yCross >= yTop)
                ) {
                    lines.append(ScreenPoint(listOf(xLoop1.toDouble(), yLoop1.toDouble(), xCross.toDouble(), yCross.toDouble())))
                    pathLines.moveTo(xLoop1, yLoop1)
                    pathLines.lineTo(xCross, yCross)
                }
            }

            yLoop1 = ySchnitt
            xLoop1 = xSchnitt
        }

        // aufsteigende linien
        while (
            (yLoop < yBottom)
            ||
            (xLoop < xRight)
        ) {

            // The third pass steps down-right along the lattice. From each point it draws one
            // up-right line running from size cells down-left to 2·size cells up-right, long
            // enough to cross the whole chart.
            val xpt = xLoop - xPos * size
            val ypt = yLoop + yPos * size
            val xpt1 = xLoop + 2f * xPos * size
            val ypt1 = yLoop - 2f * yPos * size

            lines.append(ScreenPoint(listOf(xpt.toDouble(), ypt.toDouble(), xpt1.toDouble(), ypt1.toDouble())))
            pathLines.moveTo(xpt, ypt)
            pathLines.lineTo(xpt1, ypt1)

            yLoop += yPos
            xLoop += xPos
        }

        canvas.drawPath(pathLines, pen.paint)
    }

    override fun drawSelection(canvas: Canvas, ww: ChartWindow) {
        // Redrawing the grid before the anchor handles also refreshes lines for hit testing.
        drawGann(canvas, ww, true)
        drawAllPoints(canvas, ww)
    }

    override fun gsonPostProcess() {
        super.gsonPostProcess()

        // Transient fields are not restored on deserialization, so the path and segment cache are
        // recreated here before the next draw.
        pathLines = Path()
        lines = ScreenPoints()
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        // Any cached grid segment that isSelectedLineWithRay accepts selects the tool; otherwise
        // the base check decides.
        lines.value.forEach { line ->
            val p1 = PointF(line[0].toFloat(), line[1].toFloat())
            val p2 = PointF(line[2].toFloat(), line[3].toFloat())
            if (isSelectedLineWithRay(p1, p2, screenRect, x, y)) {
                return true
            }
        }
        return super.isSelectCheck(x, y, screenRect)
    }
}
