package com.lorrerel.view.main.chart.proChart.renderers.rendererSettings

import android.content.Context
import android.graphics.Paint
import com.lorrerel.colmex.R
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.extensions.getColorAttr
import com.lorrerel.utils.paths.Pen

/**
 * Paints of a chart's scales from the theme: label text, the scale background, the axis and
 * border lines, the grid and the colour of day separators.
 */
class TerceraChartTimeScaleRendererSettings(context: Context) {
    private val lineWidth = context.resources.getDimension(R.dimen.chart_grid_width)
    private val lineColor = context.getColorAttr(R.attr.color_chart_ScaleGrid)

    val textPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorAttr(R.attr.color_secondary_text)
        textSize = context.resources.getDimension(R.dimen.chart_scale_text_size)
    }
    val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = context.getColorAttr(android.R.attr.colorBackground)
    }
    val lineSettings = Pen(lineColor, lineWidth, DashStyle.SOLID, false)
    val borderPen = lineSettings
    val axisPen = lineSettings
    val gridSettings = Pen(context.getColorAttr(R.attr.color_chartGrid), lineWidth, DashStyle.SOLID, false)
    val gridPen = gridSettings
    val daySeparatorColor: Int = lineColor
    var isGridVisible: Boolean = true
    val isShowGrid: Boolean get() = isGridVisible

    /** Lines and plates where a new day, week, month or year starts; each kind can be switched off. */
    var isShowDaySeparator: Boolean = true
    var isShowWeekSeparator: Boolean = true
    var isShowMonthSeparator: Boolean = true
    var isShowYearSeparator: Boolean = true
    val dayPen = Pen(daySeparatorColor, lineWidth, DashStyle.SOLID, false)
    val weekPen = Pen(daySeparatorColor, lineWidth, DashStyle.SOLID, false)
    val monthPen = Pen(daySeparatorColor, lineWidth, DashStyle.SOLID, false)
    val yearPen = Pen(daySeparatorColor, lineWidth, DashStyle.SOLID, false)

    /** Text of the separator plates, drawn on the separator's colour. */
    val separatorTextPaint = Paint().apply {
        isAntiAlias = true
        color = context.getColorAttr(android.R.attr.colorBackground)
        textSize = context.resources.getDimension(R.dimen.chart_scale_text_size)
    }
}
