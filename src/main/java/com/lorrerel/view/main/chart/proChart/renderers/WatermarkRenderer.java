/*
 * Draws a centred watermark in a chart window: a main line and an optional minor line, both taken
 * from the chart when it is an XYChartBase. Each draw reapplies the colour from the account
 * session settings. It then enlarges each text from its minimum size to the smaller of two limits:
 * fitting the window width, or being one sixth of the window height. Text too wide for the window
 * is cut with an ellipsis. The minor text sits below the middle and is capped at half the main
 * text size, so the main paint's size is set before the minor size is worked out.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.utils.extensions.TextMeasure;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.XYChartBase;

public final class WatermarkRenderer extends BaseRenderer {
    private final Lazy textMainPaint$delegate;
    private final Lazy textMinorPaint$delegate;
    /**
     * Minimum sizes, padding and margin are resource dimensions in pixels, read once in the
     * constructor.
     */
    private final float textMinSize;
    private final float textMinMinorSize;
    private final float textPadding;
    private final float textMinorMargin;
    /**
     * Null when the renderer was built for a chart that is not an XYChartBase; both watermark
     * strings are then empty and nothing is drawn.
     */
    private final XYChartBase chart;

    /**
     * Read on every call, so a changed setting takes effect at the next draw without recreating
     * the paints.
     */
    private final int getTextColor() {
        return AppSession.AccountSession.getSettings().getDefaultWatermarkColor();
    }

    /**
     * Created on first use; draw changes its size and colour each time, so the size it holds is
     * the one set by the latest draw.
     */
    private final TextPaint getTextMainPaint() {
        Lazy delegate = this.textMainPaint$delegate;
        return (TextPaint)delegate.getValue();
    }

    private final TextPaint getTextMinorPaint() {
        Lazy delegate = this.textMinorPaint$delegate;
        return (TextPaint)delegate.getValue();
    }

    /**
     * Never returns null: a missing chart or missing text gives an empty string, which draw treats
     * as nothing to show.
     */
    private final String getWatermark() {
        XYChartBase xyChart = this.chart;
        String result;
        if (xyChart != null) {
            String text = xyChart.getWatermarkText();
            if (text != null) {
                result = text;
                return result;
            }
        }

        result = "";
        return result;
    }

    private final String getWatermarkMinor() {
        XYChartBase xyChart = this.chart;
        String result;
        if (xyChart != null) {
            String text = xyChart.getWatermarkMinorText();
            if (text != null) {
                result = text;
                return result;
            }
        }

        result = "";
        return result;
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow window, WindowContainer windowsContainer) {

        if (window != null) {
            RectF rect;
            if ((rect = window.getRectangle()) != null) {

                Float mainSize;
                Float minorSize;
                String mainSizeInput;
                boolean shouldDraw;
                if (((CharSequence)this.getWatermark()).length() > 0) {
                    shouldDraw = true;
                } else {
                    shouldDraw = false;
                }

                if (shouldDraw) {
                    // Resetting to the minimum size first means the width and height measured
                    // below refer to that size, so the ratios scale up from it.
                    this.getTextMainPaint().setTextSize(this.textMinSize);
                    this.getTextMainPaint().setColor(this.getTextColor());
                    // Enlarge the text to fit the window, never below the minimum size
                    mainSize = (float)Math.min((rect.width() - this.textPadding * (float)4) * this.textMinSize / TextMeasure.textWidth((Paint)this.getTextMainPaint(), (String)this.getWatermark()), this.textMinSize * (rect.height() / (float)6) / TextMeasure.getTextHeight((Paint)this.getTextMainPaint()));

                    // Example: minimum 20 px, window 600 x 300, padding 10, text 140 px wide and
                    // 25 px high at 20 px. The width fit is (600 - 40) * 20 / 140 = 80 and the
                    // height fit is 20 * 50 / 25 = 40, so the size becomes 40.
                    float fittedSize = mainSize.floatValue();
                    // A fitted size at or below the minimum leaves the paint at textMinSize.
                    if (fittedSize > this.textMinSize) {
                        minorSize = mainSize;
                    } else {
                        minorSize = null;
                    }

                    if (minorSize != null) {
                        fittedSize = minorSize.floatValue();
                        this.getTextMainPaint().setTextSize(fittedSize);
                    }

                    mainSizeInput = this.getWatermark();
                    TextPaint mainPaint = this.getTextMainPaint();
                    float span = rect.width();
                    float padding = this.textPadding;
                    float divider = (float)2;
                    // Text wider than the window less two paddings is cut at the end with an
                    // ellipsis.
                    CharSequence txtMain = TextUtils.ellipsize((CharSequence)mainSizeInput, (TextPaint)mainPaint, span - padding * divider, (TextUtils.TruncateAt)TextUtils.TruncateAt.END);

                    int txtMainLength;
                    float txtMainLeft;
                    float txtMainTop;
                    // With only a main text, the baseline moves down by half the text height so
                    // the text is vertically centred on half of rect.bottom; x is half of
                    // rect.right, and CENTER alignment centres the text on it.
                    if ((((CharSequence)this.getWatermark()).length() > 0) & ((CharSequence)this.getWatermarkMinor()).length() == 0) {
                        txtMainLength = txtMain.length();
                        txtMainLeft = rect.right / (float)2;
                        txtMainTop = rect.bottom / (float)2;
                        span = TextMeasure.getTextHeight((Paint)this.getTextMainPaint()) / (float)2;
                        txtMainTop += span;
                        canvas.drawText(txtMain, 0, txtMainLength, txtMainLeft, txtMainTop, (Paint)this.getTextMainPaint());
                    } else if ((((CharSequence)this.getWatermarkMinor()).length() > 0) & ((CharSequence)this.getWatermark()).length() > 0) {
                        // When there is also a minor text, the main baseline sits half the minor
                        // margin above the middle, leaving room for the minor line below.
                        txtMainLength = txtMain.length();
                        txtMainLeft = rect.right / (float)2;
                        txtMainTop = rect.bottom / (float)2 - this.textMinorMargin / (float)2;
                        canvas.drawText(txtMain, 0, txtMainLength, txtMainLeft, txtMainTop, (Paint)this.getTextMainPaint());
                    }
                }

                // The minor text is drawn even when the main text is empty.
                if (((CharSequence)this.getWatermarkMinor()).length() > 0) {
                    shouldDraw = true;
                } else {
                    shouldDraw = false;
                }

                if (shouldDraw) {
                    this.getTextMinorPaint().setTextSize(this.textMinMinorSize);
                    this.getTextMinorPaint().setColor(this.getTextColor());
                    // Same fitting as for the main text, measured at the minor minimum size.
                    minorSize = (float)Math.min(this.textMinMinorSize * (rect.width() - this.textPadding * (float)4) / TextMeasure.textWidth((Paint)this.getTextMinorPaint(), (String)this.getWatermarkMinor()), this.textMinMinorSize * (rect.height() / (float)6) / TextMeasure.getTextHeight((Paint)this.getTextMinorPaint()));
                    mainSize = minorSize;
                    // At or below the minimum, the paint keeps textMinMinorSize and the half-size
                    // cap is not applied.
                    if (!(minorSize.floatValue() > this.textMinMinorSize)) {
                        mainSize = null;
                    }

                    if (mainSize != null) {
                        minorSize = mainSize;
                        float txtMinorSizeInput = minorSize.floatValue();
                        // The minor text is at most half the main text size
                        float halfMainSize = this.getTextMainPaint().getTextSize() / 2;

                        // Example: a main size of 40 caps the minor text at 20, even if it would
                        // fit at 30. When no main text was drawn, this reads whatever size the
                        // main paint last held.
                        if (txtMinorSizeInput > halfMainSize) {
                            this.getTextMinorPaint().setTextSize(halfMainSize);
                        } else {
                            this.getTextMinorPaint().setTextSize(txtMinorSizeInput);
                        }
                    }

                    String minorText = this.getWatermarkMinor();
                    TextPaint minorPaint = this.getTextMinorPaint();
                    float minorWidth = rect.width();
                    float minorPadding = this.textPadding;
                    float minorDivider = (float)2;
                    CharSequence txtMinor = TextUtils.ellipsize((CharSequence)minorText, (TextPaint)minorPaint, minorWidth - minorPadding * minorDivider, (TextUtils.TruncateAt)TextUtils.TruncateAt.END);
                    // The minor baseline is one minor text height plus half the margin below the
                    // middle. With both texts present, the gap between the main baseline and the
                    // top of the minor text therefore equals textMinorMargin.
                    canvas.drawText(txtMinor, 0, txtMinor.length(), rect.right / minorDivider, rect.bottom / minorDivider + TextMeasure.getTextHeight((Paint)this.getTextMinorPaint()) + this.textMinorMargin / minorDivider, (Paint)this.getTextMinorPaint());
                }

            }
        }
    }

    public WatermarkRenderer(ChartBase chartBase) {
        super(chartBase);

        Context context = chartBase.getContext();
        // getDimension returns pixel values already scaled for the display density.
        this.textMinSize = context.getResources().getDimension(R.dimen.chart_watermark_min_text_size);
        context = chartBase.getContext();
        this.textMinMinorSize = context.getResources().getDimension(R.dimen.chart_watermark_min_minor_text_size);
        context = chartBase.getContext();
        this.textPadding = context.getResources().getDimension(R.dimen.chart_watermark_text_padding);
        context = chartBase.getContext();
        this.textMinorMargin = context.getResources().getDimension(R.dimen.chart_watermark_text_minor_margin);
        // The lazy paints read the size fields assigned just above; their CENTER alignment makes
        // drawText's x the middle of the text.
        this.textMainPaint$delegate = LazyKt.lazy( (Function0<TextPaint>)(new Function0<TextPaint>() {
            public final TextPaint invoke() {

                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(WatermarkRenderer.this.textMinSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(WatermarkRenderer.this.getTextColor());
                return textPaint;
            }
        }));
        this.textMinorPaint$delegate = LazyKt.lazy( (Function0<TextPaint>)(new Function0<TextPaint>() {
            public final TextPaint invoke() {
                TextPaint textPaint = new TextPaint();
                textPaint.setTextSize(WatermarkRenderer.this.textMinMinorSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                textPaint.setColor(WatermarkRenderer.this.getTextColor());
                return textPaint;
            }
        }));
        ChartBase base = chartBase;

        XYChartBase xyChart;
        // Only an XYChartBase supplies watermark text.
        if (base instanceof XYChartBase) {
            xyChart = (XYChartBase) base;
        } else {
            xyChart = null;
        }

        this.chart = xyChart;
    }
}
