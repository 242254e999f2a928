package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.utils.enums.PropertySeparator
import com.lorrerel.utils.paths.Pen
import com.lorrerel.view.main.chart.ChartWindow
import com.lorrerel.view.main.chart.proChart.geometry.ChartMath
import com.lorrerel.view.main.chart.proChart.renderers.drawings.NameProperty
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PointProperty
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.EDrawing
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoints
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci.*
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan.GannFanToolView
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan.GannGridToolView
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan.GannLineToolView
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines.LineToolView
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines.VerticalLineToolView
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.polygon.PolygonToolView
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.polygon.RectangleToolView
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries
import kotlin.math.abs
import kotlin.math.hypot

/**
 * How one drawing shows on a chart window. The drawing itself (its anchors in time and price, its
 * rays and flags) is the DataCacheTool; the view keeps the anchors' screen positions, its pens and
 * its selection, draws, hit-tests and drags the drawing. Anchors are kept as [time in ms, price].
 */
open class ToolView(val dataCacheTool: DataCacheTool) {
    /** The anchors in screen pixels, recomputed by updateScreenPoints before each draw. */
    @Transient
    var screenPoints: ScreenPoints = ScreenPoints()

    @Transient
    var currentSelection: Selection? = Selection()

    @Transient
    var currentMovement: Movement? = Movement()

    @Transient var pen: Pen = Pen(LINE_COLOR)
    @Transient var penRay: Pen = Pen(LINE_COLOR)
    @Transient var penHighlight: Pen = Pen(DataCacheTool.Companion.getLighterColor(LINE_COLOR))
    @Transient var penHalo: Pen = Pen(HALO_COLOR)
    @Transient var penGeneratix: Pen = Pen(GENERATIX_COLOR)
    @Transient var fillPen: Pen = Pen(FILL_COLOR)
    @Transient var textPen: Pen = Pen(TEXT_COLOR)
    @Transient var plateBackgroundPen: Pen = Pen(PLATE_COLOR)

    /** The squared distance in pixels within which a press hits the drawing. */
    @Transient
    var hitTestSize: Float = DEFAULT_HIT_RADIUS * DEFAULT_HIT_RADIUS

    @Transient
    private var pointRadius: Float = DEFAULT_POINT_RADIUS

    /** How far a press must move, in pixels, before it drags the drawing. */
    @Transient
    private var moveStartDistance: Float = DEFAULT_MOVE_START

    @Transient
    private var pointPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /** A press on a selected drawing: which anchor it took (-1 for the whole drawing) and where it began. */
    class Movement {
        var isMovingRightNow: Boolean = false
        var activePointIndex: Int = -1
        var startX: Float = 0f
        var startY: Float = 0f
        var startPoints: ScreenPoints? = null
    }

    /** Sizes from the screen density; the pens' widths and the text size follow it. */
    open fun initResources(context: Context) {
        val density = context.resources.displayMetrics.density
        pen.width = 1.5f * density
        penRay.width = 1f * density
        penHighlight.width = 2f * density
        penHalo.width = 8f * density
        penGeneratix.width = 1f * density
        fillPen.width = 1f * density
        textPen.textSize = 12f * density
        pointRadius = DEFAULT_POINT_RADIUS * density
        val hitRadius = DEFAULT_HIT_RADIUS * density
        hitTestSize = hitRadius * hitRadius
        moveStartDistance = DEFAULT_MOVE_START * density
    }

