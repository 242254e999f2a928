/*
 * Zero-argument function that reads the drawing-menu corner radius dimension from the chart's
 * context resources and returns it boxed from invoke. When the context or its resources are null
 * it returns 0, so the menu's start and end blocks are drawn with square corners instead of
 * failing. Its owner caches the result through a lazy delegate.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu;

import android.content.Context;
import android.content.res.Resources;

import com.lorrerel.colmex.R;
import com.lorrerel.view.main.chart.ChartBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MenuCornerRadius extends Lambda implements Function0 {
    final ChartBase chartBase;

    public final float computeCornerRadius() {
        Context context = this.chartBase.getContext();
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                return resources.getDimension(R.dimen.drawing_menu_radius);
            }
        }
        return 0.0F;
    }

    @Override
    public Object invoke() {
        return this.computeCornerRadius();
    }

    MenuCornerRadius(ChartBase chartBase) {
        super(0);
        this.chartBase = chartBase;
    }
}
