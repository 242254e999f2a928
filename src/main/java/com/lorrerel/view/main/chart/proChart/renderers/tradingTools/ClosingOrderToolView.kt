package com.lorrerel.view.main.chart.proChart.renderers.tradingTools

import com.lorrerel.colmex.R
import com.lorrerel.core.managers.strings.StringManager
import com.lorrerel.profinanceapi.models.records.MarketOperation
import com.lorrerel.utils.enums.DashStyle
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer
import java.lang.ref.WeakReference

/**
 * A line that closes what its parent order or position opens (a stop loss or take profit): it
 * hangs off the parent tool, trades the other side and is drawn in its colours.
 */
abstract class ClosingOrderToolView(
    renderer: TradingToolsRenderer,
    parentToolView: OrderToolView,
    marketOperation: MarketOperation?
) : TradingToolView(renderer) {
    private val parent = WeakReference(parentToolView)

    init {
        setMarketOperation(marketOperation)
        setLinkedTool(parent)
    }

    fun parentReference(): WeakReference<OrderToolView>? = parent

    /** Whether the line may turn into a trailing stop. */
    open val allowTrailingStop: Boolean get() = false
    open fun pressTrailing() {}
    /** Hidden once its parent tool is gone. */
    fun isHidden(): Boolean = parent.get() == null

    // A closing order trades the side opposite to its parent's.
    override val side: Int get() = if ((parent.get()?.side ?: 0) == 0) 1 else 0
    override val dashStyle: DashStyle get() = DashStyle.DOT
    override val allowModify: Boolean get() = parent.get()?.allowModify ?: false

    /** The closing line's text at [price]: the price as the symbol shows it. */
    fun describe(price: Double?): String? = price?.let { symbolInfo?.formatPrice(it) }
    override fun descriptionText(): String = describe(basePrice) ?: ""

    protected fun defaultLeftText(): String? = StringManager.getString(R.string.chart_tool_stop_loss)
    protected fun autotradeLeftText(): String? = StringManager.getString(R.string.chart_tool_autotrade_stop_loss)
}
