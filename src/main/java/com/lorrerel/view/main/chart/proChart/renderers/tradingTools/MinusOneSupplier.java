/*
 * Zero-argument Kotlin function singleton that always yields -1; invoke boxes the int from
 * getValue so callers typed as Function0 receive it as an Object.
 */
package com.lorrerel.view.main.chart.proChart.renderers.tradingTools;

final class MinusOneSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final com.lorrerel.view.main.chart.proChart.renderers.tradingTools.MinusOneSupplier INSTANCE = new MinusOneSupplier();

    MinusOneSupplier() {
        super(0);
    }

    public final int getValue() {
        return -1;
    }

    @java.lang.Override()
    public java.lang.Object invoke() {
        return getValue();
    }
}
