/*
 * Renders a simple price chart as a solid polyline with a translucent gradient area beneath it.
 * draw returns early while the empty-content view is shown. Otherwise drawChart reads the
 * SimpleChart series points and builds segment pairs for the stroke and a closed path for the
 * fill. The price colour setter derives both gradient colours, and the two offset setters shrink
 * the rect returned by getChartRect.
 */
package com.lorrerel.view.main.chart.simpleChart

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import androidx.core.graphics.ColorUtils
import com.lorrerel.MainApp
import com.lorrerel.colmex.R
import com.lorrerel.utils.extensions.getColorFromAttr
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer

class SimpleChartTableRenderer(chartBase: ChartBase) : BaseRenderer(chartBase) {
    private var gradientStartColor: Int = 0
    private var gradientEndColor: Int = 0
    private var bottomChartOffset = 40f
    private var topChartOffset = 40f
    /**
     * Setting this also sets the gradient colours: the same colour at alpha 127, fading to alpha
     * 0.
     */
    private var solidPriceColor: Int = Color.BLUE
        set(value) {
            field = value
            gradientStartColor = ColorUtils.setAlphaComponent(value, 127)
            gradientEndColor = ColorUtils.setAlphaComponent(value, 0)
        }
    private val gridPaint = Paint()
    private val gridColor = MainApp.context.getColorFromAttr(
        R.attr.color_chartGrid
    )

    init {
        // The Color.BLUE initializer writes the backing field without running the setter, so this
        // assignment is what first fills in the gradient colours.
        solidPriceColor = MainApp.context.getColorFromAttr(
            R.attr.color_chart_BarsSolid
        )
        gridPaint.strokeWidth = 1f
        gridPaint.color = gridColor
    }


    private fun drawChart(canvas: Canvas) {
        // Throws ClassCastException if chartBase is not a SimpleChart.
        val series = (chartBase as SimpleChart).series

        series?.points?.apply {

            val linePointsCoordinates = FloatArray(size * 4)
            val linesPath = Path()
            // At least one point is needed, since an empty list throws on this[0]. With one point
            // the loop is skipped and the fill collapses to a vertical line.
            linesPath.moveTo(this[0].x, this[0].y)

            var previousPoint = this[0]
            for (index in 1 until size) {
                val point = this[index]

                // each segment is stored as x0, y0, x1, y1
                linePointsCoordinates[4 * (index - 1)] = previousPoint.x
                linePointsCoordinates[4 * (index - 1) + 1] = previousPoint.y
                linePointsCoordinates[4 * (index - 1) + 2] = point.x
                linePointsCoordinates[4 * (index - 1) + 3] = point.y

                linesPath.lineTo(point.x, point.y)
                previousPoint = point
            }
            // Closes the fill area down to the bottom of chartBase.bounds, along it, and back up
            // to the first point.
            linesPath.lineTo(previousPoint.x, chartBase.bounds.bottom.toFloat())
            linesPath.lineTo(this[0].x, chartBase.bounds.bottom.toFloat())
            linesPath.lineTo(this[0].x, this[0].y)
            Paint().apply {
                color = solidPriceColor

                strokeWidth = 3f
                strokeJoin = Paint.Join.ROUND
                isAntiAlias = true

                // The stroke is drawn before the shader is attached, so segments use the solid
                // colour. The path is then filled with the gradient, which runs from y 0 to the
                // bounds bottom and mirrors beyond it.
                canvas.drawLines(
                    linePointsCoordinates,
                    this
                )
                shader = LinearGradient(
                    0f, 0f,
                    0f, chartBase.bounds.bottom.toFloat(),
                    gradientStartColor,
                    gradientEndColor,
                    Shader.TileMode.MIRROR
                )
                canvas.drawPath(linesPath, this)
            }
        }
    }

    /**
     * This is the content rect shrunk by the offsets: with top 0, bottom 500 and the default
     * offsets of 40, the chart spans 40 to 460.
     */
    override fun getChartRect() = RectF(
        contentRect.left, contentRect.top + topChartOffset, contentRect.right, contentRect.bottom - bottomChartOffset
    )

    override fun draw(layer: ViewLayer, canvas: Canvas, window: ChartWindow?, windowsContainer: WindowContainer?) {

        // Nothing is drawn while the empty-content view is VISIBLE or INVISIBLE; only GONE lets
        // the chart render.
        if (chartBase.emptyContentView.visibility != View.GONE) {
            return
        }

        drawChart(canvas)
    }

    fun setBottomChartOffset(offset: Float) {
        bottomChartOffset = offset
    }

    fun setTopChartOffset(offset: Float) {
        topChartOffset = offset
    }
}
