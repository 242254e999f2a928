/*
 * Draws the legend of a linear chart: for each legend item of the main series it paints a filled
 * colour square followed by the item's label. Items flow left to right from the window's top-left
 * corner and wrap onto new rows. Spacing comes from dimension resources read once in the
 * constructor. Nothing is drawn unless the chart is an XYChartBase whose main series is a
 * LinearChartSeries and a window is given.
 */
package com.lorrerel.view.main.chart.linearChart.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.lorrerel.colmex.R;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.linearChart.LinearChartLegend;
import com.lorrerel.view.main.chart.linearChart.LinearChartSeries;
import com.lorrerel.view.main.chart.proChart.XYChartBase;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;

import java.util.Iterator;

public final class LinearLegendRenderer extends BaseRenderer {

    private final float xPadding;
    private final float yPadding;
    private final float cubeSize;
    private final float textOffset;
    private final float legendOffset;

    private final Paint cubePaint;

    private final Rect textLegendBounds;
    private final Paint textPaint;

    private final RectF rectF;

    public LinearLegendRenderer(ChartBase chartBase) {
        super(chartBase);
        this.xPadding = chartBase.getContext().getResources().getDimension(R.dimen.linear_chart_legend_x_padding);
        this.yPadding = chartBase.getContext().getResources().getDimension(R.dimen.linear_chart_legend_y_padding);
        this.cubeSize = chartBase.getContext().getResources().getDimension(R.dimen.linear_chart_legend_cube_size);
        this.textOffset = chartBase.getContext().getResources().getDimension(R.dimen.linear_chart_legend_text_offset);
        this.legendOffset = chartBase.getContext().getResources().getDimension(R.dimen.linear_chart_legend_item_offset);

        this.cubePaint = new Paint();
        this.cubePaint.setStyle(Paint.Style.FILL);

        this.textLegendBounds = new Rect();
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        // Using the square size as the text size lines the label up with its square, since the
        // text is drawn at the square's bottom edge.
        this.textPaint.setTextSize(cubeSize);
        this.textPaint.setColor(ContextCompat.getColor(chartBase.getContext(), R.color.linear_chart_legend_text));

        // Scratch rectangle reset for every item, so drawing creates no new RectF per legend
        // entry.
        this.rectF = new RectF(0f, 0f, 0f, 0f);
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow chartWindow, WindowContainer windowsContainer) {
        final ChartSeries chartSeries;
        final ChartBase kek = getChartBase();
        final XYChartBase xyChartBase = kek instanceof XYChartBase ? (XYChartBase) kek : null;
        if (xyChartBase != null && chartWindow != null && (chartSeries = xyChartBase.getMainSeries()) instanceof LinearChartSeries) {
            LinearChartSeries linearSeries = (LinearChartSeries) chartSeries;
            canvas.save();
            final float startXPadding = chartWindow.getRect().left + xPadding;
            float currentXPadding = startXPadding;
            float currentYPadding = (chartWindow.getRect().top + yPadding);
            for (Iterator<LinearChartLegend> iterator = linearSeries.getLegendItems().iterator(); iterator.hasNext(); ) {
                LinearChartLegend linearChartLegend = iterator.next();
                textPaint.getTextBounds(linearChartLegend.getLabel(), 0, linearChartLegend.getLabel().length(), this.textLegendBounds);
                // Width of a whole item: square, gap, then measured label. With a square of 12,
                // offset 4 and a 50 px label this gives 66. Starting at x 10 with legendOffset 8,
                // the first item leaves the cursor at 84. A second 66-wide item would reach 150,
                // past a right edge of 140, so it wraps.
                final float requiredWidth = cubeSize + textOffset + textLegendBounds.width();
                // wrap to the next row when the item does not fit, unless it is the first item of the row
                if ((currentXPadding != startXPadding) && (requiredWidth + currentXPadding) > (chartWindow.getRect().right)) {
                    // The row step uses the text height of the item being wrapped, not the tallest
                    // label on the finished row.
                    currentYPadding += (textLegendBounds.height() + yPadding);
                    currentXPadding = startXPadding;
                }
                rectF.set(currentXPadding, currentYPadding, currentXPadding + cubeSize, currentYPadding + cubeSize);
                cubePaint.setColor(linearChartLegend.getColor());
                canvas.drawRect(rectF, cubePaint);

                currentXPadding += (cubeSize + textOffset);

                // The label's baseline sits on the square's lower edge, so descenders drop below
                // the square.
                canvas.drawText(linearChartLegend.getLabel(), currentXPadding, rectF.bottom, textPaint);
                // Advance past the label plus the item gap; the wrap check for the next item
                // starts from this cursor.
                currentXPadding += (textLegendBounds.width() + legendOffset);
            }
            canvas.restore();
        }
    }
}
