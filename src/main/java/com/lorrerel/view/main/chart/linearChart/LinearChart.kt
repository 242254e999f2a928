/*
 * Sets up a one-pane chart on XYChartBase. The pane is a main ChartWindow with a price scale, a
 * line renderer, a spread renderer and a legend drawn on top, inside a WindowContainer with a
 * linear time scale. populate sorts the points into the series, sizes bars so every point fits the
 * plot width, and puts the right bar index just past the last point before redrawing. On each
 * update, the window's scale sets x from the first to the last point's time. Watermark values are
 * only stored in fields here.
 */
package com.lorrerel.view.main.chart.linearChart

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import com.lorrerel.core.test.chart.LinearChartTestObject
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.linearChart.renderers.LinearLegendRenderer
import com.lorrerel.view.main.chart.linearChart.renderers.LinearSpreadRenderer
import com.lorrerel.view.main.chart.linearChart.renderers.LinearTimeScaleFormatType
import com.lorrerel.view.main.chart.linearChart.renderers.LinearTimeScaleRenderer
import com.lorrerel.view.main.chart.linearChart.renderers.MainLinearRenderer
import com.lorrerel.view.main.chart.proChart.XYChartBase
import com.lorrerel.view.main.chart.proChart.geometry.YScale
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IYScaleFormatter
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.ToPrecisionYScaleFormatter
import com.lorrerel.view.main.chart.proChart.series.ChartSeries

/**
 * A chart of values over time, such as a portfolio's returns: points joined by a line, as dots,
 * or as bars of their parts, with a legend. The time axis spans the first to the last point.
 */
class LinearChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    XYChartBase(context, attrs, defStyleAttr) {

    val linearSeries = LinearChartSeries()
    var style = LinearChartStyle.DOT_LINE
    var timeFormatType = LinearTimeScaleFormatType.MONTH
    var testObject: LinearChartTestObject? = null
    /**
     * Property initialization does not run this setter, so init hands the first formatter to the
     * price scale itself; later changes reach the main window's price scale once it exists.
     */
    var numberFormatter: IYScaleFormatter = ToPrecisionYScaleFormatter(2)
        set(value) {
            field = value
            mainWindow?.priceScaleRenderer?.setNumberFormatter(value)
        }

    private var watermarkColorValue = 0
    private var watermarkTextValue = ""
    private var watermarkMinorTextValue = ""

    /** The most parts any point has: bars of a point share its slot. */
    val maxSubBarsCount: Int get() = maxOf(1, linearSeries.items.maxOfOrNull { it.subItems.size } ?: 1)

    init {
        val priceScaleRenderer = PriceScaleRenderer(this, numberFormatter)
        val window = ChartWindow(this, priceScaleRenderer, null, null)
        mainWindow = window
        window.isMain = true
        // After the base update, x spans the first to the last item's time, which is ordered
        // because the series sorts by time; with no items both ends are 0.
        window.yScale = object : YScale() {
            override fun update(window: ChartWindow) {
                super.update(window)
                setRangeX(linearSeries.items.firstOrNull()?.time ?: 0.0, linearSeries.items.lastOrNull()?.time ?: 0.0)
            }
        }
        priceScaleRenderer.setWindow(window)
        val container = WindowContainer(this)
        container.timeScaleRenderer = LinearTimeScaleRenderer(this)
        windowContainer = container
        container.rectangle = RectF(0f, 0f, 100f, 100f)
        container.windows.add(window)
        window.renderers.add(MainLinearRenderer(this))
        window.renderers.add(LinearSpreadRenderer(this))
        window.topRenderers.add(LinearLegendRenderer(this))
        // layout() searches windowContainer.windows for the widest price scale, so the window
        // needs both its container and a place in that list.
        window.windowContainer = container
        initChart()
    }

    /** Shows new points and legend; no points shows the no-data text. */
    fun populate(items: List<LinearChartItem>, legend: List<LinearChartLegend>) {
        linearSeries.populate(items, legend)
        // An empty list shows the no-data view but keeps the previous bar spacing and right bar
        // index.
        if (items.isEmpty()) setNoDataAvailable() else hideEmptyContentView()
        val window = mainWindow
        if (window != null && linearSeries.count > 0) {
            // For example, a plot 300 px wide with 10 points gives 30 px bars; rightBarIndex 10 is
            // one past the last index 9. Before layout the width is 0, so the spacing is 0 and
            // barSpacing falls back to the chart's x scale.
            window.barSpacing = window.rect.width() / linearSeries.count
            rightBarIndex = linearSeries.count.toDouble()
        }
        redrawBuffer(true, true)
    }

    /**
     * The linear series is the chart's main series.
     */
    override fun getMainSeries(): ChartSeries = linearSeries

    override fun getWatermarkColor(): Int = watermarkColorValue

    override fun setWatermarkColor(color: Int) {
        watermarkColorValue = color
    }

    override fun getWatermarkText(): String = watermarkTextValue

    override fun setWatermarkText(text: String) {
        watermarkTextValue = text
    }

    override fun getWatermarkMinorText(): String = watermarkMinorTextValue

    override fun setWatermarkMinorText(text: String) {
        watermarkMinorTextValue = text
    }
}
