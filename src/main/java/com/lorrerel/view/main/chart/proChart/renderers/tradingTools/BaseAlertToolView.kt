package com.lorrerel.view.main.chart.proChart.renderers.tradingTools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import com.lorrerel.colmex.R
import com.lorrerel.utils.DoubleRef
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.paths.Pen
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.geometry.ChartLabel
import com.lorrerel.view.main.chart.proChart.geometry.LabelPriority
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer
import com.lorrerel.view.main.chart.proChart.renderers.drawBlocks.TradingToolBuilder
import java.lang.ref.WeakReference

/**
 * The alert tool's base: a plate at the alert's price on the chart's y scale which, while
 * selected, draws its line to the chart's left edge and its price on the price scale. Dragged, its
 * price follows the drag (the modified price) until the alert is sent.
 */
abstract class BaseAlertToolView(renderer: TradingToolsRenderer) : CommonToolView {
    val renderer: WeakReference<TradingToolsRenderer> = WeakReference(renderer)
    val rendererReference: WeakReference<TradingToolsRenderer> get() = renderer
    val owner: ProChart = renderer.chartBase as ProChart
    val context: Context get() = owner.context

    abstract val price: Double?
    abstract val tradingToolBuilder: TradingToolBuilder
    abstract fun draw(canvas: Canvas, window: ChartWindow?)

    override val orderType: Int get() = 0
    override val isEditable: Boolean get() = allowModify
    open val allowModify: Boolean get() = false
    open val isNewTool: Boolean get() = false
    open val isClickable: Boolean get() = isSelected

    var isSelected: Boolean = false
    private var modifying = false
    open fun isModify(): Boolean = modifying
    open fun setModify(modify: Boolean) = setModifying(modify)
    fun setModifying(modify: Boolean) { modifying = modify }
    private var active = false
    open fun isActive(): Boolean = active
    open fun setActive(active: Boolean) { this.active = active }
    /** The done button is off while the alert has no price to be sent with. */
    val isDoneDisabled: Boolean get() = tradingPrice == null

    /** The price the tool was dragged to, and the price it shows. */
    var modifiedPrice: Double? = null
    val tradingPrice: Double? get() = modifiedPrice ?: price?.takeIf { !it.isNaN() }

    private val density: Float get() = context.resources.displayMetrics.density
    val blockHeight: Float get() = 24 * density
    val toolHeight: Float get() = blockHeight
    val toolWidth: Float get() = 3 * blockHeight
    val imageSize: Float get() = 16 * density
    val padding: Float get() = 4 * density
    val borderWidth: Float get() = density
    val radiusStart: Float get() = blockHeight
    val radiusEnd: Float get() = blockHeight
    val topOffset: Float get() = toolHeight / 2
    val bottomOffset: Float get() = toolHeight / 2
    /** The plate sits at the right of the chart's plot area. */
    val centerX: Float get() = (renderer.get()?.rect?.right ?: 0f) - 4 * blockHeight

    val defaultColor: Int get() = context.getColor(R.color.chart_tool_alert)
    val toolColor: Int get() = context.getColor(R.color.chart_tool_alert_border)
    val activeToolBorderColor: Int get() = toolColor
    open val toolBorderColor: Int get() = toolColor
    open val dividerColor: Int get() = toolColor
    val borderPen: Pen get() = Pen(toolBorderColor, borderWidth, null, true, null, Paint.Style.STROKE, null)
    val backgroundPen: Pen get() = Pen(defaultColor, 0f, null, true, null, Paint.Style.FILL, null)
    val linePen: Pen get() = Pen(toolBorderColor, borderWidth, DashStyle.DOT, true, null, Paint.Style.STROKE, null)
    val linePath = Path()
    val textFont: Typeface get() = Typeface.DEFAULT
    val toolImage: Drawable? get() = context.getDrawable(R.drawable.ic_trade_tools_alert)
    open val toolText: String get() = tradingPrice?.let { owner.symbol?.formatPrice(it) } ?: ""

    /** A press on the plate selects the tool (its line and price then show). */
    fun onToolPressed() {
        isSelected = !isSelected
    }

    /** A press on the alert's plate selects it (its edit and remove buttons show) or unselects it. */
    fun requestRemove() = onToolPressed()

    /** The tool's price as a label on the window's price scale, in [color]. */
    fun drawPrice(price: Double, window: ChartWindow, color: Int) {
        val text = owner.symbol?.formatPrice(price) ?: price.toString()
        window.labels.add(ChartLabel(LabelPriority.INDICATOR, price, color, text))
    }

    open fun findMinMax(min: DoubleRef, max: DoubleRef, topOffsets: MutableMap<Double, Float>,
                        bottomOffsets: MutableMap<Double, Float>, window: ChartWindow) {}
}
