package com.lorrerel.view.main.chart.proChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.CrossHairCursorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.rendererSettings.TerceraChartTimeScaleRendererSettings;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart of windows over a shared horizontal axis of bars (or points). It draws on five layers,
 * bottom to top: price scales, main content, tools, cursor and top, so each can be redrawn alone.
 * The visible part is set by the right bar index and the bar spacing (xScale); barsToRightBars
 * empty bars are kept right of the last bar.
 */
public abstract class XYChartBase extends ChartBase {
    private final ViewLayer priceScaleLayer;
    private final ViewLayer mainLayer;
    private final ViewLayer toolsLayer;
    private final ViewLayer cursorLayer;
    private final ViewLayer topLayer;
    private WindowContainer windowContainer;
    private ChartWindow mainWindow;
    private int barsToRightBars;
    private double rightBarIndex;
    private double defaultBarsToRightPercent = 10.0;
    private float lastTouchX = Float.NaN;
    private float lastTouchY = Float.NaN;
    private TerceraChartTimeScaleRendererSettings timeScaleRendererSettings;

    public XYChartBase(Context context) {
        this(context, null, 0);
    }

    public XYChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        priceScaleLayer = new ViewLayer(context, this);
        mainLayer = new ViewLayer(context, this);
        toolsLayer = new ViewLayer(context, this);
        cursorLayer = new ViewLayer(context, this);
        topLayer = new ViewLayer(context, this);
    }

    // Default-argument bridges for Java callers.
    public static void redrawBuffer$default(XYChartBase chart, boolean forceRedrawPriceScale, boolean forceRedrawToolsLayer, int mask, Object handler) {
        chart.redrawBuffer((mask & 1) != 0 ? false : forceRedrawPriceScale, (mask & 2) != 0 ? false : forceRedrawToolsLayer);
    }

    public static void redraw$default(XYChartBase chart, boolean forceRedrawPriceScale, boolean forceRedrawToolsLayer, int mask, Object handler) {
        chart.redrawBuffer((mask & 1) != 0 ? false : forceRedrawPriceScale, (mask & 2) != 0 ? false : forceRedrawToolsLayer);
    }

    public static void redraw(XYChartBase chart, boolean forceRedrawPriceScale, int mask, Object handler) {
        chart.redraw((mask & 1) != 0 ? false : forceRedrawPriceScale);
    }

    public static void recalculateRange(XYChartBase chart, boolean redraw, boolean forceRedrawToolsLayer, int mask, Object handler) {
        chart.recalculateRange(redraw, (mask & 2) != 0 ? false : forceRedrawToolsLayer);
    }

    public static boolean scrollToIndex(XYChartBase chart, double index, boolean keepInBounds, Integer barsToRight,
                                        boolean userAction, boolean redraw, int mask, Object handler) {
        return chart.scrollToIndex(index, keepInBounds, (mask & 4) != 0 ? null : barsToRight,
                (mask & 8) != 0 ? true : userAction, (mask & 16) != 0 ? false : redraw);
    }

    /** Puts the layers into the view once the windows exist. */
    public void initChart() {
        for (ViewLayer layer : getLayers()) {
            if (layer.getParent() == null) {
                addLayer(layer);
            }
        }
        if (getEmptyContentView().getParent() == null) {
            addView(getEmptyContentView());
        }
    }

    public final List<ViewLayer> getLayers() {
        ArrayList<ViewLayer> layers = new ArrayList<>(5);
        layers.add(priceScaleLayer);
        layers.add(mainLayer);
        layers.add(toolsLayer);
        layers.add(cursorLayer);
        layers.add(topLayer);
        return layers;
    }

    public final ViewLayer getPriceScaleLayer() {
        return priceScaleLayer;
    }

    public final ViewLayer getMainLayer() {
        return mainLayer;
    }

    public final ViewLayer getToolsLayer() {
        return toolsLayer;
    }

    public final ViewLayer getCursorLayer() {
        return cursorLayer;
    }

    public final ViewLayer getTopLayer() {
        return topLayer;
    }

    /** Paints of the chart's scales, made on first use. */
    public final TerceraChartTimeScaleRendererSettings getTimeScaleRendererSettings() {
        if (timeScaleRendererSettings == null) {
            timeScaleRendererSettings = new TerceraChartTimeScaleRendererSettings(getContext());
        }
        return timeScaleRendererSettings;
    }

    public final WindowContainer getWindowContainer() {
        return windowContainer;
    }

    public final void setWindowContainer(WindowContainer windowContainer) {
        this.windowContainer = windowContainer;
    }

    public final ChartWindow getMainWindow() {
        return mainWindow;
    }

    public final void setMainWindow(ChartWindow mainWindow) {
        this.mainWindow = mainWindow;
    }

    public abstract ChartSeries getMainSeries();

    /** Whether there is anything to draw; without it the empty-content view shows. */
    public boolean getHasCorrectData() {
        ChartSeries series = getMainSeries();
        return series != null && series.getCount() > 0;
    }

    public abstract int getWatermarkColor();

    public abstract void setWatermarkColor(int color);

    public abstract String getWatermarkText();

    public abstract void setWatermarkText(String text);

    public abstract String getWatermarkMinorText();

    public abstract void setWatermarkMinorText(String text);

    public final int getBarsToRightBars() {
        return barsToRightBars;
    }

    public final void setBarsToRightBars(int barsToRightBars) {
        this.barsToRightBars = barsToRightBars;
    }

    public double getDEFAULT_BARSTORIGHT_PERCENT() {
        return defaultBarsToRightPercent;
    }

    public void setDEFAULT_BARSTORIGHT_PERCENT(double percent) {
        this.defaultBarsToRightPercent = percent;
    }

    public double getBarsToRightPercent() {
        return getDEFAULT_BARSTORIGHT_PERCENT();
    }

    /** The number of bars that take `percent` of the main window's width. */
    public final int percentToBars(double percent) {
        ChartWindow window = mainWindow;
        if (window == null) {
            return 0;
        }
        return (int) Math.round(window.getVisibleBarsCount() * percent / 100.0);
    }

    public final double getRightBarIndex() {
        return rightBarIndex;
    }

    public final void setRightBarIndex(double rightBarIndex) {
        this.rightBarIndex = rightBarIndex;
    }

    /** Shows the last bar with `bars` empty bars after it. */
    public final void applyBarsToRight(ChartWindow window, ChartSeries series, int bars) {
        rightBarIndex = series.getCount() + bars;
    }

    /**
     * Moves the right edge to `index`. keepInBounds stops at the first bar on the left and at
     * barsToRight (or the current empty bars) past the last; returns whether the index changed.
     */
    public boolean scrollToIndex(double index, boolean keepInBounds, Integer barsToRight, boolean userAction, boolean redraw) {
        double target = index;
        ChartSeries series = getMainSeries();
        if (keepInBounds && series != null && mainWindow != null) {
            double maxIndex = series.getCount() + (barsToRight != null ? barsToRight : Math.max(barsToRightBars, percentToBars(getBarsToRightPercent())));
            double minIndex = Math.min(mainWindow.getVisibleBarsCount(), maxIndex);
            target = Math.max(minIndex, Math.min(maxIndex, target));
        }
        if (target == rightBarIndex) {
            return false;
        }
        rightBarIndex = target;
        if (redraw) {
            redraw();
        }
        return true;
    }

    /** Recomputes each window's value range. */
    public void updateScales() {
        if (windowContainer != null) {
            windowContainer.calculateMinMax();
        }
    }

    /** Lays the windows out again inside the chart bounds. */
    public void updateLayers() {
        if (windowContainer != null) {
            windowContainer.getRectangle().set(getBounds());
            windowContainer.layoutWindows();
        }
    }

    public boolean isPriceScaleChanged() {
        return windowContainer != null && windowContainer.needRedrawPriceScale();
    }

    public final void invalidateLayers() {
        for (ViewLayer layer : getLayers()) {
            layer.invalidate();
        }
    }

    public final void redrawToolsLayer(boolean force) {
        toolsLayer.invalidate();
    }

    /** Brings scales and layout up to date and redraws the layers; the price scale only when it changed. */
    public void redrawBuffer(boolean forceRedrawPriceScale, boolean forceRedrawToolsLayer) {
        if (windowContainer == null) {
            return;
        }
        updateScales();
        for (ChartWindow window : windowContainer.getWindows()) {
            window.prepare();
        }
        updateLayers();
        if (isPriceScaleChanged() || forceRedrawPriceScale) {
            priceScaleLayer.invalidate();
        }
        mainLayer.invalidate();
        cursorLayer.invalidate();
        redrawToolsLayer(forceRedrawToolsLayer);
        topLayer.invalidate();
    }

    public final void redraw() {
        redrawBuffer(false, false);
    }

    public void redraw(boolean forceRedrawPriceScale) {
        redrawBuffer(forceRedrawPriceScale, false);
    }

    public void recalculateRange(boolean redraw, boolean forceRedrawToolsLayer) {
        updateScales();
        if (redraw) {
            redrawBuffer(true, forceRedrawToolsLayer);
        }
    }

    /** Clears the chart's data; subclasses reload for their symbol. */
    public void reset() {
        rightBarIndex = 0;
        barsToRightBars = 0;
        invalidateLayers();
    }

    /** Lays the windows out in the new bounds; the bars that now fit are shown (a side menu closed or opened). */
    @Override
    public void layoutChart() {
        if (windowContainer != null) {
            windowContainer.setRectangle(new RectF(getBounds()));
            windowContainer.layoutWindows();
            redraw(true);
        }
    }

    /** Draws every window's content and the shared time scale. */
    public void drawMainLayer(ViewLayer layer, Canvas canvas) {
        if (windowContainer != null) {
            windowContainer.draw(layer, canvas);
        }
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas) {
        WindowContainer container = windowContainer;
        if (container == null || !getHasCorrectData()) {
            return;
        }
        if (layer == priceScaleLayer) {
            for (ChartWindow window : container.getWindows()) {
                window.prepare();
                window.getPriceScaleRenderer().draw(layer, canvas, window, container);
            }
        } else if (layer == mainLayer) {
            drawMainLayer(layer, canvas);
        } else if (layer == toolsLayer) {
            for (ChartWindow window : container.getWindows()) {
                window.setLabels(new ArrayList<>());
                window.prepare();
                window.drawTools(canvas);
            }
        } else if (layer == cursorLayer) {
            for (ChartWindow window : container.getWindows()) {
                for (BaseRenderer renderer : window.getCursorRenderers()) {
                    renderer.draw(layer, canvas, window, container);
                }
            }
            container.getCursorRenderer().draw(layer, canvas, null, container);
        } else if (layer == topLayer) {
            for (ChartWindow window : container.getWindows()) {
                for (BaseRenderer renderer : window.getTopRenderers()) {
                    renderer.draw(layer, canvas, window, container);
                }
            }
        }
    }

    @Override
    public void setVisibleLayout(boolean isVisible) {
        int visibility = isVisible ? VISIBLE : INVISIBLE;
        for (ViewLayer layer : getLayers()) {
            layer.setVisibility(visibility);
        }
    }

    /** All renderers of all windows, the scroller and the cursor, in drawing order. */
    private List<BaseRenderer> touchRenderers() {
        ArrayList<BaseRenderer> renderers = new ArrayList<>();
        WindowContainer container = windowContainer;
        if (container == null) {
            return renderers;
        }
        CrossHairCursorRenderer cursor = container.getCursorRenderer();
        if (cursor != null) {
            renderers.add(cursor);
        }
        renderers.add(container.getScrollRenderer());
        for (ChartWindow window : container.getWindows()) {
            // While a new drawing is being placed (asked at (0,0), which any point of the window passes), its
            // taps go to it, not to the drawings already placed.
            if (window.getDrawingRenderer() != null && !window.getDrawingRenderer().isNewToolRendererActive(window, new PointF())) {
                renderers.add(window.getDrawingRenderer());
            }
            renderers.addAll(window.getTopRenderers());
            renderers.addAll(window.getRenderers());
        }
        return renderers;
    }

    /**
     * Offers a touch to the renderers, the first that uses it wins; otherwise a drag scrolls the
     * chart by whole pixels.
     */
    @Override
    public boolean processTap(MotionEvent event) {
        for (BaseRenderer renderer : touchRenderers()) {
            if (renderer.processTap(event)) {
                invalidateLayers();
                return true;
            }
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!Float.isNaN(lastTouchX)) {
                    int dx = Math.round(lastTouchX - event.getX());
                    int dy = Math.round(lastTouchY - event.getY());
                    if (dx != 0 || dy != 0) {
                        processScroll(dx, dy, false);
                        lastTouchX -= dx;
                        lastTouchY -= dy;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                processScroll(0, 0, true);
                lastTouchX = Float.NaN;
                lastTouchY = Float.NaN;
                break;
            default:
                break;
        }
        return true;
    }

    /** A drag left shows later bars: the right edge moves by distanceX over the bar spacing. */
    @Override
    public void processScroll(int distanceX, int distanceY, boolean isFinished) {
        for (BaseRenderer renderer : touchRenderers()) {
            if (renderer.processScroll(distanceX, distanceY, isFinished)) {
                return;
            }
        }
        if (distanceX != 0 && getXScale() > 0) {
            scrollToIndex(rightBarIndex + distanceX / getXScale(), true, null, true, true);
        }
    }

    @Override
    public boolean processSingleTap(MotionEvent event) {
        for (BaseRenderer renderer : touchRenderers()) {
            if (renderer.processSingleTap(event)) {
                invalidateLayers();
                return true;
            }
        }
        return super.processSingleTap(event);
    }

    @Override
    public void processLongTap(MotionEvent event) {
        for (BaseRenderer renderer : touchRenderers()) {
            if (renderer.pressLong(event)) {
                invalidateLayers();
                return;
            }
        }
    }
}
