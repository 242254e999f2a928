package com.lorrerel.view.main.chart.simpleChart

import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.util.AttributeSet
import com.lorrerel.profinanceapi.models.records.ChartDataType
import com.lorrerel.profinanceapi.models.records.ReloadHistoryParams
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.proChart.CashItem

/**
 * The small price line of one symbol, as an index card shows it: the minute closes of the last
 * day from the chart history, laid out into the renderer's chart rectangle, with a fading fill
 * under the line. The newest point follows the symbol's last price.
 */
class SimpleChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ChartBase(context, attrs, defStyleAttr) {

    private val renderer = SimpleChartTableRenderer(this)
    private val layer = ViewLayer(context, this)
    private var cashItem: CashItem? = null

    /** The closes as screen points; null until history with bars has arrived. */
    var series: SimpleChartSeries? = null
        private set

    init {
        addLayer(layer)
        addView(emptyContentView)
    }

    override fun symbolChanged() {
        val symbolID = symbolID ?: return
        startLoading()
        series = null
        val timeFrame = TimeFrameInfo(1)
        val item = CashItem(timeFrame.period, ChartDataType.DEFAULT, timeFrame.quoteBarType, true)
        item.setHistoryListener { post { onHistoryLoaded(item) } }
        cashItem = item
        val toTime = System.currentTimeMillis()
        item.requestHistory(ReloadHistoryParams(symbolID, timeFrame, toTime - HISTORY_SPAN, toTime))
    }

    /** The symbol's last price moves the newest point (or starts the next minute's). */
    fun updateLastPrice() {
        val item = cashItem ?: return
        val price = symbol?.quote?.lastPrice ?: return
        if (series == null || price.isNaN()) return
        item.addQuote(price, 0.0, System.currentTimeMillis())
        layoutChart()
    }

    private fun onHistoryLoaded(item: CashItem) {
        if (item !== cashItem) return
        if (item.nonEmptyCashArray.isEmpty()) {
            setNoDataAvailable()
            return
        }
        hideEmptyContentView()
        layoutChart()
    }

    /** Lays the closes out into the chart rectangle: oldest at its left, the highest at its top. */
    override fun layoutChart() {
        renderer.rect.set(bounds)
        val closes = cashItem?.nonEmptyCashArray?.map { it.close } ?: return
        if (closes.isEmpty()) return
        val rect = renderer.getChartRect()
        val min = closes.min()
        val max = closes.max()
        val step = if (closes.size > 1) rect.width() / (closes.size - 1) else 0f
        series = SimpleChartSeries(closes.mapIndexed { index, close ->
            val share = if (max > min) ((close - min) / (max - min)).toFloat() else 0.5f
            PointF(rect.left + index * step, rect.bottom - share * rect.height())
        })
        layer.invalidate()
    }

    override fun draw(layer: ViewLayer, canvas: Canvas) {
        renderer.draw(layer, canvas, null, null)
    }

    private companion object {
        const val HISTORY_SPAN = 24 * 60 * 60_000L
    }
}
