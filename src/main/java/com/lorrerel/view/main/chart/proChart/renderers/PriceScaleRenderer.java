/*
 * Draws the vertical price axis beside a chart window: a background, a border line on its left
 * edge, horizontal grid lines with short tick marks, and formatted value labels at evenly stepped
 * values. The tick step comes from calcStep, with the measured text height as minimum spacing,
 * then correctStep on the formatter, and calcStart picks the first value. getPreferredWidth sizes
 * the axis from the labels of the window given to setWindow, which is separate from the window
 * passed to draw.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.XYChartBase;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IYScaleFormatter;

public final class PriceScaleRenderer extends TerceraChartNumberScaleRenderer {
    private final float chartMinPriceScaleWidth;
    private final float chartAddToMaxWidth;
    private float textXOffset;
    private float textYOffset;
    private float nailWidth;
    private IYScaleFormatter numberFormatter;
    /**
     * Last width handed out, used to damp small shrinks in getPreferredWidth.
     */
    private float prevPreferredWidth;
    private ChartWindow window;
    private final Path linePath;
    private final RectF zeroRectF;
    private final Rect textBoundsRect;
    private float chartTop;
    private float chartBottom;


    public PriceScaleRenderer(final ChartBase chartBase, final IYScaleFormatter numberFormatter) {
        super(chartBase);

        this.numberFormatter = numberFormatter;

        this.chartMinPriceScaleWidth = chartBase.getContext().getResources().getDimension(R.dimen.chart_price_min_scale_width);
        this.chartAddToMaxWidth = chartBase.getContext().getResources().getDimension(R.dimen.chart_price_add_to_max_width);
        this.textXOffset = chartBase.getContext().getResources().getDimension(R.dimen.chart_price_scale_x_offset);
        this.textYOffset = chartBase.getContext().getResources().getDimension(R.dimen.chart_price_scale_y_offset);
        this.nailWidth = chartBase.getContext().getResources().getDimension(R.dimen.chart_price_scale_nail);
        this.linePath = new Path();
        this.zeroRectF = new RectF();
        this.textBoundsRect = new Rect();
    }

    @Override
    public void draw(final ViewLayer layer, final Canvas canvas, final ChartWindow window, final WindowContainer windowsContainer) {
        if (window == null) {
            return;
        }

        YScale yScale = window.getYScale();
        // Nothing is drawn while the window has no YScale or the scale rect still equals an empty
        // RectF.
        if (yScale == null || !this.isVisible() || this.getRect().equals(this.zeroRectF)) {
            return;
        }

        // A capital plus a descender letter gives a height covering both ascent and descent, used
        // as the label height.
        String testText = "Aq";
        this.getSettings().getTextPaint().getTextBounds(testText, 0, testText.length(), textBoundsRect);
        int textHeight = textBoundsRect.height();

        canvas.drawRect(this.getRect().left, this.getRect().top, this.getRect().right, this.getRect().bottom, this.getTimeScaleRendererSettings().getBackgroundPaint());
        CanvasDrawHelpersKt.drawPathLine(canvas, this.linePath, this.getSettings().getLineSettings().getPaint(), this.getRect().left, this.getRect().top, this.getRect().left, this.getRect().bottom);

        double min = window.getMin();
        double max = window.getMax();

        //region fix equal range
            if (min == max) {
                ChartBase chartBase = this.getChart();
                ProChart priceChart = chartBase instanceof ProChart ? (ProChart) chartBase : null;

                if (priceChart != null) {
                    XYChartBase.recalculateRange(priceChart, true, false, 2, null);
                }
            }
        //endregion

        if (min == kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE() || max == -kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE() || min == max || Double.isInfinite(min) || Double.isInfinite(max)) {
            return;
        }

        RectF windowRect = window.getRectF();
        canvas.save();
        // The clip runs from the window's left to the scale's right, so grid lines stay within the
        // window and labels within the scale; restore at the end undoes it.
        canvas.clipRect(windowRect.left, windowRect.top, this.getRect().right, windowRect.bottom);

        double startValue;
        this.chartBottom = this.getRect().bottom;
        this.chartTop = this.getRect().top;
        // Minimum spacing between ticks is one label height plus textYOffset.
        double stepY = this.calcStep(max, min, this.chartBottom, this.chartTop, textHeight + textYOffset);
        double adjustedStep = this.numberFormatter.correctStep(stepY);
        startValue = this.calcStart(adjustedStep, min);

        double v = startValue;
        int counter = 0;
        while (v < max) {
            counter++;
            // chartBottom equals the rect bottom here, so y works out to the rounded pixel
            // position of v.
            float y = (float) Math.rint(yScale.toY(v)) - this.getRect().bottom;
            y = this.chartBottom + y;

            if (y > this.getRect().top && y < this.getRect().bottom) {
                // grid
                if (window.getTop() < y) {
                    canvas.drawLine(window.getRectF().left, y, window.getRectF().right, y, this.getSettings().getGridSettings().getPaint());

                    // nail
                    CanvasDrawHelpersKt.drawPathLine(canvas, this.linePath, this.getSettings().getLineSettings().getPaint(), this.getRect().left, y, this.getRect().left + nailWidth, y);
                }

                // text
                String text = this.numberFormatter.formatNumber(v);
                // Integer division: a 21 px label height gives a 10 px offset, putting the
                // baseline about half a label below the tick so the text sits around it.
                float textPaddingSum = textHeight / 2;

                // Labels whose y falls within textXOffset plus half a label height of the top, or
                // past the matching band at the bottom edge, are not drawn.
                if (y <= textXOffset + textPaddingSum || y > this.getRect().bottom - textPaddingSum + textXOffset) {
                    // skip hiding text
                } else {
                    canvas.drawText(text, 0, text.length(), this.getRect().left + textXOffset, y + textPaddingSum, this.getSettings().getTextPaint());
                }
            }

            // Caps the loop at 1001 passes, which bounds the work when the step is tiny against
            // the range.
            if (counter > 1000) {
                break;
            }

            v = v + adjustedStep;
        }

        canvas.restore();
    }

    public final IYScaleFormatter getNumberFormatter() {
        return this.numberFormatter;
    }

    public final void setNumberFormatter(IYScaleFormatter numberFormatter) {
        this.numberFormatter = numberFormatter;
    }

    /**
     * Width is the wider of the formatted min and max labels, each padded by textXOffset on both
     * sides, plus chartAddToMaxWidth, never below chartMinPriceScaleWidth; without a window only
     * that minimum is returned.
     */
    public final float getPreferredWidth() {
        ChartWindow window = this.window;
        if (window != null) {
            double min = window.getMin();
            double max = window.getMax();

            float textWidth = 0f;
            for (double v : new double[]{min, max}) {
                String s = this.numberFormatter.formatNumber(v);
                this.getSettings().getTextPaint().getTextBounds(s, 0, s.length(), this.textBoundsRect);
                float w = this.textBoundsRect.width() + this.textXOffset * 2;
                textWidth = textWidth < w ? w : textWidth;
            }
            float newValue = textWidth + this.chartAddToMaxWidth;
            float preferredWidth = Math.max(this.chartMinPriceScaleWidth, newValue);

            // keep the previous width while it is only slightly wider than needed
            if (this.prevPreferredWidth > preferredWidth && this.prevPreferredWidth - preferredWidth < DimensionUtils.dpToPx(3)) {
                return this.prevPreferredWidth;
            }

            this.prevPreferredWidth = preferredWidth;

            return this.prevPreferredWidth;
        }

        return this.chartMinPriceScaleWidth;
    }

    public final IYScaleFormatter getFormatter() {
        return this.numberFormatter;
    }

    public final void setWindow(ChartWindow window) {
        this.window = window;
    }
}
