/*
 * Supplies a constant 0 start radius, shared as one instance, so inner parts draw without start
 * rounding.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ZeroStartProvider extends Lambda<Float> implements Function0<Float> {
    public static final ZeroStartProvider INSTANCE = new ZeroStartProvider();

    ZeroStartProvider() {
        super(0);
    }

    @Override
    public Float invoke() {
        return 0.0F;
    }
}
