/*
 * Draws a ring of sectors whose sweeps come from their percents, and turns it so the chosen
 * sector's middle sits at -45 degrees, where its percent is printed. addSector and clearSectors
 * change the list, and redraw turns percents into angles starting from the shared rotation.
 * selectSector sets that rotation either at once or through a ValueAnimator that calls redraw on
 * each frame. The renderers are built in onSizeChanged, and onDraw draws nothing before they
 * exist.
 */
package com.lorrerel.view.customViews.sectorDiagram;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lorrerel.view.customViews.sectorDiagram.renderers.PercentRenderer;
import com.lorrerel.view.customViews.sectorDiagram.renderers.SectorRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A ring split into coloured sectors by percent. A selected sector is turned to the upper right, where
 * its percent is labelled.
 */
public class SectorDiagram extends View {
    /** Where PercentRenderer draws its label: -45 degrees, the upper right. */
    private static final float LABEL_ANGLE = -45f;

    /**
     * Laid out in insertion order. Angles are set only by redraw, so after addSector or
     * clearSectors a caller runs redraw or selectSector before the change shows.
     */
    private final List<Sector> sectors = new ArrayList<>();
    private final SectorDiagramSettings settings;
    private SectorRenderer sectorRenderer;
    private PercentRenderer percentRenderer;
    private Sector selected;
    /**
     * Start angle of the first sector in degrees. Animations add their turns to it, so it can grow
     * or shrink without bound.
     */
    private float rotation;
    private ValueAnimator animator;

    public SectorDiagram(Context context) {
        this(context, null);
    }

    public SectorDiagram(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 14sp is converted to pixels and truncated to int for the label text.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, getResources().getDisplayMetrics());
        this.settings = new SectorDiagramSettings(textSize, Color.LTGRAY, Color.TRANSPARENT);
    }

    public void addSector(Function1<? super Sector, Unit> init) {
        Sector sector = new Sector();
        init.invoke(sector);
        sectors.add(sector);
    }

    public void clearSectors() {
        sectors.clear();
        selected = null;
    }

    /** Lays the sectors out one after another from the current rotation and draws again. */
    public void redraw() {
        float start = rotation;
        for (Sector sector : sectors) {
            // Each percent is 3.6 degrees, so a sector of 25 percent sweeps 90 degrees.
            float sweep = (float) (sector.getPercent() * 360.0 / 100.0);
            sector.setAngles(start, sweep);
            sector.setSelected(sector == selected);
            start += sweep;
        }
        invalidate();
    }

    /**
     * Selects the sector at position, or none for null; the diagram turns so that its middle is at the
     * label, at once or animated.
     */
    public void selectSector(Integer position, boolean immediately) {
        // A running turn is stopped first so that two animators never write rotation at once.
        if (animator != null) {
            animator.cancel();
        }
        // A null, negative or too-large position counts as no selection.
        selected = position != null && position >= 0 && position < sectors.size() ? sectors.get(position) : null;
        if (selected == null) {
            redraw();
            return;
        }
        float offset = 0f;
        for (Sector sector : sectors) {
            if (sector == selected) {
                break;
            }
            offset += (float) (sector.getPercent() * 360.0 / 100.0);
        }
        // This rotation puts the sector's middle at LABEL_ANGLE. With percents 25, 50 and 25 and
        // position 1, offset is 90 and half the sweep is 90, so target is -45 - 90 - 90 = -225.
        float target = LABEL_ANGLE - offset - (float) (selected.getPercent() * 180.0 / 100.0);
        if (immediately) {
            rotation = target;
            redraw();
            return;
        }
        float from = rotation;
        // Shortest turn to the target, in [-180, 180). From 0 to -225: -225 % 360 is -225, adding
        // 540 gives 315, % 360 keeps 315, and subtracting 180 gives 135. The ring turns 135
        // degrees, which is -225 modulo 360.
        float delta = ((target - from) % 360f + 540f) % 360f - 180f;
        animator = ValueAnimator.ofFloat(from, from + delta);
        animator.addUpdateListener(animation -> {
            rotation = (float) animation.getAnimatedValue();
            redraw();
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sectorRenderer = new SectorRenderer(settings, sectors, w, h);
        percentRenderer = new PercentRenderer(getContext(), settings, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (sectorRenderer == null) {
            return;
        }
        sectorRenderer.drawSectors(canvas);
        if (selected != null) {
            // Two decimals in the device locale, so 12.5 shows as 12.50%.
            percentRenderer.drawPercentLabel(canvas, String.format(Locale.getDefault(), "%.2f%%", selected.getPercent()));
        }
    }
}
