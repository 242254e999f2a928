package com.lorrerel.view.main.chart

import com.lorrerel.mvp.BaseMvpPresenterImpl
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo
import com.lorrerel.view.main.chart.proChart.BaseInterval
import com.lorrerel.view.main.chart.proChart.ChartSettings
import com.lorrerel.view.main.chart.proChart.ProChart
import com.lorrerel.view.main.chart.proChart.geometry.DefaultWindowListener
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator
import com.lorrerel.view.main.chart.proChart.renderers.ChartPlateRenderer
import com.lorrerel.view.main.chart.proChart.renderers.DrawingRenderer
import com.lorrerel.view.main.chart.proChart.renderers.DrawingToolRenderer
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorStorageRenderer
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IndicatorYScaleFormatter
import com.lorrerel.view.main.chart.proChart.renderers.drawingmenu.DrawingsMenuRenderer
import com.lorrerel.view.main.chart.proChart.renderers.drawings.NewToolStrategy
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView
import java.lang.ref.WeakReference

/**
 * The chart screen: which symbol the pro chart shows and in which time frame, the indicators on
 * it, and the drawings, which are created from taps on the chart after addDrawing. The side menus
 * (indicator and drawing lists and settings) work on the chart through this presenter.
 */
class ChartPresenter : BaseMvpPresenterImpl<ChartView>() {
    private var chartReference: WeakReference<ProChart>? = null
    private val chart: ProChart? get() = chartReference?.get()

    var symbolId: SymbolID? = null
        private set

    /** The indicators on the chart, in the order they were added. */
    val indicators: MutableList<BaseIndicator> = ArrayList()

    /** The drawing whose settings are being edited. */
    var toolViewReference: WeakReference<ToolView>? = null
        private set

    /** The indicator whose settings are being edited. */
    var editingIndicator: BaseIndicator? = null
        private set

    /** The main window's plates: each indicator's name and values in its top left corner. */
    private var plateRenderer: ChartPlateRenderer? = null

    private val newToolStrategy = NewToolStrategy { window, tool ->
        window.drawingRenderer?.addTool(tool, true)
        chart?.settings?.updateRecentlyDrawings(tool.toolType)
        chart?.requestRepaint()
        Unit
    }

    /** The drawings on the chart's main window, those of the symbol shown. */
    val toolViews: List<ToolView>
        get() = chart?.mainWindow?.drawingRenderer?.let { renderer -> renderer.getTools().filter { !renderer.skipTool(it) } } ?: emptyList()

    /**
     * Takes the chart the screen shows: its main window gets the drawing renderers, and the windows
     * kept when the last chart screen went put back their indicators and drawings.
     */
    fun bindChart(proChart: ProChart) {
        chartReference = WeakReference(proChart)
        val window = proChart.mainWindow ?: return
        val toolRenderer = DrawingToolRenderer(proChart, newToolStrategy)
        toolRenderer.setWindow(WeakReference(window))
        newToolStrategy.window = window
        val drawingRenderer = DrawingRenderer(proChart, toolRenderer, proChart.toolHandler)
        drawingRenderer.setInstanceWindow(WeakReference(window))
        drawingRenderer.symbolId = symbolId
        window.drawingRenderer = drawingRenderer
        window.topRenderers.add(toolRenderer)
        window.topRenderers.add(DrawingsMenuRenderer(proChart))
        plateRenderer = ChartPlateRenderer(proChart).also { window.topRenderers.add(it) }
        proChart.setOnChartListener(chartListener)
        applyWindows(proChart.settings.restoreWindows())
    }

    /** What the chart reports back: the drawing menu's settings button and drawings added or removed. */
    private val chartListener = object : ChartBase.OnChartListener {
        override fun onDrawingSettingClick(toolView: ToolView) {
            toolViewReference = WeakReference(toolView)
            view?.showDrawingSetting()
        }

        override fun onDrawingAddClick(toolView: ToolView) {
            // A drawing just placed is the one whose settings the menu opens.
            toolViewReference = WeakReference(toolView)
        }

        override fun onDrawingRemoveClick(toolView: ToolView) {
            if (toolViewReference?.get() === toolView) toolViewReference = null
        }

        // The chart screen shows no cursor info, alerts or bar details of its own.
        override fun onCursorShow(baseInterval: BaseInterval?) = Unit
        override fun onCursorHide() = Unit
        override fun onAlertEditClick(alertId: Int) = Unit
        override fun onEmptyChartClick() = Unit
        override fun onBarClick(barDate: Double?) = Unit
    }

