package com.lorrerel.view.main.chart.proChart.renderers.tradingTools

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.drawable.Drawable
import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.profinanceapi.models.records.SymbolInfo
import com.lorrerel.utils.DoubleRef
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.utils.paths.Pen
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer
import com.lorrerel.view.main.chart.proChart.renderers.drawBlocks.TradingToolBuilder
import java.lang.ref.WeakReference
import java.math.BigDecimal

/**
 * An order tool on the chart: a line at its price across the chart, on the chart's y scale, with a
 * plate at its left (an icon, the tool's name, its description and a close button where the
 * tool may be cancelled). Dragged, it moves by a price difference from where the drag started
 * (its moving price); the tools attached to it (stop loss, take profit, the limit price line)
 * move with it.
 */
abstract class TradingToolView(renderer: TradingToolsRenderer) : CommonToolView {
    val renderer: TradingToolsRenderer = renderer
    val rendererRef: WeakReference<TradingToolsRenderer> = WeakReference(renderer)
    fun rendererReference(): WeakReference<TradingToolsRenderer> = rendererRef

    val context: Context get() = renderer.chartBase.context
    /** The chart the tool is on, whose symbol it trades. */
    val symbol: ChartBase get() = renderer.chartBase

    /** The order or position the tool draws. */
    var mainMarketOperation: MarketOperation? = null
    val marketOperation: MarketOperation? get() = mainMarketOperation
    fun setMarketOperation(operation: MarketOperation?) { mainMarketOperation = operation }
    val moa: MarketOperation? get() = mainMarketOperation

    /** The tool this one hangs off (a stop loss off its order), and the operation at the root of that chain. */
    private var linked: WeakReference<out TradingToolView>? = null
    @Suppress("UNCHECKED_CAST")
    fun getLinkedTool(): WeakReference<TradingToolView>? = linked as WeakReference<TradingToolView>?
    fun setLinkedTool(tool: WeakReference<out TradingToolView>?) { linked = tool }
    val linkedToolRoot: MarketOperation?
        get() = linked?.get()?.linkedToolRoot ?: mainMarketOperation
    /** Whether the attached tools move and scale with this line. */
    var isLinked: Boolean = true

    var stopLossTool: StopLossToolView? = null
    var modifyTool: ModifyToolView? = null
    var limitPriceTool: LimitPriceToolView? = null
    /** The position forms' names of the stop loss and take profit tools. */
    val commonTool: StopLossToolView? get() = stopLossTool
    val marketTool: ModifyToolView? get() = modifyTool
    open val pairedTool: TradingToolView? get() = null

    override val orderType: Int get() = mainMarketOperation?.orderType ?: 0
    open val side: Int get() = mainMarketOperation?.side ?: 0
    open val price: Double? get() = mainMarketOperation?.price?.toDouble()
    open val allowModify: Boolean get() = false
    open val allowCancel: Boolean get() = false
    override val isEditable: Boolean get() = allowModify
    open val isNewTool: Boolean get() = false
    open val dashStyle: DashStyle get() = DashStyle.SHAPED
    open val leftImage: Drawable? get() = null
    open val leftText: String? get() = null

    private var allowDescriptionValue = false
    open val allowDescription: Boolean get() = allowDescriptionValue
    fun setAllowDescription(allow: Boolean) { allowDescriptionValue = allow }
    val isDefaultDescription: Boolean get() = !allowDescription
    val descriptionTextWithAmount: String
        get() = listOfNotNull(leftText, mainMarketOperation?.amount?.toPlainString()).joinToString(" ")
    val defaultText: String get() = leftText ?: ""
    val sllString2: String get() = StringManager.getString(R.string.chart_tool_sll)
    /** The tool's name and description, as the plate shows them. */
    val label: String get() = listOf(leftText ?: "", descriptionText()).filter { it.isNotEmpty() }.joinToString(" ")

    open fun descriptionText(): String = ""

    // The price while the tool is dragged, and where the drag started.
    var movingPrice: Double? = null
        private set
    private var startMovingPrice: Double? = null
    val fallbackPrice: Double? get() = price
    val basePrice: Double? get() = movingPrice ?: price
    val priceValue: Double? get() = basePrice
    val orderPrice: Double? get() = basePrice
    val triggerPrice: Double? get() = basePrice
    val symbolInfo: SymbolInfo? get() = linkedToolRoot?.symbolInfo
    /** The market price the tool's stop is measured from: the symbol's last price. */
    fun currentPrice(): Double? = symbolInfo?.quote?.lastPrice?.takeIf { !it.isNaN() }
    val stopDistance: Double get() = currentPrice() ?: 0.0

    open fun setStartMovingPrice() {
        startMovingPrice = basePrice
        movingPrice = basePrice
    }

