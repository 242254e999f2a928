/*
 * Draws a Gann fan: nine rays from the first anchor, each through a point on the box spanned by
 * the two anchors and labelled with its ratio. Four points sit at 1/8, 1/4, 1/3 and 1/2 of the
 * horizontal span on the second anchor's y. One is the second anchor itself, and four sit at the
 * same fractions of the vertical span on its x. isSelectCheck rebuilds the same nine points, so
 * both lists must change together.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan

import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.utils.paths.StringInPlateData
import com.lorrerel.utils.paths.drawStringInPlate
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView

class GannFanToolView(dataCacheTool: DataCacheTool) : ToolView(dataCacheTool) {

    private val t1_1 =  "1/1"
    private val t2_1 = "2/1"
    private val t3_1 = "3/1"
    private val t4_1 = "4/1"
    private val t8_1 = "8/1"
    private val t1_2 = "1/2"
    private val t1_3 = "1/3"
    private val t1_4 = "1/4"
    private val t1_8 = "1/8"
    /**
     * Always draws the fan with highlight on, then calls the base draw.
     */
    override fun draw(canvas: Canvas, ww: ChartWindow) {
        drawGann(canvas, ww, true)
        super.draw(canvas, ww)
    }

    /**
     * Draws one ray from (x1, y1) through (x2, y2) and places the ratio label in a plate centred
     * on the through point; a missing text size gives 0.
     */
    private fun drawTextAndLine(canvas: Canvas, ww: ChartWindow, highlight: Boolean, rayDirection: DataCacheToolRayType,
    x1: Float, y1: Float, x2: Float, y2: Float, text: String){

        val centerPoint = PointF(x2, y2)
        drawLineWithRay(canvas, ww, x1, y1, x2, y2,  rayDirection, pen, pen, highlight, penHalo)
        canvas.drawStringInPlate(StringInPlateData(), text, centerPoint, textPen.color, textPen.textSize?.toFloat() ?: 0f, plateBackgroundPen.color, true)
    }

    fun drawGann(canvas: Canvas, ww: ChartWindow, highlight: Boolean){
        val x1 = screenPoints[0][0].toFloat()
        val y1 = screenPoints[0][1].toFloat()
        val x2 = screenPoints[1][0].toFloat()
        val y2 = screenPoints[1][1].toFloat()
        // The fan extends rightward when the second anchor is right of the first; equal x counts
        // as left.
        val rayDirection = if(x1 < x2){
            DataCacheToolRayType.RIGHT_RAY
        }else{
            DataCacheToolRayType.LEFT_RAY
        }
        val deltaX = x2 - x1
        val deltaY = y2 - y1
        // For anchors (0, 0) and (80, 40), the 1/8 ray passes through (10, 40) and the 2/1 ray
        // below passes through (80, 20).
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x1 + (deltaX / 8f), y2, t1_8)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x1 + (deltaX / 4f), y2, t1_4)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x1 + (deltaX / 3f), y2, t1_3)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x1 + (deltaX / 2f), y2, t1_2)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x2, y2, t1_1)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x2, y1 + (deltaY / 2f), t2_1)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x2, y1 + (deltaY / 3f), t3_1)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x2, y1 + (deltaY / 4f), t4_1)
        drawTextAndLine(canvas, ww, highlight, rayDirection, x1, y1, x2, y1 + (deltaY / 8f), t8_1)
    }

    /**
     * Selection only marks the anchor points; the fan itself is drawn in draw.
     */
    override fun drawSelection(canvas: Canvas, ww: ChartWindow) {
        drawAllPoints(canvas, ww)
    }

    override fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        val checkList = mutableListOf<PointF>()
        val x1 = screenPoints[0][0].toFloat()
        val y1 = screenPoints[0][1].toFloat()
        val x2 = screenPoints[1][0].toFloat()
        val y2 = screenPoints[1][1].toFloat()
        val deltaX = x2 - x1
        val deltaY = y2 - y1
        // These are the same endpoints as drawGann, in the order 8/1, 4/1, 3/1, 2/1, 1/2, 1/3,
        // 1/4, 1/8, then 1/1. Each is tested as a ray from the first anchor, and the first hit
        // selects the tool.
        val toolRatio9 = PointF(x2, y1 + ((deltaY) / 8f))
        val toolRatio8 = PointF(x2, y1 + ((deltaY) / 4f))
        val toolRatio7 = PointF(x2, y1 + ((deltaY) / 3f))
        val toolRatio6 = PointF(x2, y1 + ((deltaY) / 2f))
        val toolRatio5 = PointF(x1 + (deltaX / 2f), y2)
        val toolRatio4 = PointF(x1 + (deltaX / 3f), y2)
        val toolRatio3 = PointF(x1 + (deltaX / 4f), y2)
        val toolRatio2 = PointF(x1 + (deltaX / 8f), y2)
        val toolRatio1 = PointF(x2, y2)
        checkList.add(toolRatio9)
        checkList.add(toolRatio8)
        checkList.add(toolRatio7)
        checkList.add(toolRatio6)
        checkList.add(toolRatio5)
        checkList.add(toolRatio4)
        checkList.add(toolRatio3)
        checkList.add(toolRatio2)
        checkList.add(toolRatio1)
        for (item in checkList){
            if (this.isSelectedLineWithRay(
                    PointF(x1, y1), item,
                    screenRect, x, y)) return true
        }
        return false
    }
}