    /** Gson leaves the transient state unset: it is rebuilt here after a drawing is loaded. */
    open fun gsonPostProcess() {
        screenPoints = ScreenPoints()
        currentSelection = Selection()
        currentMovement = Movement()
        pen = Pen(LINE_COLOR)
        penRay = Pen(LINE_COLOR)
        penHighlight = Pen(DataCacheTool.Companion.getLighterColor(LINE_COLOR))
        penHalo = Pen(HALO_COLOR)
        penGeneratix = Pen(GENERATIX_COLOR)
        fillPen = Pen(FILL_COLOR)
        textPen = Pen(TEXT_COLOR)
        plateBackgroundPen = Pen(PLATE_COLOR)
        hitTestSize = DEFAULT_HIT_RADIUS * DEFAULT_HIT_RADIUS
        pointRadius = DEFAULT_POINT_RADIUS
        moveStartDistance = DEFAULT_MOVE_START
        pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /** Maps every anchor to the window's pixels. */
    fun updateScreenPoints(window: ChartWindow) {
        val points = dataCacheTool.points
        val result = ScreenPoints()
        for (i in 0 until points.count) {
            val p = points[i]
            result.append(ScreenPoint(mutableListOf(timeToX(window, p[0]).toDouble(), priceToY(window, p[1]).toDouble())))
        }
        screenPoints = result
    }

    /** Draws the selection on top when the drawing is selected; subclasses draw their lines first. */
    open fun draw(canvas: Canvas, ww: ChartWindow) {
        if (currentSelection?.currentState == SelectionState.SELECTED) drawSelection(canvas, ww)
    }

    open fun drawSelection(canvas: Canvas, ww: ChartWindow) {
        drawAllPoints(canvas, ww)
    }

    open fun drawAllPoints(canvas: Canvas, ww: ChartWindow) {
        for (i in 0 until screenPoints.count) {
            drawPoint(canvas, ww, screenPoints[i][0].toFloat(), screenPoints[i][1].toFloat())
        }
    }

    /** An anchor handle: a filled dot in the line colour inside a light ring. */
    open fun drawPoint(canvas: Canvas, ww: ChartWindow, x: Float, y: Float) {
        if (checkFiniteMagnitude(x, y)) return
        pointPaint.style = Paint.Style.FILL
        pointPaint.color = penHalo.color
        canvas.drawCircle(x, y, pointRadius * 2, pointPaint)
        pointPaint.color = pen.color
        canvas.drawCircle(x, y, pointRadius, pointPaint)
    }

    /** True when a coordinate is not a drawable number (NaN, infinite or beyond float range). */
    fun checkFiniteMagnitude(x: Float, y: Float): Boolean =
        x.isNaN() || y.isNaN() || abs(x) >= Float.MAX_VALUE || abs(y) >= Float.MAX_VALUE

    /** Whether (x, y) hits the drawing: its anchor for a one-point drawing, else the lines between anchors. */
    open fun isSelectCheck(x: Float, y: Float, screenRect: RectF): Boolean {
        val count = screenPoints.count
        if (count == 1) {
            val p = screenPoints[0]
            return sqr(x - p[0]) + sqr(y - p[1]) <= hitTestSize
        }
        for (i in 0 until count - 1) {
            val p1 = PointF(screenPoints[i][0].toFloat(), screenPoints[i][1].toFloat())
            val p2 = PointF(screenPoints[i + 1][0].toFloat(), screenPoints[i + 1][1].toFloat())
            if (isSelectedLineWithRay(p1, p2, screenRect, x, y)) return true
        }
        return false
    }

    /** Whether (x, y) hits the line from p1 to p2, including the rays the drawing's ray type adds. */
    fun isSelectedLineWithRay(p1: PointF, p2: PointF, screenRect: RectF, x: Float, y: Float): Boolean {
        val (start, end) = rayEnds(p1.x, p1.y, p2.x, p2.y, dataCacheTool.rayType, screenRect)
        return ChartMath.calcDistanceSqrFromPointToSection(
            listOf(start.x.toDouble(), start.y.toDouble()), listOf(end.x.toDouble(), end.y.toDouble()), x, y
        ) <= hitTestSize
    }

    /** The settings shown for the drawing: its name, then each anchor. Subclasses add their own after the name. */
    open fun getProperties(): MutableList<Any> {
        val properties = mutableListOf<Any>(NameProperty(dataCacheTool.toolType.name))
        val symbol = dataCacheTool.assignedSymbolId?.let { ServerApi.repositoryManager.dataCache.symbolMap[it] }
        if (symbol != null) {
            val points = dataCacheTool.points.value
            points.forEachIndexed { index, point ->
                properties += PropertySeparator.CENTER_LINE
                properties += PointProperty(point, symbol) { updateAdditionalPoints(null, index, null) }
            }
        }
        properties += PropertySeparator.PADDING_LINE
        return properties
    }

    /** Called after anchor `index` moved, for drawings whose other anchors follow it. */
    open fun updateAdditionalPoints(chartWindow: ChartWindow?, index: Int, cashItemSeries: CashItemSeries?) {
        // Anchors are independent unless a drawing overrides this.
    }

    /** Called when the last anchor of a new drawing was placed. */
    open fun onFinishCreationTool() {
        currentMovement = Movement()
    }

    fun selectTool() {
        currentSelection?.currentState = SelectionState.SELECTED
    }

    /** A locked drawing can't be dragged, but a press on it while selected is still taken by it. */
    fun canBeActivatedIfNoLocked(x: Float, y: Float, screenRect: RectF): Boolean =
        currentSelection?.currentState == SelectionState.SELECTED && isSelectCheck(x, y, screenRect)

    /**
     * A press on a selected drawing takes it for dragging: an anchor when the press is on one,
     * else the whole drawing when the press is on its lines.
     */
    fun processActivate(x: Float, y: Float, screenRect: RectF): Boolean {
        if (currentSelection?.currentState != SelectionState.SELECTED) return false
        var index = -1
        for (i in 0 until screenPoints.count) {
            if (sqr(x - screenPoints[i][0]) + sqr(y - screenPoints[i][1]) <= hitTestSize) {
                index = i
                break
            }
        }
        if (index < 0 && !isSelectCheck(x, y, screenRect)) return false
        currentMovement = Movement().apply {
            activePointIndex = index
            startX = x
            startY = y
        }
        return true
    }

    fun checkMinDistanceForStartMoving(x: Float, y: Float): Boolean {
        val movement = currentMovement ?: return false
        return hypot(x - movement.startX, y - movement.startY) >= moveStartDistance
    }

    fun processMoveStart(x: Float, y: Float) {
        currentMovement?.apply {
            isMovingRightNow = true
            startX = x
            startY = y
            startPoints = dataCacheTool.copyPoints()
        }
    }

    /**
     * Moves the taken anchor to (x, y), or shifts the whole drawing by the distance moved since the
     * drag began: in bars along the time axis (when the series is known) and in pixels of price.
     */
    fun processNewPosition(window: ChartWindow, x: Float, y: Float, cashItem: CashItemSeries?) {
        val movement = currentMovement ?: return
        val points = dataCacheTool.points
        val index = movement.activePointIndex
        if (index >= 0) {
            if (index >= points.count) return
            if (cashItem != null) points[index][0] = xToTime(window, x, cashItem)
            points[index][1] = yToPrice(window, y)
            updateAdditionalPoints(window, index, cashItem)
            return
        }
        val start = movement.startPoints ?: return
        val barShift = if (window.barSpacing > 0f) (x - movement.startX) / window.barSpacing.toDouble() else 0.0
        for (i in 0 until minOf(points.count, start.count)) {
            val from = start[i]
            if (cashItem != null) points[i][0] = cashItem.indexToTime(cashItem.timeToIndex(from[0]) + barShift)
            points[i][1] = yToPrice(window, priceToY(window, from[1]) + (y - movement.startY))
        }
    }

    fun processMoveFinish() {
        currentMovement?.apply {
            isMovingRightNow = false
            startPoints = null
        }
    }

    fun processDeactivate() {
        currentMovement = Movement()
    }

    private fun sqr(v: Double) = v * v
    private fun sqr(v: Float) = v.toDouble() * v

    companion object {
        const val LINE_COLOR: Int = 0xFF2196F3.toInt()
        const val HALO_COLOR: Int = 0x552196F3
        const val GENERATIX_COLOR: Int = 0xFF9E9E9E.toInt()
        const val FILL_COLOR: Int = 0x402196F3
        const val TEXT_COLOR: Int = 0xFFFFFFFF.toInt()
        const val PLATE_COLOR: Int = 0xCC424242.toInt()
        private const val DEFAULT_HIT_RADIUS = 12f
        private const val DEFAULT_POINT_RADIUS = 4f
        private const val DEFAULT_MOVE_START = 8f

        /** The view class for a drawing type. */
        fun createToolView(tool: DataCacheTool): ToolView = when (tool.toolType) {
            EDrawing.LINE -> LineToolView(tool)
            EDrawing.VERTICAL_LINE -> VerticalLineToolView(tool)
            EDrawing.TRIANGLE -> PolygonToolView(tool)
            EDrawing.RECTANGLE -> RectangleToolView(tool)
            EDrawing.GANN_LINE -> GannLineToolView(tool)
            EDrawing.GANN_FAN -> GannFanToolView(tool)
            EDrawing.GANN_GRID -> GannGridToolView(tool)
            EDrawing.FIBONACCI_RETRACEMENT -> FibonacciRetracementToolView(tool)
            EDrawing.FIBONACCI_FANS -> FibonacciFansToolView(tool)
            EDrawing.FIBONACCI_PHI_CHANNEL -> FibonacciPhiChannelToolView(tool)
            EDrawing.FIBONACCI_TIME_GOAL -> FibonacciTimeGoalToolView(tool)
            EDrawing.FIBONACCI_EXPANSION -> BaseFibonacciToolView(tool)
            // Types without a view of their own show their anchors only.
            else -> ToolView(tool)
        }

        /**
         * Draws the line from (x1, y1) to (x2, y2) with pen, and the rays the ray type asks for
         * with penRay, out to the window's edge. A highlighted line gets the halo underneath.
         */
        fun drawLineWithRay(
            canvas: Canvas, ww: ChartWindow, x1: Float, y1: Float, x2: Float, y2: Float,
            rayType: DataCacheToolRayType?, pen: Pen, penRay: Pen = pen, highlight: Boolean = false, penHalo: Pen? = null
        ) {
            val (start, end) = rayEnds(x1, y1, x2, y2, rayType, ww.rect)
            if (highlight && penHalo != null) canvas.drawLine(start.x, start.y, end.x, end.y, penHalo.paint)
            canvas.drawLine(start.x, start.y, x1, y1, penRay.paint)
            canvas.drawLine(x2, y2, end.x, end.y, penRay.paint)
            canvas.drawLine(x1, y1, x2, y2, pen.paint)
        }

        /**
         * The ends of the line from (x1, y1) to (x2, y2) once its rays are added: RAY runs on past
         * the second point, LEFT_RAY and RIGHT_RAY past the left or right point, DOUBLE_RAY both ways.
         */
        fun rayEnds(x1: Float, y1: Float, x2: Float, y2: Float, rayType: DataCacheToolRayType?, rect: RectF): Pair<PointF, PointF> {
            val start = PointF(x1, y1)
            val end = PointF(x2, y2)
            val length = hypot(x2 - x1, y2 - y1)
            if (length == 0f || rayType == null) return Pair(start, end)
            // Far enough to leave any window: the window's diagonal plus the distance to it.
            val reach = hypot(rect.width(), rect.height()) + hypot(rect.centerX() - x1, rect.centerY() - y1)
            val dx = (x2 - x1) / length * reach
            val dy = (y2 - y1) / length * reach
            val firstIsLeft = x1 <= x2
            val extendStart = rayType == DataCacheToolRayType.DOUBLE_RAY ||
                    (rayType == DataCacheToolRayType.LEFT_RAY && firstIsLeft) ||
                    (rayType == DataCacheToolRayType.RIGHT_RAY && !firstIsLeft)
            val extendEnd = rayType == DataCacheToolRayType.RAY || rayType == DataCacheToolRayType.DOUBLE_RAY ||
                    (rayType == DataCacheToolRayType.LEFT_RAY && !firstIsLeft) ||
                    (rayType == DataCacheToolRayType.RIGHT_RAY && firstIsLeft)
            if (extendStart) start.set(x1 - dx, y1 - dy)
            if (extendEnd) end.set(x2 + dx, y2 + dy)
            return Pair(start, end)
        }

        /** The x of a time: the centre of its bar, between bars when the time falls inside one. */
        fun timeToX(window: ChartWindow, time: Double): Float =
            (window.yScale?.timeToX(time) ?: 0f) + window.barSpacing / 2

        fun xToTime(window: ChartWindow, x: Float, series: CashItemSeries): Double {
            val index = window.yScale?.xToIndex(x - window.barSpacing / 2) ?: return 0.0
            return series.indexToTime(index)
        }

        /** The y of a price, through the relative or log scale when the window shows the main series with one. */
        fun priceToY(window: ChartWindow, price: Double): Float {
            val converter = if (window.useCashScale) window.drawingRenderer?.getProChart()?.cashItemSeriesSettings?.levelConverter else null
            return window.yScale?.valueToY(converter?.convert(price) ?: price) ?: 0f
        }

        fun yToPrice(window: ChartWindow, y: Float): Double {
            val value = window.yScale?.yToValue(y) ?: return 0.0
            val converter = if (window.useCashScale) window.drawingRenderer?.getProChart()?.cashItemSeriesSettings?.levelConverter else null
            return converter?.revert(value) ?: value
        }
    }
}
