/*
 * Zero-argument function that reads the drawing-menu button size dimension from the chart's
 * context resources and returns it boxed from invoke. Wrapped in a lazy delegate, the lookup runs
 * once on first access. Unlike the sibling lambdas, a null context fails the not-null check
 * instead of yielding zero.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.view.main.chart.ChartBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ChartMenuButtonSize extends Lambda implements Function0 {
    final ChartBase chartBase;

    public final float computeButtonSize() {
        Context context = this.chartBase.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "chartBase.context");
        return context.getResources().getDimension(R.dimen.drawing_menu_button_size);
    }

    @Override
    public Object invoke() {
        return this.computeButtonSize();
    }

    ChartMenuButtonSize(ChartBase chartBase) {
        super(0);
        this.chartBase = chartBase;
    }
}
