/*
 * Lays out a row of trading-tool parts as one plate. Parts are collected through the add helpers,
 * which fill in any style settings a part lacks from the builder's own. At draw time the visible
 * parts are placed end to end, and only the outermost ones get rounding. Visibility is
 * re-evaluated on every draw, hit test and edge query, so a part can hide or show between frames.
 * Presses either fire the plate's own action or are dispatched to single pressable parts after
 * open number inputs are removed.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.lorrerel.utils.paths.Pen;
import com.lorrerel.view.main.chart.ChartBase;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TradingToolBuilder extends TradingTool {
    /**
     * Parts in insertion order, which is also the left-to-right drawing order. Hidden parts stay
     * in the list.
     */
    private final List<TradingTool> tradingTools = new ArrayList<>();
    /**
     * One pen reused by backgroundColor: each invocation recolours this same instance, so every
     * part sharing it paints with the latest colour.
     */
    private final Pen backgroundFill = new Pen(0, 0.0F, null, true, null, Paint.Style.FILL, null);
    private Function0<Float> blockHeight;
    private Function0<Pen> dividerPen;

    private TradingToolBuilder() {}

    /**
     * Style calls made in init before a part is added are inherited by that part through add.
     * Calls made afterwards reach existing parts only as far as the overrides below allow.
     */
    public TradingToolBuilder(Function1<? super TradingToolBuilder, Unit> init) {
        this();
        init.invoke(this);
    }

    @Override
    public void draw(PointF startPoint, Canvas canvas) {
        List<TradingTool> visibleTools = new ArrayList<>();
        for (TradingTool tool : tradingTools) {
            if (tool.getVisible().invoke()) {
                visibleTools.add(tool);
            }
        }
        // Inner parts get no rounding; only the outer edges take the builder's radii
        for (TradingTool tool : visibleTools) {
            // Resetting every part first makes a part that was an outer edge in an earlier frame,
            // but is now inner, lose its rounding.
            tool.setStartRadius(ZeroStartProvider.INSTANCE);
            tool.setEndRadius(ZeroEndProvider.INSTANCE);
        }
        TradingTool first = CollectionsKt.firstOrNull(visibleTools);
        if (first != null) {
            first.setStartRadius(getStartRadius());
        }
        TradingTool last = CollectionsKt.lastOrNull(visibleTools);
        if (last != null) {
            last.setEndRadius(getEndRadius());
        }
        // Each part is drawn right after the previous one
        for (TradingTool tool : visibleTools) {
            tool.draw(startPoint, canvas);
            // The next part starts at this part's right edge and vertical centre. For example, a
            // part spanning x 10 to 40 with centre y 25 hands (40, 25) to the next part.
            startPoint = new PointF(tool.getRight(), tool.getCenterY());
        }
        // A divider pen draws a line at the left edge of every part but the first
        Pen divider = dividerPen != null ? dividerPen.invoke() : null;
        // Starting at index 1 means nothing is drawn with zero or one visible part. Each line
        // spans the full height of the part's rectangle.
        for (int i = 1; divider != null && i < visibleTools.size(); i++) {
            RectF rect = visibleTools.get(i).getRectF();
            canvas.drawLine(rect.left, rect.top, rect.left, rect.bottom, divider.getPaint());
        }
    }

    /** The height of the parts that set none of their own (else they take the builder's height). */
    public final void blockHeight(Function0<Float> init) {
        // The lambda is stored, not evaluated, and only parts added after this call take it.
        blockHeight = init;
    }

    public final void dividerPen(Function0<Pen> init) {
        dividerPen = init;
    }

    /** The parts without a background of their own are filled in this colour. */
    public final void backgroundColor(Function0<Integer> init) {
        backgroundPen(() -> {
            backgroundFill.setColor(init.invoke());
            return backgroundFill;
        });
    }

    public final void textColor(Function0<Integer> init) {
        color(init);
    }

    /** Where the plate starts: the left edge of its first visible part. */
    public final float getStartX() {
        return getLeft();
    }

    public final void imageBlock(Function1<? super ImageBlock, Unit> init) {
        add(new ImageBlock(init));
    }

    /**
     * The chart is handed to the input block, whose edit view clearView later removes.
     */
    public final void editBlock(ChartBase chartBase, Function1<? super InputNumberBlock, Unit> init) {
        add(new InputNumberBlock(chartBase, init));
    }

    public final void add(TradingTool tradingTool) {
        // A part without its own style settings takes the builder's
        if (tradingTool.getBackgroundPen() == null) {
            tradingTool.setBackgroundPen(getBackgroundPen());
        }
        if (tradingTool.getBorderPen() == null) {
            tradingTool.setBorderPen(getBorderPen());
        }
        if (tradingTool.getStyle() == null) {
            tradingTool.setStyle(getStyle());
        }
        if (tradingTool.getColor() == null) {
            tradingTool.setColor(getColor());
        }
        if (tradingTool.getRadiusEnd() == null) {
            tradingTool.setRadiusEnd(getRadiusEnd());
        }
        if (tradingTool.getRadiusStart() == null) {
            // A set blockHeight is preferred over the builder's own radiusStart.
            tradingTool.setRadiusStart(blockHeight != null ? blockHeight : getRadiusStart());
        }
        tradingTools.add(tradingTool);
    }

    @Override
    public boolean onPress(PointF pointF) {
        List<TradingTool> visibleTools = new ArrayList<>();
        for (TradingTool tool : tradingTools) {
            if (tool.getVisible().invoke()) {
                visibleTools.add(tool);
            }
        }
        boolean anyContains = false;
        for (TradingTool tool : visibleTools) {
            if (tool.contains(pointF)) {
                anyContains = true;
                break;
            }
        }
        // The builder's press flag is checked only after a hit, and the action runs at most once
        // however many parts contain the point.
        if (anyContains && getPressEnabled().invoke()) {
            getOnPressAction().invoke();
            return true;
        }
        return false;
    }

    public final void textBlock(Function1<? super TextBlock, Unit> init) {
        add(new TextBlock(init));
    }

    @Override
    public boolean contains(PointF pointF) {
        List<TradingTool> visibleTools = new ArrayList<>();
        for (TradingTool tool : tradingTools) {
            if (tool.getVisible().invoke()) {
                visibleTools.add(tool);
            }
        }
        for (TradingTool tool : visibleTools) {
            if (tool.contains(pointF)) {
                return true;
            }
        }
        return false;
    }

    public final boolean onPressBlock(PointF pointF) {
        // Input fields are removed from every part, hidden ones included, before the press is
        // dispatched.
        clearView();
        List<TradingTool> visibleTools = new ArrayList<>();
        for (TradingTool tool : tradingTools) {
            if (tool.getVisible().invoke()) {
                visibleTools.add(tool);
            }
        }
        List<TradingTool> pressableTools = new ArrayList<>();
        for (TradingTool tool : visibleTools) {
            if (tool.getPressEnabled().invoke()) {
                pressableTools.add(tool);
            }
        }
        for (TradingTool tool : pressableTools) {
            // The first pressable part in list order that handles the press wins, and later parts
            // are not asked.
            if (tool.onPress(pointF)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public float getRight() {
        // Walking backwards makes the last visible part supply the right edge. This returns 0 when
        // no part is visible, as do getLeft and getCenterY.
        ListIterator<TradingTool> iterator = tradingTools.listIterator(tradingTools.size());
        while (iterator.hasPrevious()) {
            TradingTool tool = iterator.previous();
            if (tool.getVisible().invoke()) {
                return tool.getRight();
            }
        }
        return 0.0F;
    }

    @Override
    public float getLeft() {
        for (TradingTool tool : tradingTools) {
            if (tool.getVisible().invoke()) {
                return tool.getLeft();
            }
        }
        return 0.0F;
    }

    @Override
    public float getCenterY() {
        // The centre comes from the last visible part, the same part whose centre draw hands on as
        // the next start.
        ListIterator<TradingTool> iterator = tradingTools.listIterator(tradingTools.size());
        while (iterator.hasPrevious()) {
            TradingTool tool = iterator.previous();
            if (tool.getVisible().invoke()) {
                return tool.getCenterY();
            }
        }
        return 0.0F;
    }

    public final void clearView() {
        List<InputNumberBlock> inputBlocks = new ArrayList<>();
        for (TradingTool tool : tradingTools) {
            if (tool instanceof InputNumberBlock) {
                inputBlocks.add((InputNumberBlock) tool);
            }
        }
        for (InputNumberBlock inputBlock : inputBlocks) {
            inputBlock.removeEditText();
        }
    }

    @Override
    public TradingToolBuilder borderPen(Function0<Pen> init) {
        super.borderPen(init);
        for (TradingTool tool : tradingTools) {
            // Unlike add, this overwrites every part's border pen, including one the part set
            // itself.
            tool.setBorderPen(getBorderPen());
        }
        return this;
    }

    @Override
    public TradingToolBuilder width(Function0<Float> init) {
        super.width(init);
        for (TradingTool tool : tradingTools) {
            // Overwrites radiusEnd on all parts, whatever they set themselves.
            tool.setRadiusEnd(getRadiusEnd());
        }
        return this;
    }

    @Override
    public TradingToolBuilder backgroundPen(Function0<Pen> init) {
        super.backgroundPen(init);
        for (TradingTool tool : tradingTools) {
            // Only parts still lacking a pen get this one. A part that inherited an earlier
            // builder pen in add keeps that earlier pen.
            if (tool.getBackgroundPen() == null) {
                tool.setBackgroundPen(getBackgroundPen());
            }
        }
        return this;
    }

    @Override
    public TradingToolBuilder color(Function0<Integer> init) {
        super.color(init);
        for (TradingTool tool : tradingTools) {
            if (tool.getColor() == null) {
                tool.setColor(getColor());
            }
        }
        return this;
    }

    // The alert tool's short names of the builder's calls: the parts' radiusStart and radiusEnd
    // (their height and width), background and border pens, text colour, border width, press
    // action and image block.
    public final void j(Function0<Float> init) {
        height(init);
    }

    public final void l(Function0<Float> init) {
        width(init);
    }

    public final void s(Function0<Pen> init) {
        backgroundPen(init);
    }

    public final void q(Function0<Pen> init) {
        borderPen(init);
    }

    public final void t(Function0<Integer> init) {
        textColor(init);
    }

    public final void r(Function0<Float> init) {
        borderWidth(init);
    }

    public final void o(Function0<Unit> init) {
        onClick(init);
    }

    public final void a(Function1<? super ImageBlock, Unit> init) {
        imageBlock(init);
    }
}