    open fun moveByDiffPrice(diff: BigDecimal) {
        movingPrice = (startMovingPrice ?: return) + diff.toDouble()
    }

    fun clearMovingPrice() {
        movingPrice = null
        startMovingPrice = null
    }

    private var modifying = false
    fun isModifying(): Boolean = modifying
    open fun setModifying(isModify: Boolean) { modifying = isModify }
    fun setModify(isModify: Boolean) = setModifying(isModify)
    fun updateModifying(isModify: Boolean) = setModifying(isModify)
    /** A tool is active (shown and taken into its order) while it has a price. */
    fun isActive(): Boolean = basePrice != null
    fun isAllowed(): Boolean = isActive()

    open fun generateModifyOperation(): MarketOperation? = null
    open fun modifyAmount(amount: BigDecimal) {}
    open fun pressClose() {}

    /** A tap on the plate selects the tool for a change, or ends that. */
    fun handleClick() {
        setModifying(!isModifying())
    }

    // Sizes in pixels, from the screen's density.
    private val density: Float get() = context.resources.displayMetrics.density
    val blockHeight: Float get() = 24 * density
    val rowHeight: Float get() = blockHeight
    val toolHeight: Float get() = blockHeight
    val labelHeight: Float get() = blockHeight
    val labelSpacing: Float get() = 4 * density
    val labelWidth: Float get() = 120 * density
    val arrowSize: Float get() = blockHeight
    open val startRectX: Float get() = (renderer.rect.left) + 8 * density

    /** Buys in green, sells in red; the pens follow it. */
    val toolColor: Int
        get() = context.getColor(if (side == 0) R.color.chart_tool_buy else R.color.chart_tool_sell)
    val toolBorderPen: Pen get() = pen(toolColor, 1 * density, Paint.Style.STROKE)
    val toolDividerPen: Pen get() = pen(toolColor, 1 * density, Paint.Style.STROKE)
    val toolTextPen: Pen get() = pen(0xFF000000.toInt(), 0f, Paint.Style.FILL).apply { textSize = 12 * density }
    val fakeTextPen2: Pen get() = pen(toolColor, 0f, Paint.Style.FILL)
    private val linePen = Pen()
    private fun pen(color: Int, width: Float, style: Paint.Style): Pen =
        Pen(color, width, null, true, null, style, null)

    open val tradingToolBuilder: TradingToolBuilder by lazy {
        TradingToolBuilder { builder ->
            builder.height { toolHeight }
            builder.borderPen { toolBorderPen }
            builder.dividerPen { toolDividerPen }
            builder.backgroundColor { -1 }
            builder.onClick { handleClick() }
            builder.imageBlock {
                it.image { leftImage }
                it.text { leftText ?: "" }
                it.textPen { toolTextPen }
                it.height { labelHeight }
                it.width { labelWidth / 2 }
                it.spacing { labelSpacing }
            }
            builder.textBlock {
                it.text { descriptionText() }
                it.textPen { toolTextPen }
                it.height { labelHeight }
                it.width { labelWidth / 2 }
            }
            builder.textBlock {
                it.text { "X" }
                it.textPen { toolTextPen }
                it.height { labelHeight }
                it.width { labelHeight }
                it.visible { allowCancel }
                it.clickable { allowCancel }
                it.onClick { pressClose() }
            }
        }
    }

    /** The line across the chart at the tool's price, and its plate at the left. */
    open fun draw(canvas: Canvas, window: ChartWindow?) {
        val price = basePrice ?: return
        val scale = window?.yScale ?: return
        val y = scale.priceToY(price)
        linePen.color = toolColor
        linePen.width = density
        linePen.dashStyle = dashStyle
        canvas.drawLine(window.rect.left, y, window.rect.right, y, linePen.paint)
        tradingToolBuilder.draw(PointF(startRectX, y), canvas)
    }

    /** The connector from a tool hanging off another: along at y, then up or down to the other's y. */
    fun drawLines(canvas: Canvas, color: Int, y: Float, lineX: Float, linkedY: Float) {
        linePen.color = color
        linePen.width = density
        linePen.dashStyle = DashStyle.SOLID
        canvas.drawLine(lineX, linkedY, lineX, y, linePen.paint)
        canvas.drawLine(lineX, y, startRectX, y, linePen.paint)
    }

    /** Widens the window's range to the tool's price, with room for its plate. */
    open fun findMinMax(min: DoubleRef, max: DoubleRef, topOffsets: MutableMap<Double, Float>,
                        bottomOffsets: MutableMap<Double, Float>, window: ChartWindow) {
        val price = basePrice ?: return
        if (price > max.value) max.value = price
        if (price < min.value) min.value = price
        topOffsets[price] = toolHeight / 2
        bottomOffsets[price] = toolHeight / 2
    }

    fun contains(point: PointF): Boolean = tradingToolBuilder.contains(point)
}
