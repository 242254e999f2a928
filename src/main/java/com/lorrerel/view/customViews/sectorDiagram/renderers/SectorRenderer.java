/*
 * Draws the ring diagram. It fills the inner oval, strokes a full circle with a drop shadow, then
 * strokes each sector's arc on top in list order. All three use one square bounds rectangle
 * centred in the view, with radius h/2 - 30dp. Paints and bounds are built lazily, so the size and
 * colours are fixed at the first draw. One sector paint is shared and changed on every loop turn,
 * so its colour and mask filter are both reset for each sector.
 */
package com.lorrerel.view.customViews.sectorDiagram.renderers;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.core.graphics.ColorUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.view.customViews.sectorDiagram.Sector;
import com.lorrerel.view.customViews.sectorDiagram.SectorDiagramSettings;

import java.util.Iterator;
import java.util.List;

/**
 * Class for sector drawn on diagram
 */
public final class SectorRenderer {

    private final SectorDiagramSettings settings;
    /**
     * Kept by reference and drawn in iteration order, so later arcs cover earlier ones where they
     * overlap.
     */
    private final List<Sector> sectors;
    private final int width;
    private final int height;

    /**
     * Shared by all sectors; its state carries over from the last sector drawn.
     */
    private final Lazy sectorPaint = LazyKt.lazy(SectorPaintFactory.INSTANCE);

    private final Lazy shadowPaint = LazyKt.lazy(new Function0<Paint>() {
        public final Paint createPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStrokeWidth((float) DimensionUtils.dpToPx(20));
            paint.setStrokeCap(Paint.Cap.BUTT);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(SectorRenderer.this.getSettings().getRingColor());
            // The shadow is blurred by 3dp, shifted 3dp up and left, and drawn in black at alpha
            // 125 of 255.
            paint.setShadowLayer((float)DimensionUtils.dpToPx(3), (float)DimensionUtils.dpToPx(-3), (float)DimensionUtils.dpToPx(-3), ColorUtils.setAlphaComponent(Color.BLACK, 125));
            return paint;
        }

        @Override
        public Paint invoke() {
            return createPaint();
        }
    });

    /**
     * The fill reaches the oval edge. A stroke is centred on its path, so about 10dp of each 20dp
     * ring stroke is drawn over this fill.
     */
    private final Lazy innerOvalPaint = LazyKt.lazy(new Function0<Paint>() {
        public final Paint createPaint() {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(SectorRenderer.this.getSettings().getInnerOvalColor());
            return paint;
        }

        @Override
        public Paint invoke() {
            return createPaint();
        }
    });

    private final Lazy bounds = LazyKt.lazy(new Function0<RectF>() {
        public final RectF createRect() {
            // With w = 800, h = 600 and 30dp = 90 px, the radius is 210 and the rectangle is (190,
            // 90, 610, 510).
            float radius = (float)SectorRenderer.this.getHeight() / (float)2 - (float)DimensionUtils.dpToPx(30);
            float centerX = (float)SectorRenderer.this.getWidth() / (float)2;
            float centerY = (float)SectorRenderer.this.getHeight() / (float)2;
            return new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        }

        @Override
        public RectF invoke() {
            return createRect();
        }
    });

    /**
     * The SOLID style keeps the inside of the shape opaque and blurs 1dp outward, which gives a
     * selected arc a soft edge.
     */
    private final BlurMaskFilter blurMask = new BlurMaskFilter((float) DimensionUtils.dpToPx(1), BlurMaskFilter.Blur.SOLID);

    private final Paint getSectorPaint() {
        Lazy delegate = this.sectorPaint;
        return (Paint)delegate.getValue();
    }

    private final Paint getShadowPaint() {
        Lazy delegate = this.shadowPaint;
        return (Paint)delegate.getValue();
    }

    private final Paint getInnerOvalPaint() {
        Lazy delegate = this.innerOvalPaint;
        return (Paint)delegate.getValue();
    }

    public final RectF getBounds() {
        Lazy delegate = this.bounds;
        return (RectF)delegate.getValue();
    }

    public final void drawSectors(Canvas canvas) {
        // The order matters: fill first, then the shadow ring, then the sectors, so sector arcs
        // cover the ring colour wherever they sweep.
        canvas.drawOval(this.getBounds(), this.getInnerOvalPaint());
        // A full 360° arc with useCenter false strokes only the ring, with no wedge to the centre.
        canvas.drawArc(this.getBounds(), 0.0F, 360.0F, false, this.getShadowPaint());
        Iterator<Sector> iterator = this.sectors.iterator();

        while(iterator.hasNext()) {
            Sector sector = iterator.next();
            this.getSectorPaint().setColor(sector.getColor());
            Paint paint = this.getSectorPaint();
            MaskFilter maskFilter;
            // Selected sectors get a solid blur outline
            if(sector.isSelected()) {
                maskFilter = this.blurMask;
            } else {
                // The null is needed to clear a blur left on the shared paint by an earlier
                // selected sector.
                maskFilter = null;
            }

            paint.setMaskFilter(maskFilter);
            // Angles are in degrees, measured from the positive x axis (3 o'clock); a positive
            // sweep runs clockwise on screen.
            canvas.drawArc(this.getBounds(), sector.getStartAngle(), sector.getSweepAngle(), false, this.getSectorPaint());
        }

    }

    public final SectorDiagramSettings getSettings() {
        return this.settings;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    /**
     * Nothing is computed here; the lazy bounds read width and height on first use.
     */
    public SectorRenderer(SectorDiagramSettings settings, List<Sector> sectorList, int w, int h) {
        this.settings = settings;
        this.sectors = sectorList;
        this.width = w;
        this.height = h;
    }
}
