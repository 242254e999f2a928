/*
 * Turns the current quote into two dashed horizontal lines and two scale labels on every draw. No
 * state is kept between calls apart from the two paints. Each label is added to the window's label
 * list with the same colour as its line.
 */
package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.lorrerel.colmex.R
import com.lorrerel.utils.extensions.getColorAttr
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.geometry.ChartLabel
import com.lorrerel.view.main.chart.proChart.geometry.LabelPriority

/**
 * Draws the symbol's current bid and ask as dashed lines across the window and puts their prices
 * on the price scale. Nothing is drawn without a quote.
 */
class SpreadRenderer(chartBase: ChartBase) : BaseRenderer(chartBase) {
    private val bidPaint = linePaint(chartBase.context.getColorAttr(R.attr.color_market_depth_bid_price_background))
    private val askPaint = linePaint(chartBase.context.getColorAttr(R.attr.color_market_depth_ask_price_background))

    private fun linePaint(lineColor: Int) = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        color = lineColor
        strokeWidth = chartBase.context.resources.getDimension(R.dimen.chart_spread_pen_stroke_width)
        // The dash pattern is four stroke widths drawn, then three stroke widths of gap.
        pathEffect = DashPathEffect(floatArrayOf(strokeWidth * 4, strokeWidth * 3), 0f)
    }

    override fun draw(layer: ViewLayer, canvas: Canvas, window: ChartWindow?, windowsContainer: WindowContainer?) {
        window ?: return
        val yScale = window.yScale ?: return
        val symbol = chartBase.symbol ?: return
        val quote = symbol.quote ?: return
        // The bid is drawn and labelled first, then the ask.
        for ((price, paint) in listOf(quote.bid to bidPaint, quote.ask to askPaint)) {
            // A missing or non-positive side is skipped on its own, so a quote with only an ask
            // still shows the ask.
            if (price.isNaN() || price <= 0.0) continue
            val y = yScale.valueToY(price)
            canvas.drawLine(window.rect.left, y, window.rect.right, y, paint)
            // The label carries the BID_ASK priority and the symbol's formatted price.
            window.labels.add(ChartLabel(LabelPriority.BID_ASK, price, paint.color, symbol.formatPrice(price, false, true)))
        }
    }
}
