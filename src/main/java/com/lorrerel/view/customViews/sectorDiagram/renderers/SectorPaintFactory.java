/*
 * A shared function that builds the stroke paint for sector arcs: anti-aliased, a 20dp stroke with
 * flat ends, and no colour set. SectorRenderer wraps it in a lazy, which calls it once, and then
 * sets the colour and mask filter per sector.
 */
package com.lorrerel.view.customViews.sectorDiagram.renderers;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.utils.extensions.DimensionUtils;

final class SectorPaintFactory extends Lambda implements Function0 {
    public static final SectorPaintFactory INSTANCE = new SectorPaintFactory();

    SectorPaintFactory() {
        super(0);
    }

    public final Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth((float) DimensionUtils.dpToPx(20));
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setStyle(Paint.Style.STROKE);
        return paint;
    }

    @Override
    public Object invoke() {
        return createPaint();
    }
}
