/*
 * Draws the parts shared by Fibonacci drawing tools on a chart. draw and drawSelection both call
 * drawFib, which subclasses override: draw passes highlight off inside a saved canvas state and
 * then runs the base tool drawing, while drawSelection passes highlight on and then draws the
 * anchor points. Subclasses use the helpers to pick a pen for each level, to format a level label
 * as price and/or percent, and to place that label on a rounded plate inside the chart area.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import androidx.core.graphics.withSave
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.utils.extensions.TextMeasure
import com.lorrerel.utils.extensions.dp
import com.lorrerel.utils.extensions.roundToDecimals
import com.lorrerel.utils.paths.Pen
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.drawings.DrawingLevelAdd
import com.lorrerel.view.main.chart.proChart.renderers.drawings.FibonacciLevelProperty
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoints
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.BaseFibonacciDataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibLineStyle
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciDataFormat
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.fibonacci.FibonacciLevelOptions
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView

open class BaseFibonacciToolView(dataCacheTool: DataCacheTool) : ToolView(dataCacheTool) {
    /**
     * Empty here. Each Fibonacci tool draws its own levels, and highlight picks the lighter pens
     * through getFibLineStyle.
     */
    open fun drawFib(canvas: Canvas, ww: ChartWindow, highlight: Boolean) {}

    override fun draw(canvas: Canvas, ww: ChartWindow) {
        // The save/restore pair keeps any transform or clip set by drawFib or the base drawing
        // from reaching later drawings on the same canvas.
        canvas.save()
        drawFib(canvas, ww, false)
        super.draw(canvas, ww)
        canvas.restore()
    }

    override fun drawSelection(canvas: Canvas, ww: ChartWindow) {
        drawFib(canvas, ww, true)
        drawAllPoints(canvas, ww)
    }

    /**
     * Puts the text left of minX by its width plus two 4 dp paddings. Without a rotation angle it
     * keeps the text inside the main rect, and it draws the text over a rounded plate. maxX is
     * used only when the text hits the left edge under a left or double ray.
     */
    fun drawFibonacciText(canvas: Canvas, ww: ChartWindow, text: String, minX: Float, maxX: Float, y: Float, rotationAngle: Float? = null, textColor: Int) {
        val tp = (4).dp

        textPen.color = textColor

        val heightText = TextMeasure.getTextHeight(textPen.font)
        val textSize = TextMeasure.textWidth(textPen.font, text)

        var textPoint = PointF(minX - textSize - tp * 2, y)

        canvas.withSave {
            if (rotationAngle != null) {
                translate(minX, y)
                rotate(rotationAngle)
                // After the translate and rotate, the point is relative to (minX, y), so the label
                // keeps its left offset along the rotated axis and gets no edge clamping.
                textPoint = PointF(-textSize - tp * 2, heightText / 2)
            } else {
                if (textPoint.y <= ww.mainRect.top) {
                    textPoint.y += heightText / 2 + tp * 3
                } else if (textPoint.y >= ww.mainRect.bottom) {
                    textPoint.y -= heightText / 2 + tp
                }

                if (textPoint.x <= ww.mainRect.left) {
                    textPoint.x += tp
                    // A left-reaching ray covers the left side, so the label moves to end at maxX
                    // instead.
                    if (dataCacheTool.rayType == DataCacheToolRayType.LEFT_RAY || dataCacheTool.rayType == DataCacheToolRayType.DOUBLE_RAY) {
                        textPoint.x = maxX - textSize
                    }
                } else if (textPoint.x + textSize + tp >= ww.mainRect.right) {
                    // For example, with right at 500 px, a text 60 px wide and tp at 4 px, the
                    // text starts at 436.
                    textPoint.x = ww.mainRect.right - textSize - tp
                }
            }
            // This runs in both branches and lifts the label above the line for left and double
            // rays.
            if (dataCacheTool.rayType == DataCacheToolRayType.LEFT_RAY || dataCacheTool.rayType == DataCacheToolRayType.DOUBLE_RAY) {
                textPoint.y = textPoint.y - tp - heightText / 2
            }
            val backgroundRectF = RectF(textPoint.x - tp, textPoint.y - heightText / 2 - tp * 2, textPoint.x + textSize + tp, textPoint.y + heightText / 2)

            // A filled plate under the (white) text, which starts at the plate's padding.
            plateBackgroundPen.style = Paint.Style.FILL
            drawRoundRect(backgroundRectF, (3).dp, (3).dp, plateBackgroundPen.paint)

            drawText(text, textPoint.x, textPoint.y, textPen.font)
        }
    }

    /**
     * A custom level gets a new pen from its own line color and width, lightened when highlighted,
     * plus its own label color. Other levels share the view's pen or highlight pen and the current
     * text color.
     */
    fun getFibLineStyle(highlight: Boolean, level: FibonacciLevelOptions): FibLineStyle {
        return if (level.useCustom) {
            val color = if (highlight) DataCacheTool.getLighterColor(level.lineColor) else level.lineColor
            val pen = Pen(color).apply {
                width = level.lineWidth
            }
            FibLineStyle(pen, level.color)
        } else {
            val pen = if (highlight) penHighlight else this.pen
            FibLineStyle(pen, textPen.color)
        }
    }

    /**
     * Moves the second value of point 1 toward point 0 by fibLevel percent, then formats the
     * result by dataFormat, or by the tool's format if dataFormat is absent. It returns null if
     * the tool isn't a Fibonacci cache, has no symbol, the symbol isn't cached, or no format is
     * set. For example, level 61.8 with values 100 and 200 gives 161.8.
     */
    fun formatFibonacciText(fibLevel: Double, dataFormat: FibonacciDataFormat? = null, points: ScreenPoints): String? {
        val cacheTool = dataCacheTool as? BaseFibonacciDataCacheTool ?: return null
        val symbolID = cacheTool.assignedSymbolId ?: return null
        val symbol = ServerApi.repositoryManager.dataCache.symbolMap[symbolID] ?: return null

        val arrTemp0 = points.get(1)
        val arrTemp1 = points.get(0)

        val d2 = arrTemp0[1] + fibLevel.toFloat() / 100 * (arrTemp1[1] - arrTemp0[1])

        val dataFormatTemp = dataFormat ?: cacheTool.dataFormat ?: return null

        return when (dataFormatTemp) {
            FibonacciDataFormat.PRICE -> symbol.formatPrice(d2)
            FibonacciDataFormat.PERCENT -> "${fibLevel.roundToDecimals(2)}%"
            FibonacciDataFormat.PRICE_PERCENT -> "${fibLevel.roundToDecimals(2)}% ${symbol.formatPrice(d2)}"
            else -> null
        }
    }

    override fun getProperties(): MutableList<Any> {
        val listProperty = super.getProperties()

        val cacheTool = dataCacheTool as? BaseFibonacciDataCacheTool

        if (cacheTool != null) {
            // Level rows follow the add entry, each after a separator and numbered from 1. Other
            // caches get only the trailing padding.
            listProperty += DrawingLevelAdd()
            cacheTool.levelsOptions.forEachIndexed { index, level ->
                listProperty += PropertySeparator.CENTER_LINE
                listProperty += FibonacciLevelProperty(index + 1, level)
            }
        }
        listProperty += PropertySeparator.PADDING_LINE

        return listProperty
    }
}
