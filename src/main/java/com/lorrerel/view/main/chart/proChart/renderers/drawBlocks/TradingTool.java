package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import com.lorrerel.utils.paths.Pen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A part of a trading tool's plate, under the names TradingToolBuilder uses. The providers are
 * ChartTool's: its width and height are the start and end corners' radii (ImageBlock and TextBlock
 * draw them so), its end radius the part's width, its start radius the part's height.
 */
public abstract class TradingTool extends ChartTool {
    private Function0<Pen> style;

    public final Function0<Boolean> getVisible() {
        return isVisible();
    }

    public final Function0<Boolean> getPressEnabled() {
        return isClickable();
    }

    public final Function0<Unit> getOnPressAction() {
        return getOnPressEvent();
    }

    public final Function0<Float> getStartRadius() {
        return getWidth();
    }

    public final void setStartRadius(Function0<Float> init) {
        setWidth(init);
    }

    public final Function0<Float> getEndRadius() {
        return getHeight();
    }

    public final void setEndRadius(Function0<Float> init) {
        setHeight(init);
    }

    public final Function0<Pen> getStyle() {
        return style;
    }

    public final void setStyle(Function0<Pen> init) {
        style = init;
    }

    public TradingTool borderPen(Function0<Pen> init) {
        setBorderPen(init);
        return this;
    }

    public TradingTool backgroundPen(Function0<Pen> init) {
        setBackgroundPen(init);
        return this;
    }

    public TradingTool color(Function0<Integer> init) {
        setColor(init);
        return this;
    }

    public TradingTool width(Function0<Float> init) {
        setRadiusEnd(init);
        return this;
    }

    public TradingTool height(Function0<Float> init) {
        setRadiusStart(init);
        return this;
    }

    public final TradingTool clickable(Function0<Boolean> init) {
        withClickable(init);
        return this;
    }

    public final TradingTool visible(Function0<Boolean> init) {
        withVisible(init);
        return this;
    }

    public final TradingTool onClick(Function0<Unit> init) {
        withOnPressEvent(init);
        return this;
    }

    /** The border pen drawn in the given width (once a border pen is set). */
    public final TradingTool borderWidth(Function0<Float> init) {
        Function0<Pen> pen = getBorderPen();
        if (pen != null) {
            setBorderPen(() -> {
                Pen borderPen = pen.invoke();
                if (borderPen != null) {
                    borderPen.setWidth(init.invoke());
                }
                return borderPen;
            });
        }
        return this;
    }
}
