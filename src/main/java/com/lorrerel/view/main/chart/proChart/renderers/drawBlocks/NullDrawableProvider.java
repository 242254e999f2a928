package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default image provider: no image.
 */
final class NullDrawableProvider extends Lambda<Drawable> implements Function0<Drawable> {
    public static final NullDrawableProvider INSTANCE = new NullDrawableProvider();

    NullDrawableProvider() {
        super(0);
    }

    @Override
    public Drawable invoke() {
        // Shared default. Returning null makes ImageBlock skip the icon and its padded width.
        return null;
    }
}
