package com.lorrerel.view.main.chart.proChart.renderers

import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import com.lorrerel.profinanceapi.models.keys.SymbolID
import com.lorrerel.utils.DoubleRef
import com.lorrerel.view.main.chart.ChartBase
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.ViewLayer
import com.lorrerel.view.main.chart.WindowContainer
import com.lorrerel.view.main.chart.proChart.renderers.rendererSettings.TerceraChartTimeScaleRendererSettings

/**
 * One thing a chart window draws: prices, an indicator, a scale, tools. It draws into its window
 * and may widen the window's value range (findMinMax) and take touches; a touch handler returns
 * true when it used the event.
 */
abstract class BaseRenderer(val chartBase: ChartBase) {
    /** The area this renderer owns, set by the window layout (scales) or equal to the window. */
    val rect = RectF()
    val rectangle: RectF get() = rect
    val scaleRect: RectF get() = rect
    val contentRect: RectF get() = rect

    /** The area the renderer draws its content in; a renderer that trims its rect says how. */
    open fun getChartRect(): RectF = rect

    val settings: TerceraChartTimeScaleRendererSettings by lazy { TerceraChartTimeScaleRendererSettings(chartBase.context) }
    val timeScaleRendererSettings: TerceraChartTimeScaleRendererSettings get() = settings

    open val isVisible: Boolean get() = true
    val visible: Boolean get() = isVisible

    /** Whether the window's automatic value range takes this renderer's values into account. */
    open val useInAutoScale: Boolean get() = false

    open var symbolId: SymbolID? = null

    abstract fun draw(layer: ViewLayer, canvas: Canvas, window: ChartWindow?, windowsContainer: WindowContainer?)

    /** Widens min and max to this renderer's values in the window; false when it has none. */
    open fun findMinMax(min: DoubleRef, max: DoubleRef, topOffsets: MutableMap<Double, Float>,
                        bottomOffsets: MutableMap<Double, Float>, window: ChartWindow): Boolean = false

    open fun processTap(event: MotionEvent): Boolean = false

    open fun processSingleTap(event: MotionEvent): Boolean = false

    open fun pressLong(event: MotionEvent): Boolean = false

    /** A drag by distanceX, distanceY pixels; isFinished on the last event of the drag. */
    open fun processScroll(distanceX: Int, distanceY: Int, isFinished: Boolean): Boolean = false
}
