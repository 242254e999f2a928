/*
 * Base renderer for a draggable crosshair cursor and for the label plate it draws on the X scale.
 * While crossHairAvailable is set, processTap consumes touches. A down event records the finger
 * position and takes the current cursor point as the gesture origin. Each move shifts that origin
 * by the finger's displacement, clamps it inside the inset main-window rect and stores it as
 * beginPanCoordinate. setCrossHairAvailable recenters the cursor on the main window and tells the
 * chart listener when the crosshair is switched off. drawXPlate draws the formatted label centered
 * on an x position and keeps it inside the scale rect.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.Nullable;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.paths.Pointer;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.XYChartBase;

public abstract class CrossHairCursorRenderer extends ScaleRenderer {

    /**
     * Gates touch handling: while false, processTap returns false and the long-press and
     * single-tap handlers do not consume events.
     */
    private boolean crossHairAvailable;
    private final Pointer pointer = new Pointer();
    /**
     * Amount removed from each side of the main-window rect before the cursor is clamped, so the
     * cursor stays that far from the window edges.
     */
    private final float cursorInset;
    private final float cursorWidth;
    /**
     * Added twice to the label rect's right and bottom edges to size the plate behind the text.
     */
    private final float cursorBackgroundPadding;
    private final float cursorBackgroundMarginTop;

    private final Lazy cursorBackgroundColor$delegate;
    private final Lazy cursorTextColor$delegate;

    private final android.graphics.Paint cursorTextPaint;
    private final android.graphics.Paint paintTextBg;
    /**
     * Reused for every text measurement so that drawing allocates no Rect.
     */
    private final android.graphics.Rect bounds;

    private final android.graphics.RectF backgroundRect;
    /**
     * Holds the label's text rect for the current draw call. It is overwritten on each drawXPlate
     * call.
     */
    private final android.graphics.RectF lastTimeRect;

    /**
     * Finger position at the last down event; move events measure their displacement from it.
     */
    private android.graphics.PointF beginCrossHairCoordinate;
    /**
     * Current cursor position in view coordinates. Each move event replaces the object rather than
     * mutating it.
     */
    private android.graphics.PointF beginPanCoordinate = new android.graphics.PointF();
    /**
     * Cursor position when the current gesture began. It shares the object that beginPanCoordinate
     * held at down time, which stays correct because moves assign a new PointF instead of changing
     * that one.
     */
    private android.graphics.PointF lastCursorPosition;


    public CrossHairCursorRenderer(@org.jetbrains.annotations.NotNull ChartBase chartBase) {
        super(chartBase);
        Context context = chartBase.getContext();
        this.cursorInset = context.getResources().getDimension(R.dimen.chart_cursor_line_inset);
        context = chartBase.getContext();
        this.cursorWidth = context.getResources().getDimension(R.dimen.chart_cursor_width);
        context = chartBase.getContext();
        this.cursorBackgroundPadding = context.getResources().getDimension(R.dimen.chart_cursor_background_padding);
        context = chartBase.getContext();
        this.cursorBackgroundMarginTop = context.getResources().getDimension(R.dimen.chart_cursor_background_margin_top);
        // The color lambdas are wrapped in lazy delegates, and the paint setup below calls their
        // getters immediately, so both colors are resolved while the constructor runs.
        this.cursorBackgroundColor$delegate = LazyKt.lazy(new CrossHairBackgroundColor(chartBase));
        this.cursorTextColor$delegate = LazyKt.lazy(new CrossHairTextColor(chartBase));
        cursorTextPaint = new Paint();
        paintTextBg = new Paint();
        bounds = new Rect();


        cursorTextPaint.setAntiAlias(true);
        cursorTextPaint.setColor(this.getCursorTextColor());
        context = chartBase.getContext();
        cursorTextPaint.setTextSize(context.getResources().getDimension(R.dimen.chart_scale_text_size));
        cursorTextPaint.setTextAlign(Paint.Align.CENTER);

        paintTextBg.setStyle(Paint.Style.FILL);
        paintTextBg.setColor(this.getCursorBackgroundColor());
        paintTextBg.setAntiAlias(true);
        paintTextBg.setStrokeWidth(cursorWidth);

        backgroundRect = new RectF();
        lastTimeRect = new RectF();

        beginCrossHairCoordinate = new PointF();
        lastCursorPosition = new PointF();

    }

    /**
     * The first call runs the theme lookup; later calls return the cached Integer.
     */
    public final int getCursorBackgroundColor() {
        Lazy delegate = this.cursorBackgroundColor$delegate;
        return ((Number)delegate.getValue()).intValue();
    }

    public final int getCursorTextColor() {
        Lazy delegate = this.cursorTextColor$delegate;
        return ((Number)delegate.getValue()).intValue();
    }

    @org.jetbrains.annotations.NotNull
    public final Pointer getPointer() {
        return this.pointer;
    }

    public final float getCursorWidth() {
        return this.cursorWidth;
    }

    public final float getCursorBackgroundMarginTop() {
        return this.cursorBackgroundMarginTop;
    }

    @org.jetbrains.annotations.NotNull
    public final PointF getBeginPanCoordinate() {
        return this.beginPanCoordinate;
    }

    public final void setBeginPanCoordinate(@org.jetbrains.annotations.NotNull PointF coordinate) {
        this.beginPanCoordinate = coordinate;
    }

    /**
     * Does nothing when textScaleRect is null. The text rect is centered on x, placed
     * cursorBackgroundMarginTop below the scale top, and then shifted sideways to fit. Example: a
     * text 40 wide and 10 high, x = 10, scale rect left 0, top 100, margin 4 give (-10, 104, 30,
     * 114). Because left is below 0, the rect is shifted to (0, 104, 40, 114).
     */
    public final void drawXPlate(@org.jetbrains.annotations.NotNull Canvas canvas, float x, @org.jetbrains.annotations.NotNull String textFormated, @Nullable RectF textScaleRect) {
        if(textScaleRect != null) {
            cursorTextPaint.getTextBounds(textFormated, 0, textFormated.length(), bounds);

            float textHeight = (float)bounds.height();
            float textWidth = (float)bounds.width();
            RectF rect = lastTimeRect;
            float left = x - textWidth / (float)2;
            rect.set(left, textScaleRect.top + cursorBackgroundMarginTop, left + textWidth, textScaleRect.top + cursorBackgroundMarginTop + textHeight);
            RectF target;
            if(lastTimeRect.left < textScaleRect.left) {
                target = lastTimeRect;
                left = textScaleRect.left;
                float top = lastTimeRect.top;
                float right = textScaleRect.left + lastTimeRect.width();
                float bottom = lastTimeRect.top + lastTimeRect.height();
                target.set(left, top, right, bottom);
            } else if(lastTimeRect.right > textScaleRect.right) {

                // Right overflow: the rect is moved left so that its right edge meets the scale's
                // right edge. Top and bottom work out to their current values.
                target = lastTimeRect;
                left = textScaleRect.right - lastTimeRect.width();
                float top = lastTimeRect.bottom - lastTimeRect.height();
                float right = textScaleRect.right;
                float bottom = lastTimeRect.bottom;
                target.set(left, top, right, bottom);

            }

            // Padding is added only on the right and bottom, so the plate grows from the text
            // rect's top-left corner. The text is then drawn at the plate's center x, with its
            // baseline one padding above the plate's bottom.
            backgroundRect.set(this.lastTimeRect.left, this.lastTimeRect.top, this.lastTimeRect.right + cursorBackgroundPadding * 2, this.lastTimeRect.bottom + cursorBackgroundPadding * 2);
            canvas.drawRoundRect(backgroundRect, 2f, 2f, paintTextBg);
            canvas.drawText(textFormated, backgroundRect.centerX(), backgroundRect.bottom - cursorBackgroundPadding, cursorTextPaint);
        }
    }


    public final boolean isCrossHairAvailable() {
        return crossHairAvailable;
    }

    /**
     * Recenters the cursor on the main window on both enable and disable. If the chart is not an
     * XYChartBase, or it has no main window or rect, an empty RectF is used and the cursor goes to
     * (0, 0).
     */
    public final void setCrossHairAvailable(boolean value) {
        crossHairAvailable = value;

        ChartBase chart = this.getChart();
        if(!(chart instanceof XYChartBase)) {
            chart = null;
        }

        XYChartBase xyChart = (XYChartBase)chart;
        ChartWindow mainWindow;
        RectF windowRect;
        if(xyChart == null || (mainWindow = xyChart.getMainWindow()) == null || (windowRect = mainWindow.getRect()) == null) {
            windowRect = new RectF();
        }
        beginPanCoordinate = new PointF(windowRect.centerX(), windowRect.centerY());
        //In case when cross hair was deactivated we notify client
        if(!value) {
            chart = this.getChart();
            if(!(chart instanceof XYChartBase)) {
                chart = null;
            }

            xyChart = (XYChartBase)chart;
            if(xyChart != null) {
                ChartBase.OnChartListener chartListener = xyChart.getChartListener();
                if(chartListener != null) {
                    chartListener.onEmptyChartClick();
                }
            }
        }
    }

    @Override
    public boolean processTap(@org.jetbrains.annotations.NotNull MotionEvent event) {
        if(!crossHairAvailable) {
            return false;
        } else {
            RectF rect;
            switch(event.getAction()) {
                // MotionEvent.ACTION_DOWN: starts a gesture from the finger position and the
                // current cursor point.
                case 0:
                    beginCrossHairCoordinate.x = event.getX();
                    beginCrossHairCoordinate.y = event.getY();
                    lastCursorPosition = beginPanCoordinate;
                    break;
                // MotionEvent.ACTION_MOVE. Example: a down at (100, 200) with the cursor at (50,
                // 60), followed by a move to (130, 190), gives offsets of -30 and 10. The new
                // cursor is (80, 50) before clamping.
                case 2:
                    float offsetPanX = beginCrossHairCoordinate.x - event.getX();
                    float pointerPanX = lastCursorPosition.x - offsetPanX;
                    float offsetPanY = beginCrossHairCoordinate.y - event.getY();
                    float pointerPanY = lastCursorPosition.y - offsetPanY;


                    ChartBase chart = this.getChart();
                    if(!(chart instanceof XYChartBase)) {
                        chart = null;
                    }

                    XYChartBase xyChart = (XYChartBase)chart;
                    WindowContainer windowContainer;
                    ChartWindow mainWindow;
                    // This path reads the main window through the window container, while
                    // setCrossHairAvailable asks the chart directly.
                    if(xyChart == null || (windowContainer = xyChart.getWindowContainer()) == null
                            || (mainWindow = windowContainer.getMainWindow()) == null
                            || (rect = mainWindow.getRect()) == null) {
                        rect = new RectF();
                    }

                    // Example: a window rect of (0, 0, 300, 200) with an inset of 8 becomes (8, 8,
                    // 292, 192). The cursor is then clamped into that range on each axis.
                    rect.inset(cursorInset, cursorInset);
                    if(pointerPanX > rect.right) {
                        pointerPanX = rect.right;
                    } else if(pointerPanX < rect.left) {
                        pointerPanX = rect.left;
                    }

                    if(pointerPanY < rect.top) {
                        pointerPanY = rect.top;
                    } else if(pointerPanY > rect.bottom) {
                        pointerPanY = rect.bottom;
                    }

                    beginPanCoordinate = new PointF(pointerPanX, pointerPanY);
            }

            return true;
        }
    }

    @Override
    public boolean pressLong(@org.jetbrains.annotations.NotNull MotionEvent event) {
        // Consumes long presses only while the crosshair is active.
        return crossHairAvailable;
    }

    @Override
    public boolean processSingleTap(@org.jetbrains.annotations.NotNull MotionEvent event) {
        return crossHairAvailable;
    }
}
