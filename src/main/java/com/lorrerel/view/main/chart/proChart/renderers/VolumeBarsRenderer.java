/*
 * Draws a volume histogram along the bottom of a pro chart window and adds a label with the latest
 * volume. On each draw the main series' visible bars are scanned for their largest absolute
 * volume, which is kept in maxVol and sets the scale so the tallest bar fills volumeHeightPercent
 * of the window height. Bars are then painted right to left on a clipped canvas. A low-priority
 * label is added to the window's label list, and the chart's test hook, when present, recalculates
 * its volume record, or clears it when volume is switched off.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Iterator;

import kotlin.math.MathKt;

import com.lorrerel.colmex.R;
import com.lorrerel.core.test.chart.ChartTestHook;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.geometry.ChartLabel;
import com.lorrerel.view.main.chart.proChart.geometry.LabelPriority;
import com.lorrerel.view.main.chart.proChart.series.Bar;
import com.lorrerel.view.main.chart.proChart.series.BarSet;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;

public final class VolumeBarsRenderer extends BaseRenderer {
    /**
     * Largest absolute volume among the visible bars, recomputed at the start of each draw; it
     * stays at minus Float.MAX_VALUE when there are no bars.
     */
    private float maxVol;
    /**
     * Share of the window height, in percent, that the tallest bar fills; set to 30 in the
     * constructor.
     */
    private float volumeHeightPercent;
    private final boolean showVolumeMarket;
    private Paint fillBarPaint;
    /**
     * Reused for every bar, so drawing allocates no rectangles.
     */
    private final RectF barRect;

    /**
     * True when no bars were scanned or every visible bar has zero volume; draw then returns
     * before touching the canvas.
     */
    private final boolean getNoVolumeBarsData() {

        return (this.maxVol <= 0);
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow window, WindowContainer windowsContainer) {

        // Volume is drawn only when the chart's volume setting is on. Otherwise the only effect is
        // resetting the test hook.
        if (!this.getChartBase().getSettings().getChartVolume()) {
            // With volume turned off, any volume recorded in the test hook is cleared so it does
            // not describe bars that are no longer drawn.
            ChartBase base = this.getChartBase();
            if (!(base instanceof ProChart)) {
                base = null;
            }

            ProChart proChart = (ProChart) base;
            if (proChart != null) {
                ChartTestHook testObject = proChart.getTestObject();
                if (testObject != null) {
                    testObject.clearVolume();
                }
            }

        } else if (this.getChartBase() instanceof ProChart && window != null) {
            // Drawing needs a pro chart with a window, a cash item series that has a cash item,
            // and a symbol; if any is missing nothing is drawn and the test hook is left
            // unchanged.
            ProChart chart = (ProChart) this.getChartBase();
            ChartSeries mainSeries = chart.getMainSeries();
            if (!(mainSeries instanceof CashItemSeries)) {
                mainSeries = null;
            }

            CashItemSeries series = (CashItemSeries) mainSeries;
            if (series != null) {
                CashItem seriesCashItem = series.getCashItem();
                if (seriesCashItem != null) {
                    SymbolInfo symbol = chart.getSymbol();
                    if (symbol != null) {
                        TimeFrameInfo timeFrameInfo = chart.getTimeFrameInfo();
                        // A zero period is only drawn for trade history
                        if (timeFrameInfo != null && timeFrameInfo.getPeriod() == 0) {
                            TimeFrameInfo currentTimeFrame = chart.getTimeFrameInfo();
                            // This return, like the no-data one below, comes before canvas.save,
                            // so no restore is owed.
                            if ((currentTimeFrame != null ? currentTimeFrame.getQuoteBarType() : null) != EQuoteBarType.TRADE) {
                                return;
                            }
                        }

                        RectF rectWindows = window.getRect();
                        BarSet screenData = series.getScreenData();
                        // The window step is rounded to whole pixels and used both as the spacing
                        // between bars and as the bar width.
                        int step = MathKt.roundToInt((float) window.getStep());
                        int barWidth = MathKt.roundToInt((float) window.getStep());
                        float rectRight = rectWindows.right;
                        // The last bar starts one step to the left of the window's right edge.
                        float right = rectRight - (float) step;
                        ChartOffset chartOffset = MainPriceRenderer.Companion.createOffset(window);
                        // Seeding with minus Float.MAX_VALUE lets any bar, even one of zero
                        // volume, replace it; with an empty bar list the value stays negative and
                        // getNoVolumeBarsData reports no data.
                        float startVolume = -kotlin.jvm.internal.FloatCompanionObject.INSTANCE.getMAX_VALUE();
                        this.maxVol = startVolume;
                        Iterator volumeIterator = screenData.getBars().iterator();

                        while (volumeIterator.hasNext()) {
                            Bar barVolume = (Bar) volumeIterator.next();
                            // Absolute values are used, so a negative volume still gives an upward
                            // bar.
                            float absVolume = Math.abs((float) barVolume.getVolume());
                            if (absVolume > this.maxVol) {
                                this.maxVol = absVolume;
                            }
                        }

                        if (this.getNoVolumeBarsData()) {
                            return;
                        }

                        // The save is matched by the restore at the end; the clip keeps every bar
                        // inside the window rectangle.
                        canvas.save();
                        canvas.clipRect(rectWindows);
                        // Pixels per unit of volume. For example, a 400 px window with maxVol 2000
                        // gives 400 * 30 / 100 / 2000 = 0.06, so a bar of volume 1000 is 60 px
                        // tall and the largest bar 120 px.
                        float volumeScale = rectWindows.height() * this.volumeHeightPercent / (float) 100 / this.maxVol;
                        // One pixel is left between neighbouring bars: a step of 8 gives 7 px
                        // bars, and a step of 1 or less still gives 1 px bars.
                        int value = barWidth > 1 ? barWidth - 1 : 1;
                        int xCal = screenData.getBars().size() - 1;

                        // Bars are drawn from the right edge leftwards, one step apart
                        if ( xCal >= 0) {
                            // Walks from the last visible bar down to index 0; the post-decrement
                            // test runs the body once for index 0 as well.
                            do {
                                // The chart offset is added here and subtracted again below, so
                                // left works out to the value right held before this step's
                                // decrement.
                                float currentX = chartOffset.getX() + right;
                                float height = Math.abs((float) ((Bar) screenData.getBars().get(xCal)).getVolume()) * volumeScale;
                                right -= (float) step;
                                float left = currentX - chartOffset.getX();
                                // Each bar rises from the window bottom by its scaled height.
                                this.barRect.set(left, rectWindows.bottom - height, left + (float) value, rectWindows.bottom);
                                canvas.drawRect(this.barRect, this.fillBarPaint);
                            } while ( xCal-- != 0);
                        }

                        // The label index comes from the cash item's full value list rather than
                        // from the visible bar set.
                        xCal = seriesCashItem.getValues().size() - 1;
                        if (xCal >= 0 && this.showVolumeMarket) {
                            double lastVolume = series.getVolume(xCal);
                            TimeFrameInfo historyTimeFrame = chart.getTimeFrameInfo();
                            // Trade data is formatted by the symbol; other bar types show the
                            // volume truncated to a whole number, so 1234.7 becomes 1234.
                            String lblVolume = (historyTimeFrame != null ? historyTimeFrame.getQuoteBarType() : null) == EQuoteBarType.TRADE ? symbol.formatValue(lastVolume) : String.valueOf((long) lastVolume);
                            float lTopY = rectWindows.bottom - Math.abs((float) lastVolume) * volumeScale;
                            // The label's top is kept at least 6 px below the top of the canvas.
                            if (lTopY < (float) 6) {
                                lTopY = 6.0F;
                            }

                            // The label takes the bar colour and low priority and is placed at
                            // lTopY.
                            window.getLabels().add(new ChartLabel(LabelPriority.LOW_PRIORITY, kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMIN_VALUE(), this.fillBarPaint.getColor(), lblVolume, null, null, lTopY, 0, 176, null));
                        }

                        // The test hook recomputes its volume record after the bars are drawn,
                        // while the saved canvas state is still active.
                        ChartTestHook testObject = chart.getTestObject();
                        if (testObject != null) {
                            TimeFrameInfo frameInfo = chart.getTimeFrameInfo();
                            testObject.calcVolume(symbol, series, frameInfo != null ? frameInfo.getQuoteBarType() : null);
                        }

                        canvas.restore();
                    }
                }
            }

        }
    }

    public VolumeBarsRenderer(ChartBase chartBase) {
        super(chartBase);

        this.showVolumeMarket = true;
        this.volumeHeightPercent = (float) 30;
        this.fillBarPaint = new Paint();
        this.barRect = new RectF();
        Context context = chartBase.getContext();
        // Bar colour comes from the current theme's volume bar attribute; anti-aliasing is off, so
        // bar edges are not blended.
        this.fillBarPaint.setColor(ThemeUtils.themeColor(context, R.attr.color_chart_VolumeBars, null, false, 6, null));
        this.fillBarPaint.setAntiAlias(false);
    }
}
