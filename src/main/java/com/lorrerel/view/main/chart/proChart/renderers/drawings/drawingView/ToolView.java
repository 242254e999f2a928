package com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.utils.enums.PropertySeparator;
import com.lorrerel.utils.paths.Pen;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.geometry.ChartMath;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.DrawingRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.NameProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.PointProperty;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheTool;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.DataCacheToolRayType;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoint;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingCache.ScreenPoints;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci.FibonacciExpansionToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci.FibonacciFansToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci.FibonacciPhiChannelToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci.FibonacciRetracementToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.fibonacci.FibonacciTimeGoalToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan.GannFanToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan.GannGridToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.gan.GannLineToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines.AndrewsPitchforkToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines.HorizontalLineToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines.LineToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines.PriceChannelToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.lines.VerticalLineToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.polygon.PolygonToolView;
import com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.polygon.RectangleToolView;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;
import com.lorrerel.view.main.chart.proChart.series.TerceraChartSeriesDataConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * How one drawing shows on a chart window. The drawing itself (its anchors in time and price, its
 * rays and flags) is the DataCacheTool; the view keeps the anchors' screen positions, its pens and
 * its selection, and draws, hit-tests and drags the drawing. Anchors are [time in ms, price].
 */
public class ToolView {
    public static final int LINE_COLOR = 0xFF2196F3;
    public static final int HALO_COLOR = 0x552196F3;
    public static final int GENERATIX_COLOR = 0xFF9E9E9E;
    public static final int FILL_COLOR = 0x402196F3;
    public static final int TEXT_COLOR = 0xFFFFFFFF;
    public static final int PLATE_COLOR = 0xCC424242;
    private static final float HIT_RADIUS = 12f;
    private static final float POINT_RADIUS = 4f;
    private static final float MOVE_START = 8f;

    private final DataCacheTool dataCacheTool;
    /** The drawing's style, saved with it: line colour, line width in dp and dash style. */
    private int lineColor = LINE_COLOR;
    private float lineWidth = 1f;
    private DashStyle dashStyle = DashStyle.SOLID;

    // Everything below is rebuilt after loading (gsonPostProcess), so none of it is saved.
    private transient ScreenPoints screenPoints;
    private transient Selection currentSelection;
    private transient Movement currentMovement;
    private transient Pen pen;
    private transient Pen penRay;
    private transient Pen penHighlight;
    private transient Pen penHalo;
    private transient Pen penGeneratix;
    private transient Pen fillPen;
    private transient Pen textPen;
    private transient Pen plateBackgroundPen;
    /** The squared distance in pixels within which a press hits the drawing. */
    private transient float hitTestSize;
    private transient float pointRadius;
    /** How far a press must move, in pixels, before it drags the drawing. */
    private transient float moveStartDistance;
    private transient Paint pointPaint;

    /** A press on a selected drawing: the anchor it took (-1 for the whole drawing) and where the drag began. */
    public static final class Movement {
        private boolean movingRightNow;
        private int activePointIndex = -1;
        private float startX;
        private float startY;
        private ScreenPoints startPoints;

        public boolean isMovingRightNow() {
            return movingRightNow;
        }
    }

    public ToolView(DataCacheTool dataCacheTool) {
        this.dataCacheTool = dataCacheTool;
        resetTransientState();
    }

    public final DataCacheTool getDataCacheTool() {
        return dataCacheTool;
    }

    public final ScreenPoints getScreenPoints() {
        return screenPoints;
    }

    public final Selection getCurrentSelection() {
        return currentSelection;
    }

    public final Movement getCurrentMovement() {
        return currentMovement;
    }

    public final Pen getPen() {
        return pen;
    }

    public final Pen getPenRay() {
        return penRay;
    }

    public final Pen getPenHighlight() {
        return penHighlight;
    }

    public final Pen getPenHalo() {
        return penHalo;
    }

    public final Pen getPenGeneratix() {
        return penGeneratix;
    }

    public final Pen getFillPen() {
        return fillPen;
    }

    public final Pen getTextPen() {
        return textPen;
    }

    public final Pen getPlateBackgroundPen() {
        return plateBackgroundPen;
    }

    public final float getHitTestSize() {
        return hitTestSize;
    }