    /** Shows a symbol in the time frame of the chart settings; the chart loads its history. */
    fun showSymbol(symbolId: SymbolID?) {
        this.symbolId = symbolId
        val proChart = chart ?: return
        if (symbolId == null) {
            proChart.setNoDataAvailable()
            return
        }
        proChart.mainWindow?.drawingRenderer?.symbolId = symbolId
        if (proChart.timeFrameInfo == null) {
            proChart.timeFrameInfo = TimeFrameInfo(proChart.settings.chartAggregationType.period)
        }
        proChart.setSymbolID(symbolId)
    }

    fun addIndicator(indicator: BaseIndicator) {
        indicators.add(indicator)
        chart?.let { attachIndicator(it, indicator) }
    }

    private fun attachIndicator(proChart: ProChart, indicator: BaseIndicator) {
        proChart.cashItem?.let { indicator.setupDataSource(it) }
        indicator.applyIndicatorChange()
        val window = if (indicator.separatedWindow) addWindow(proChart, indicator) else proChart.mainWindow
        val renderer = IndicatorRenderer(indicator, proChart)
        window?.indicatorStorageRenderer?.indicators?.add(renderer)
        if (window?.isMain == false) window.topRenderers.add(ChartPlateRenderer(proChart).apply { updatePlateIndicators(listOf(getPlateIndicator(renderer, true))) })
        updatePlates(proChart)
        proChart.layoutChart()
    }

    /** A separated indicator's window, under the others: its own scale, in the indicator's precision, and its plate. */
    private fun addWindow(proChart: ProChart, indicator: BaseIndicator): ChartWindow? {
        val container = proChart.windowContainer ?: return null
        val window = ChartWindow(proChart, PriceScaleRenderer(proChart, IndicatorYScaleFormatter(indicator)), null, null)
        window.yScale = DefaultWindowListener(window, null)
        window.indicatorStorageRenderer = IndicatorStorageRenderer(proChart, false)
        window.windowContainer = container
        container.windows.add(window)
        return window
    }

    private fun updatePlates(proChart: ProChart) {
        val plates = plateRenderer ?: return
        plates.updatePlateIndicators(proChart.mainWindow?.indicatorStorageRenderer?.indicators?.map { plates.getPlateIndicator(it, true) } ?: emptyList())
    }

    fun removeIndicator(position: Int) {
        if (position !in indicators.indices) return
        val indicator = indicators.removeAt(position)
        if (editingIndicator === indicator) editingIndicator = null
        chart?.let { proChart ->
            proChart.windowContainer?.windows?.forEach { window -> window.indicatorStorageRenderer?.indicators?.removeAll { it.indicator === indicator } }
            proChart.windowContainer?.windows?.removeAll { !it.isMain && it.indicatorStorageRenderer?.indicators?.isEmpty() == true }
            updatePlates(proChart)
            proChart.layoutChart()
        }
    }

    /** Opens the settings of the indicator at position. */
    fun editIndicator(position: Int) {
        editingIndicator = indicators.getOrNull(position) ?: return
        view?.showIndicatorSetting()
    }

    /** Starts a new drawing: the next taps on the chart place its anchors. */
    fun addDrawing(drawing: EDrawing) {
        newToolStrategy.start(drawing, symbolId)
        view?.closeSideMenu()
    }

    fun removeDrawing(position: Int) {
        val tool = toolViews.getOrNull(position) ?: return
        chart?.windowContainer?.removeTool(tool)
        if (toolViewReference?.get() === tool) toolViewReference = null
        chart?.requestRepaint()
    }

    /** Opens the settings of the drawing at position. */
    fun editDrawing(position: Int) {
        val tool = toolViews.getOrNull(position) ?: return
        toolViewReference = WeakReference(tool)
        view?.showDrawingSetting()
    }

    /** The settings of the chart the screen shows. */
    val settings: ChartSettings?
        get() = chart?.settings

    /** The chart's windows with their indicators and drawings, as a template keeps them. */
    fun currentWindows(): List<ChartWindowProperty> =
        chart?.windowContainer?.windows?.map { ChartWindowProperty(it) } ?: emptyList()

    /** Puts a template's indicators and drawings on the chart in place of the current ones. */
    fun applyWindows(windows: List<ChartWindowProperty>) {
        while (indicators.isNotEmpty()) removeIndicator(indicators.size - 1)
        chart?.toolHandler?.removeAllDrawings()
        toolViewReference = null
        windows.forEach { window ->
            window.indicators.forEach { addIndicator(it) }
            window.tools.forEach { chart?.mainWindow?.drawingRenderer?.addTool(it.dataCacheTool, false) }
        }
        chart?.requestRepaint()
    }

    /** Redraws the chart after a setting changed. */
    fun refreshChart() {
        chart?.refresh()
    }
}
