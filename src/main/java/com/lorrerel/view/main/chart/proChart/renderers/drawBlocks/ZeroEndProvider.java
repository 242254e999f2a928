/*
 * Supplies a constant 0 end radius, shared as one instance, so inner parts draw without end
 * rounding.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroEndProvider extends Lambda<Float> implements Function0<Float> {
    public static final ZeroEndProvider INSTANCE = new ZeroEndProvider();

    ZeroEndProvider() {
        super(0);
    }

    @Override
    public Float invoke() {
        return 0.0F;
    }
}
