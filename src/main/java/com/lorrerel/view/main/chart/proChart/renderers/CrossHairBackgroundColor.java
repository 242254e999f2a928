/*
 * Supplies the crosshair label background color as a zero-argument function. Each invoke reads the
 * color_chart_crosshair_background theme attribute through the chart's context and returns the int
 * boxed as an Object. CrossHairCursorRenderer wraps it in a Kotlin lazy, so the lookup runs once
 * and the result is cached.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.ChartBase;

final class CrossHairBackgroundColor extends Lambda implements Function0 {

    final ChartBase chartBase;

    @Override
    public Object invoke() {
        return this.resolveColor();
    }

    final int resolveColor() {
        Context context = this.chartBase.getContext();
        return ThemeUtils.getColorFromAttr(context, R.attr.color_chart_crosshair_background, (Integer)null, false, 6, (Object)null);
    }

    CrossHairBackgroundColor(@org.jetbrains.annotations.NotNull ChartBase chartBase) {
        // Zero is the Lambda arity, which matches Function0's argument-free invoke.
        super(0);
        this.chartBase = chartBase;
    }
}
