package com.lorrerel.view.main.chart

import android.graphics.Canvas
import android.graphics.RectF
import com.lorrerel.utils.DoubleRef
import com.lorrerel.view.main.chart.proChart.XYChartBase
import com.lorrerel.view.main.chart.proChart.geometry.ChartLabel
import com.lorrerel.view.main.chart.proChart.geometry.YScale
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer
import com.lorrerel.view.main.chart.proChart.renderers.DrawingRenderer
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorStorageRenderer
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer
import com.lorrerel.view.main.chart.proChart.renderers.WatermarkRenderer
import com.lorrerel.view.main.chart.proChart.renderers.WindowRange
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * One pane of a chart: the main price pane or an indicator pane. It owns its renderers and a
 * price scale on its right, finds its value range from the renderers and maps values through its
 * y scale. Horizontally all panes share the chart's bars: the right bar index and bar spacing.
 */
class ChartWindow(
    val chart: XYChartBase,
    val priceScaleRenderer: PriceScaleRenderer,
    val watermarkRenderer: WatermarkRenderer?,
    var drawingRenderer: DrawingRenderer?
) {
    // Default-argument bridge for Java callers: bit 3 of mask leaves the drawing renderer unset.
    constructor(chart: XYChartBase, priceScaleRenderer: PriceScaleRenderer, watermarkRenderer: WatermarkRenderer?,
                drawingRenderer: DrawingRenderer?, mask: Int, marker: DefaultConstructorMarker?) :
            this(chart, priceScaleRenderer, watermarkRenderer, if (mask and 8 != 0) null else drawingRenderer)

    var indicatorStorageRenderer: IndicatorStorageRenderer? = null
    val renderers = ArrayList<BaseRenderer>()
    val cursorRenderers = ArrayList<BaseRenderer>()
    val topRenderers = ArrayList<BaseRenderer>()
    var labels = ArrayList<ChartLabel>()
    var yScale: YScale? = null
    var windowContainer: WindowContainer? = null
    var isMain: Boolean = false
    val range = WindowRange()

    /** Share of the chart's height; the main pane takes three shares, the others one. */
    val heightWeight: Float get() = if (isMain) 3f else 1f

    /** The whole pane, set by the window container. */
    val rectangle = RectF()

    /** The plot area: the pane without its price scale. */
    val rect = RectF()

    var min: Double = 0.0
        private set
    var max: Double = 0.0
        private set
    private var drawnMin = Double.NaN
    private var drawnMax = Double.NaN

    /** Width of one bar in pixels, the chart's x scale unless set for this pane. */
    var barSpacing: Float = 0f
        get() = if (field > 0f) field else chart.xScale.toFloat()

    val layers: ArrayList<BaseRenderer> get() = renderers
    val numberScaleRenderer: PriceScaleRenderer get() = priceScaleRenderer
    val priceScale: PriceScaleRenderer get() = priceScaleRenderer
    val clientRect: RectF get() = rect
    val chartRect: RectF get() = rect
    val clipRect: RectF get() = rect
    val bounds: RectF get() = rect
    val rectF: RectF get() = rectangle
    val touchRectangle: RectF get() = rectangle
    val viewportInfo: ChartWindow get() = this
    val top: Float get() = rect.top
    val scale: YScale? get() = yScale
    val xScale: YScale? get() = yScale
    val useCashScale: Boolean get() = isMain
    /** The plot area drawings are laid out in. */
    val mainRect: RectF get() = rect
    fun getScreenRect(): RectF = rect
    /** The whole pane, where presses on the pane are taken. */
    fun getWindowRect(): RectF = rectangle
    val isMainWindow: Boolean get() = isMain

    /** Index of the bar at the right edge, shared by all panes. */
    val rightBarIndex: Double get() = chart.rightBarIndex

    /** How many bars fit the plot area. */
    val visibleBarsCount: Double get() = if (barSpacing > 0f) rect.width() / barSpacing.toDouble() else 0.0

    var barWidth: Double
        get() = barSpacing.toDouble()
        set(value) {
            barSpacing = value.toFloat()
        }
    val step: Double get() = barWidth
    val width: Double get() = barWidth
    val height: Double get() = visibleBarsCount
    val bottom: Double get() = rightBarIndex

    /** Bars scrolled off to the right of the last bar. */
    val offset: Double get() = chart.barsToRightBars.toDouble()

    fun setListener(scale: YScale) {
        yScale = scale
    }

    fun setContainer(container: WindowContainer?) {
        windowContainer = container
    }

    fun setPrimary(primary: Boolean) {
        isMain = primary
    }

    /**
     * Places the price scale at the right of the pane and the plot area beside it. Every window's
     * plot area ends where the widest price scale starts, so a bar has one x in all windows.
     */
    fun layout() {
        priceScaleRenderer.setWindow(this)
        val scaleWidth = (windowContainer?.windows.orEmpty() + this)
            .maxOf { if (it.priceScaleRenderer.isVisible) it.priceScaleRenderer.preferredWidth else 0f }
        rect.set(rectangle.left, rectangle.top, rectangle.right - scaleWidth, rectangle.bottom)
        priceScaleRenderer.rect.set(rect.right, rectangle.top, rectangle.right, rectangle.bottom)
        for (renderer in renderers) renderer.rect.set(rect)
        watermarkRenderer?.rect?.set(rect)
        drawingRenderer?.rect?.set(rect)
        indicatorStorageRenderer?.rect?.set(rect)
    }

    fun updateRect() = layout()

    /** Brings the y scale up to date before drawing. */
    fun prepare() {
        yScale?.update(this)
    }

    /**
     * Finds the value range from the renderers used in auto scale, or takes the fixed range. A
     * pane without values keeps its last range; a flat range is opened by one unit either way.
     */
    fun calculateMinMax() {
        if (!range.isAutoScale) {
            min = range.min
            max = range.max
            return
        }
        val minRef = DoubleRef(Double.MAX_VALUE)
        val maxRef = DoubleRef(-Double.MAX_VALUE)
        val top = HashMap<Double, Float>()
        val bottom = HashMap<Double, Float>()
        val all = ArrayList<BaseRenderer>(renderers)
        indicatorStorageRenderer?.let { all.add(it) }
        drawingRenderer?.let { all.add(it) }
        for (renderer in all) {
            if (!renderer.useInAutoScale) continue
            val rendererMin = DoubleRef(Double.MAX_VALUE)
            val rendererMax = DoubleRef(-Double.MAX_VALUE)
            if (renderer.findMinMax(rendererMin, rendererMax, top, bottom, this)) {
                if (rendererMin.value < minRef.value) minRef.value = rendererMin.value
                if (rendererMax.value > maxRef.value) maxRef.value = rendererMax.value
            }
        }
        if (minRef.value > maxRef.value || minRef.value.isInfinite() || maxRef.value.isInfinite()) return
        var newMin = minRef.value
        var newMax = maxRef.value
        if (newMin == newMax) {
            newMin -= 1.0
            newMax += 1.0
        }
        // Room for labels that asked for it, then a margin of a twentieth of the range.
        val height = rect.height()
        val span = newMax - newMin
        if (height > 0f) {
            val topPixels = top[maxRef.value] ?: 0f
            val bottomPixels = bottom[minRef.value] ?: 0f
            newMax += span * topPixels / height
            newMin -= span * bottomPixels / height
        }
        min = newMin - span / 20
        max = newMax + span / 20
    }

    /** Whether the range changed since the price scale last drew it. */
    fun needRedrawPriceScale(): Boolean {
        val changed = min != drawnMin || max != drawnMax
        drawnMin = min
        drawnMax = max
        return changed
    }

    /** Draws the pane's renderers, its indicators and its drawings, clipped to the plot area. */
    fun draw(layer: ViewLayer, canvas: Canvas) {
        prepare()
        canvas.save()
        canvas.clipRect(rect)
        watermarkRenderer?.draw(layer, canvas, this, windowContainer)
        for (renderer in renderers) renderer.draw(layer, canvas, this, windowContainer)
        indicatorStorageRenderer?.draw(layer, canvas, this, windowContainer)
        canvas.restore()
    }

    /** Draws the drawing tools of the pane. */
    fun drawTools(canvas: Canvas) {
        val layer = chart.toolsLayer ?: return
        drawingRenderer?.draw(layer, canvas, this, windowContainer)
    }
}