    private static Pen pen(int color, float width) {
        Pen pen = new Pen();
        pen.setColor(color);
        pen.setWidth(width);
        return pen;
    }

    /** Gson leaves the transient state unset: it is rebuilt here after a drawing is loaded. */
    public void gsonPostProcess() {
        resetTransientState();
    }

    private void resetTransientState() {
        screenPoints = new ScreenPoints();
        currentSelection = new Selection();
        currentMovement = new Movement();
        applySizes(1f);
        pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /** Pens and sizes for the screen density. */
    public void initResources(Context context) {
        applySizes(context.getResources().getDisplayMetrics().density);
    }

    private void applySizes(float density) {
        // Pen widths are in dp, like the line widths the drawing menu offers.
        pen = pen(lineColor, lineWidth);
        penRay = pen(lineColor, lineWidth);
        penHighlight = pen(DataCacheTool.getLighterColor(lineColor), lineWidth + 1f);
        penHalo = pen(HALO_COLOR, 8f);
        penGeneratix = pen(GENERATIX_COLOR, 1f);
        fillPen = pen(FILL_COLOR, 1f);
        textPen = pen(TEXT_COLOR, 1f);
        textPen.setTextSize(12f * density);
        plateBackgroundPen = pen(PLATE_COLOR, 1f);
        if (dashStyle != null) {
            pen.setDashStyle(dashStyle);
            penRay.setDashStyle(dashStyle);
        }
        pointRadius = POINT_RADIUS * density;
        hitTestSize = HIT_RADIUS * density * HIT_RADIUS * density;
        moveStartDistance = MOVE_START * density;
    }

    public final int getLineColor() {
        return lineColor;
    }

    /** A new line colour for the line, its rays and its highlight. */
    public final void setLineColor(int color) {
        lineColor = color;
        pen.setColor(color);
        penRay.setColor(color);
        penHighlight.setColor(DataCacheTool.getLighterColor(color));
    }

    public final float getLineWidth() {
        return lineWidth;
    }

    public final void setLineWidth(float width) {
        lineWidth = width;
        pen.setWidth(width);
        penRay.setWidth(width);
        penHighlight.setWidth(width + 1f);
    }

    public final DashStyle getDashStyle() {
        return dashStyle;
    }

    public final void setDashStyle(DashStyle style) {
        dashStyle = style;
        pen.setDashStyle(style);
        penRay.setDashStyle(style);
    }

    /** Maps every anchor to the window's pixels. */
    public final void updateScreenPoints(ChartWindow window) {
        ScreenPoints points = dataCacheTool.getPoints();
        ScreenPoints result = new ScreenPoints();
        for (int i = 0; i < points.getCount(); i++) {
            ScreenPoint p = points.get(i);
            result.append(new ScreenPoint(new ArrayList<>(Arrays.asList((double) timeToX(window, p.get(0)), (double) priceToY(window, p.get(1))))));
        }
        screenPoints = result;
    }

    /** Draws the selection on top when the drawing is selected; subclasses draw their lines first. */
    public void draw(Canvas canvas, ChartWindow ww) {
        if (currentSelection != null && currentSelection.getCurrentState() == SelectionState.SELECTED) {
            drawSelection(canvas, ww);
        }
    }

    public void drawSelection(Canvas canvas, ChartWindow ww) {
        drawAllPoints(canvas, ww);
    }

    public void drawAllPoints(Canvas canvas, ChartWindow ww) {
        for (int i = 0; i < screenPoints.getCount(); i++) {
            drawPoint(canvas, ww, (float) screenPoints.get(i).get(0), (float) screenPoints.get(i).get(1));
        }
    }

    /** An anchor handle: a dot in the line colour inside a light ring. */
    public void drawPoint(Canvas canvas, ChartWindow ww, float x, float y) {
        if (checkFiniteMagnitude(x, y)) {
            return;
        }
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setColor(penHalo.getColor());
        canvas.drawCircle(x, y, pointRadius * 2, pointPaint);
        pointPaint.setColor(pen.getColor());
        canvas.drawCircle(x, y, pointRadius, pointPaint);
    }

    /** True when a coordinate is no drawable number: NaN, infinite or beyond the float range. */
    public final boolean checkFiniteMagnitude(float x, float y) {
        return Float.isNaN(x) || Float.isNaN(y) || Math.abs(x) >= Float.MAX_VALUE || Math.abs(y) >= Float.MAX_VALUE;
    }

    /** Whether (x, y) hits the drawing: its anchor for a one-point drawing, else a line between anchors. */
    public boolean isSelectCheck(float x, float y, RectF screenRect) {
        int count = screenPoints.getCount();
        if (count == 1) {
            return distanceSqr(screenPoints.get(0), x, y) <= hitTestSize;
        }
        for (int i = 0; i < count - 1; i++) {
            PointF p1 = new PointF((float) screenPoints.get(i).get(0), (float) screenPoints.get(i).get(1));
            PointF p2 = new PointF((float) screenPoints.get(i + 1).get(0), (float) screenPoints.get(i + 1).get(1));
            if (isSelectedLineWithRay(p1, p2, screenRect, x, y)) {
                return true;
            }
        }
        return false;
    }

    /** Whether (x, y) hits the line from p1 to p2 with the rays the drawing's ray type adds. */
    public final boolean isSelectedLineWithRay(PointF p1, PointF p2, RectF screenRect, float x, float y) {
        PointF[] ends = rayEnds(p1.x, p1.y, p2.x, p2.y, dataCacheTool.getRayType(), screenRect);
        return ChartMath.HitTestCalculator.calcDistanceSqrFromPointToSection(
                Arrays.asList((double) ends[0].x, (double) ends[0].y), Arrays.asList((double) ends[1].x, (double) ends[1].y), x, y) <= hitTestSize;
    }

    /** The drawing's settings: its name, then each anchor. Subclasses put their own rows after the name. */
    public List<Object> getProperties() {
        List<Object> properties = new ArrayList<>();
        properties.add(new NameProperty(dataCacheTool.getToolType().getName()));
        SymbolID symbolId = dataCacheTool.getAssignedSymbolId();
        SymbolInfo symbol = symbolId != null ? ServerApi.repositoryManager.getDataCache().getSymbolMap().get(symbolId) : null;
        if (symbol != null) {
            List<ScreenPoint> points = dataCacheTool.getPoints().getValue();
            for (int i = 0; i < points.size(); i++) {
                final int index = i;
                properties.add(PropertySeparator.CENTER_LINE);
                properties.add(new PointProperty(points.get(i), symbol, point -> {
                    updateAdditionalPoints(null, index, null);
                    return kotlin.Unit.INSTANCE;
                }));
            }
        }
        properties.add(PropertySeparator.PADDING_LINE);
        return properties;
    }

    /** Called after anchor `index` moved, for drawings whose other anchors follow it. */
    public void updateAdditionalPoints(ChartWindow chartWindow, int index, CashItemSeries cashItemSeries) {
        // Anchors are independent unless a drawing overrides this.
    }

    /** Called once the last anchor of a new drawing is placed: it starts with no press on it. */
    public void onFinishCreationTool() {
        currentMovement = new Movement();
    }

    public final void selectTool() {
        currentSelection.setCurrentState(SelectionState.SELECTED);
    }

    /** A locked drawing is never dragged, but a press on it while it is selected is still its own. */
    public final boolean canBeActivatedIfNoLocked(float x, float y, RectF screenRect) {
        return currentSelection.getCurrentState() == SelectionState.SELECTED && isSelectCheck(x, y, screenRect);
    }

    /**
     * A press on a selected drawing takes it for dragging: the anchor under the press, else the
     * whole drawing when the press is on its lines.
     */
    public final boolean processActivate(float x, float y, RectF screenRect) {
        if (currentSelection.getCurrentState() != SelectionState.SELECTED) {
            return false;
        }
        int index = -1;
        for (int i = 0; i < screenPoints.getCount(); i++) {
            if (distanceSqr(screenPoints.get(i), x, y) <= hitTestSize) {
                index = i;
                break;
            }
        }
        if (index < 0 && !isSelectCheck(x, y, screenRect)) {
            return false;
        }
        Movement movement = new Movement();
        movement.activePointIndex = index;
        movement.startX = x;
        movement.startY = y;
        currentMovement = movement;
        return true;
    }

    public final boolean checkMinDistanceForStartMoving(float x, float y) {
        return Math.hypot(x - currentMovement.startX, y - currentMovement.startY) >= moveStartDistance;
    }

    public final void processMoveStart(float x, float y) {
        currentMovement.movingRightNow = true;
        currentMovement.startX = x;
        currentMovement.startY = y;
        currentMovement.startPoints = dataCacheTool.copyPoints();
    }

    /**
     * Moves the anchor taken to (x, y), or shifts the whole drawing by the distance dragged: in whole bars
     * along the time axis (when the series is known) and in pixels along the price axis.
     */
    public final void processNewPosition(ChartWindow window, float x, float y, CashItemSeries cashItem) {
        Movement movement = currentMovement;
        ScreenPoints points = dataCacheTool.getPoints();
        int index = movement.activePointIndex;
        if (index >= 0) {
            if (index >= points.getCount()) {
                return;
            }
            if (cashItem != null) {
                points.get(index).set(0, xToTime(window, x, cashItem));
            }
            points.get(index).set(1, yToPrice(window, y));
            updateAdditionalPoints(window, index, cashItem);
            return;
        }
        ScreenPoints start = movement.startPoints;
        if (start == null) {
            return;
        }
        double barShift = window.getBarSpacing() > 0f ? Math.round((x - movement.startX) / (double) window.getBarSpacing()) : 0.0;
        for (int i = 0; i < Math.min(points.getCount(), start.getCount()); i++) {
            ScreenPoint from = start.get(i);
            if (cashItem != null) {
                points.get(i).set(0, cashItem.indexToTime(cashItem.timeToIndex(from.get(0)) + barShift));
            }
            points.get(i).set(1, yToPrice(window, priceToY(window, from.get(1)) + (y - movement.startY)));
        }
    }

    public final void processMoveFinish() {
        currentMovement.movingRightNow = false;
        currentMovement.startPoints = null;
    }

    public final void processDeactivate() {
        currentMovement = new Movement();
    }

    private static double distanceSqr(ScreenPoint p, float x, float y) {
        double dx = x - p.get(0);
        double dy = y - p.get(1);
        return dx * dx + dy * dy;
    }

    /** The view class for a drawing type; types without their own view show their anchors only. */
    public static ToolView createToolView(DataCacheTool tool) {
        switch (tool.getToolType()) {
            case LINE:
                return new LineToolView(tool);
            case VERTICAL_LINE:
                return new VerticalLineToolView(tool);
            case HORIZONTAL_LINE:
                return new HorizontalLineToolView(tool);
            case PRICE_CHANNEL:
                return new PriceChannelToolView(tool);
            case ANDREWS_PITCH_FORK:
                return new AndrewsPitchforkToolView(tool);
            case TRIANGLE:
                return new PolygonToolView(tool);
            case RECTANGLE:
                return new RectangleToolView(tool);
            case GANN_LINE:
                return new GannLineToolView(tool);
            case GANN_FAN:
                return new GannFanToolView(tool);
            case GANN_GRID:
                return new GannGridToolView(tool);
            case FIBONACCI_RETRACEMENT:
                return new FibonacciRetracementToolView(tool);
            case FIBONACCI_FANS:
                return new FibonacciFansToolView(tool);
            case FIBONACCI_PHI_CHANNEL:
                return new FibonacciPhiChannelToolView(tool);
            case FIBONACCI_TIME_GOAL:
                return new FibonacciTimeGoalToolView(tool);
            case FIBONACCI_EXPANSION:
                return new FibonacciExpansionToolView(tool);
            default:
                return new ToolView(tool);
        }
    }

    public static void drawLineWithRay(Canvas canvas, ChartWindow ww, float x1, float y1, float x2, float y2, DataCacheToolRayType rayType, Pen pen) {
        drawLineWithRay(canvas, ww, x1, y1, x2, y2, rayType, pen, pen, false, null);
    }

    public static void drawLineWithRay(Canvas canvas, ChartWindow ww, float x1, float y1, float x2, float y2, DataCacheToolRayType rayType, Pen pen, Pen penRay) {
        drawLineWithRay(canvas, ww, x1, y1, x2, y2, rayType, pen, penRay, false, null);
    }

    /**
     * Draws the line from (x1, y1) to (x2, y2) with pen and the rays the ray type asks for with
     * penRay (none when penRay is null), out past the window's edge. A highlighted line gets the halo beneath it.
     */
    public static void drawLineWithRay(Canvas canvas, ChartWindow ww, float x1, float y1, float x2, float y2, DataCacheToolRayType rayType,
                                       Pen pen, Pen penRay, boolean highlight, Pen penHalo) {
        PointF[] ends = rayEnds(x1, y1, x2, y2, rayType, ww.getRect());
        if (highlight && penHalo != null) {
            canvas.drawLine(ends[0].x, ends[0].y, ends[1].x, ends[1].y, penHalo.getPaint());
        }
        if (penRay != null) {
            canvas.drawLine(ends[0].x, ends[0].y, x1, y1, penRay.getPaint());
            canvas.drawLine(x2, y2, ends[1].x, ends[1].y, penRay.getPaint());
        }
        canvas.drawLine(x1, y1, x2, y2, pen.getPaint());
    }

    /**
     * The ends of the line from (x1, y1) to (x2, y2) once its rays are added: RAY runs on past the
     * second point, LEFT_RAY and RIGHT_RAY past the left or the right point, DOUBLE_RAY both ways.
     */
    public static PointF[] rayEnds(float x1, float y1, float x2, float y2, DataCacheToolRayType rayType, RectF rect) {
        PointF start = new PointF(x1, y1);
        PointF end = new PointF(x2, y2);
        float length = (float) Math.hypot(x2 - x1, y2 - y1);
        if (length == 0f || rayType == null) {
            return new PointF[]{start, end};
        }
        // Far enough to leave any window: its diagonal plus the distance to its centre.
        float reach = (float) (Math.hypot(rect.width(), rect.height()) + Math.hypot(rect.centerX() - x1, rect.centerY() - y1));
        float dx = (x2 - x1) / length * reach;
        float dy = (y2 - y1) / length * reach;
        boolean firstIsLeft = x1 <= x2;
        boolean extendStart = rayType == DataCacheToolRayType.DOUBLE_RAY
                || (rayType == DataCacheToolRayType.LEFT_RAY && firstIsLeft)
                || (rayType == DataCacheToolRayType.RIGHT_RAY && !firstIsLeft);
        boolean extendEnd = rayType == DataCacheToolRayType.RAY || rayType == DataCacheToolRayType.DOUBLE_RAY
                || (rayType == DataCacheToolRayType.LEFT_RAY && !firstIsLeft)
                || (rayType == DataCacheToolRayType.RIGHT_RAY && firstIsLeft);
        if (extendStart) {
            start.set(x1 - dx, y1 - dy);
        }
        if (extendEnd) {
            end.set(x2 + dx, y2 + dy);
        }
        return new PointF[]{start, end};
    }

    /** The x of a time: the middle of its bar, between bars when the time falls inside one. */
    public static float timeToX(ChartWindow window, double time) {
        YScale yScale = window.getYScale();
        return (yScale != null ? yScale.timeToX(time) : 0f) + window.getBarSpacing() / 2;
    }

    /** The time of the bar under x: a tap anywhere on a candle reads its time, which timeToX puts on its middle. */
    public static double xToTime(ChartWindow window, float x, CashItemSeries series) {
        YScale yScale = window.getYScale();
        return yScale != null ? series.indexToTime(Math.floor(yScale.xToIndex(x))) : 0.0;
    }

    /** The converter prices go through on this window: the main window's relative or log scale, if any. */
    private static TerceraChartSeriesDataConverter converter(ChartWindow window) {
        DrawingRenderer renderer = window.getDrawingRenderer();
        ProChart chart = renderer != null && window.getUseCashScale() ? renderer.getProChart() : null;
        return chart != null ? chart.getCashItemSeriesSettings().getLevelConverter() : null;
    }

    public static float priceToY(ChartWindow window, double price) {
        YScale yScale = window.getYScale();
        if (yScale == null) {
            return 0f;
        }
        TerceraChartSeriesDataConverter converter = converter(window);
        return yScale.valueToY(converter != null ? converter.convert(price) : price);
    }

    public static double yToPrice(ChartWindow window, float y) {
        YScale yScale = window.getYScale();
        if (yScale == null) {
            return 0.0;
        }
        double value = yScale.yToValue(y);
        TerceraChartSeriesDataConverter converter = converter(window);
        return converter != null ? converter.revert(value) : value;
    }
}
