/*
 * Time scale renderer that sizes itself from its label text. getPreferredHeight measures sample
 * text with the settings' text paint into a reused Rect, adds one pixel and never returns less
 * than the chart_time_scale_min_height dimension.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.Context;
import android.graphics.Rect;

import com.lorrerel.colmex.R;
import com.lorrerel.view.main.chart.ChartBase;

public abstract class TimeScaleRenderer extends TerceraChartNumberScaleRenderer {
    @org.jetbrains.annotations.NotNull
    private final Rect textBoundsRect;
    private final float minHeight;

    @org.jetbrains.annotations.NotNull
    public final Rect getTextBoundsRect() {
        return this.textBoundsRect;
    }


    public TimeScaleRenderer(@org.jetbrains.annotations.NotNull ChartBase chartBase) {
        super(chartBase);
        Context context = chartBase.getContext();
        this.minHeight = context.getResources().getDimension(R.dimen.chart_time_scale_min_height);
        this.textBoundsRect = new Rect();

    }

    public final float getPreferredHeight() {
        // "Aq" contains both a capital letter and a descender, so the measured bounds cover the
        // full height of the glyphs.
        this.getSettings().getTextPaint().getTextBounds("Aq", 0, 2, this.textBoundsRect);
        float height = (float)this.textBoundsRect.height() + 1;
        // Example: a measured height of 12 gives 13. If minHeight is 20, the method returns 20.
        return height < this.minHeight ? this.minHeight : height;
    }

}
