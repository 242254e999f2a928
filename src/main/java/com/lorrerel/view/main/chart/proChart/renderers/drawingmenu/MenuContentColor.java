/*
 * Zero-argument function that resolves the drawing-menu content colour attribute from the chart's
 * context theme, returned boxed from invoke and used for the grip lines. Lazily evaluated once by
 * its owner; a null context gives 0, leaving the lines transparent.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawingmenu;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.ChartBase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MenuContentColor extends Lambda implements Function0 {
    final ChartBase chartBase;

    public final int computeContentColor() {
        Context context = this.chartBase.getContext();
        return context != null ? ThemeUtils.resolveColorAttr(context, R.attr.color_drawing_menu_content_color, null, false, 6, null) : 0;
    }

    @Override
    public Object invoke() {
        return this.computeContentColor();
    }

    MenuContentColor(ChartBase chartBase) {
        super(0);
        this.chartBase = chartBase;
    }
}
