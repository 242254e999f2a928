/*
 * Draws a linear chart's series into one chart window. In INNER_BARS style it draws grouped
 * sub-item bars and then a dotted line over them; in DOT_LINE style it draws the dotted line
 * alone. The constructor builds colors and paints once, and every draw reuses them, setting each
 * paint's color just before the shape that needs it. findMinMax gives the autoscale its value
 * range, widened to zero for bars. processSingleTap turns a tap into an item index and reports a
 * select or clear through the chart listener. Each method does nothing, or returns false, when the
 * chart base is not a LinearChart or the window has no YScale.
 */
package com.lorrerel.view.main.chart.linearChart.renderers;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.MotionEvent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DoubleCompanionObject;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.DoubleRef;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.utils.paths.Pen;
import com.lorrerel.core.test.chart.LinearChartTestObject;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.linearChart.LinearChart;
import com.lorrerel.view.main.chart.linearChart.LinearChartEntry;
import com.lorrerel.view.main.chart.linearChart.LinearChartItem;
import com.lorrerel.view.main.chart.linearChart.LinearChartSeries;
import com.lorrerel.view.main.chart.linearChart.LinearChartStyle;
import com.lorrerel.view.main.chart.linearChart.LinearChartSubItem;
import com.lorrerel.view.main.chart.proChart.XYChartBase;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.rendererSettings.TerceraChartTimeScaleRendererSettings;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;

import java.util.List;
import java.util.Map;

/**
 * paint, dotPaint and rect are shared fields that are changed for each shape, so every drawing
 * step sets the color it needs before it draws.
 */
public final class MainLinearRenderer extends BaseRenderer {
    private Pen barUpColorPen;
    private Pen barDownColorPen;
    private Pen zeroBarColorPen;
    /**
     * Color for every bar of an entry that is not selected; selected entries use each sub-item's
     * own color.
     */
    private int deselectBarColor;
    private float lineWidth;
    /**
     * Fraction of the bar spacing left empty on each side of a bar group.
     */
    private final float offsetPercent;
    /**
     * Sub-bars narrower than this get no separator lines and no value label.
     */
    private final float minSubBarWidth;
    /**
     * Used both as the label box height and as the text size, so the label fits its box.
     */
    private final float textBoxHeight;
    private final Paint paint;
    private final Paint linePaint;
    private final TextPaint positiveTextPaint;
    private final TextPaint negativeTextPaint;
    private final RectF rect;
    /**
     * Used for both dots and line segments; its stroke width sets the segment thickness.
     */
    private final Paint dotPaint;
    /**
     * Supplies the day separator color used for linePaint.
     */
    private TerceraChartTimeScaleRendererSettings settings;

    /**
     * In INNER_BARS style the first dot always takes the zero color. Otherwise it takes the up
     * color when the list has exactly one item or the second value is at least the first. For
     * example, values 3 then 5 give up and 5 then 3 give down. An empty list also gives the down
     * color, because both tests fail.
     */
    private final int getFirstPointColor(LinearChart chart, List<LinearChartItem> list) {
        return (chart.getStyle() == LinearChartStyle.INNER_BARS) ? this.zeroBarColorPen
                .getColor() : (((list.size() >= 2
                && list.get(1).getValue() >= list.get(0).getValue() ? 1 : 0) | (list.size() == 1 ? 1 : 0)) != 0
                ? this.barUpColorPen : this.barDownColorPen).getColor();
    }

    /**
     * Draws one rectangle per sub-item, from the zero line (scY0) to the sub-item's value, so
     * positive values rise above the zero line and negative ones hang below it. Entries are
     * visited from last to first, so lower-index entries are painted later and end up on top.
     */
    public final void drawBars(Canvas canvas, ChartWindow window, float scX, LinearChartSeries cashItemSeries) {
        YScale yScale = window.getYScale();
        if (yScale != null) {
            ChartBase chartBase = this.getChartBase();
            if (!(chartBase instanceof LinearChart)) {
                chartBase = null;
            }
            LinearChart chart = (LinearChart) chartBase;
            if (chart != null) {
                List<LinearChartEntry> entries = cashItemSeries.getEntries();
                float offset = scX * this.offsetPercent;
                float scY0 = yScale.scaleY(0.0d);
                for (int i = entries.size() - 1; i >= 0; i--) {
                    LinearChartItem item;
                    LinearChartEntry entry = entries.get(i);
                    LinearChartItem item2 = entry.getItem();
                    if (item2 != null) {
                        item = item2;
                    } else {
                        continue;
                    }
                    float itemX = yScale.scaleX(item.getTime());
                    List<LinearChartSubItem> subItems = item.getSubItems();
                    // Sub-bars of one item are placed side by side around the item's x position
                    float subBarWidth = (scX - (2 * offset)) / ((float) chart.getMaxSubBarsCount());
                    // Half the group's width, so the group is centred on itemX. For example, scX
                    // 100 gives an offset of 13 (0.13 of 100), leaving 74 of usable width. With at
                    // most 2 sub-bars each is 37 wide and startOffset is 37. Sub-item 1 then spans
                    // itemX to itemX+37 and sub-item 2 spans itemX-37 to itemX, so later sub-items go
                    // further left.
                    float startOffset = (((float) subItems.size()) * subBarWidth) / ((float) 2);
                    // Starting at 1 puts the first sub-bar's left edge at itemX - subBarWidth +
                    // startOffset; each later sub-item moves one width further left.
                    int subBarsIndex = 1;
                    for (LinearChartSubItem subItem : subItems) {
                        int color;
                        float scY = yScale.scaleY(subItem.getValue());
                        Paint barPaint;
                        // Both branches use the same paint; only the color differs.
                        if (entry.isSelected()) {
                            barPaint = this.paint;
                            color = subItem.getColor();
                        } else {
                            barPaint = this.paint;
                            color = this.deselectBarColor;
                        }
                        barPaint.setColor(color);
                        // top is the smaller pixel y and bottom is the larger, so the height is
                        // never negative. For example, scY0 200 and scY 120 give 120 to 200, and
                        // scY 260 gives 200 to 260.
                        float top = Math.min(scY, scY0);
                        float bottom = top + Math.abs(scY0 - scY);
                        float left = (itemX - (((float) subBarsIndex) * subBarWidth)) + startOffset;
                        float right = left + subBarWidth;
                        this.rect.set(left, top, right, bottom);
                        canvas.drawRect(this.rect, this.paint);
                        // Wide bars get vertical separators from the bar top down to the window
                        // bottom, then a 14dp label box that ends 3dp above the bottom, with a
                        // line along its top.
                        if (subBarWidth >= this.minSubBarWidth) {
                            canvas.drawLine(left, top, left, window.getBounds().bottom, this.linePaint);
                            canvas.drawLine(right, top, right, window.getBounds().bottom, this.linePaint);
                            RectF sizeText = new RectF(left, (window.getBounds().bottom - this.textBoxHeight) - DimensionUtils.dp(3), right, window.getBounds().bottom - DimensionUtils.dp(3));
                            canvas.drawLine(sizeText.left, sizeText.top, sizeText.right, sizeText.top, this.linePaint);
                            String txtValue = window.getNumberScaleRenderer().getFormatter().formatNumber(subItem.getValue());
                            // The text is centred in the box, because both text paints use
                            // Align.CENTER, and sits on the box bottom. Only values above zero get
                            // the positive paint, so zero shows in the negative color.
                            canvas.drawText(txtValue, sizeText.left + (sizeText.width() / ((float) 2)), sizeText.bottom, subItem.getValue() > 0 ? this.positiveTextPaint : this.negativeTextPaint);
                        }
                        subBarsIndex++;
                    }
                }
            }
        }
    }

    /**
     * chartBase must be an XYChartBase, because the cast that reads the time-scale settings throws
     * otherwise.
     */
    public MainLinearRenderer(ChartBase chartBase) {
        super(chartBase);
        // Theme colors are resolved once here; nothing in this class reads them again.
        this.barUpColorPen = new Pen(ThemeUtils.getThemeColor(chartBase.getContext(), R.attr.color_portfolio_chart_bar_up, null, false, 6, null), 0.0F, null, false, null, null, null);
        this.barDownColorPen = new Pen(ThemeUtils.getThemeColor(chartBase.getContext(), R.attr.color_portfolio_chart_bar_down, null, false, 6, null), 0.0F, null, false, null, null, null);
        this.zeroBarColorPen = new Pen(ThemeUtils.getThemeColor(chartBase.getContext(), R.attr.color_number_zero, null, false, 6, null), 0.0F, null, false, null, null, null);
        this.deselectBarColor = ThemeUtils.getThemeColor(chartBase.getContext(), R.attr.color_portfolio_chart_bar_deselect, null, false, 6, null);
        this.lineWidth = DimensionUtils.dp(2);
        this.offsetPercent = 0.13f;
        this.minSubBarWidth = DimensionUtils.dp(60);
        this.textBoxHeight = DimensionUtils.dp(14);
        this.settings = ((XYChartBase) chartBase).getTimeScaleRendererSettings();
        this.rect = new RectF();
        Paint barPaint = new Paint();
        // Bars and separators are drawn without anti-aliasing, giving hard edges; text and dots
        // use anti-aliasing.
        barPaint.setAntiAlias(false);
        barPaint.setStyle(Style.FILL);
        this.paint = barPaint;
        Paint separatorPaint = new Paint();
        separatorPaint.setAntiAlias(false);
        separatorPaint.setStyle(Style.STROKE);
        separatorPaint.setStrokeWidth(DimensionUtils.dp(1));
        separatorPaint.setColor(this.settings.getDaySeparatorColor());
        this.linePaint = separatorPaint;
        TextPaint positivePaint = new TextPaint();
        positivePaint.setAntiAlias(true);
        positivePaint.setColor(ThemeUtils.getThemeColor(chartBase.getContext(), R.attr.color_number_positive, null, false, 6, null));
        positivePaint.setTextSize(this.textBoxHeight);
        positivePaint.setTextAlign(Align.CENTER);
        this.positiveTextPaint = positivePaint;
        TextPaint negativePaint = new TextPaint();
        negativePaint.setAntiAlias(true);
        negativePaint.setColor(ThemeUtils.getThemeColor(chartBase.getContext(), R.attr.color_number_negative, null, false, 6, null));
        negativePaint.setTextSize(this.textBoxHeight);
        negativePaint.setTextAlign(Align.CENTER);
        this.negativeTextPaint = negativePaint;
        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setStrokeWidth(this.lineWidth);
        // FILL_AND_STROKE lets drawOval fill the dots, while drawLine uses lineWidth as its
        // stroke.
        pointPaint.setStyle(Style.FILL_AND_STROKE);
        this.dotPaint = pointPaint;
    }

    /**
     * First draws a dot at the first item of getItems, then joins the entries from last to first.
     * The entry at index 0 appears only as the end of the final segment and gets no dot from the
     * loop.
     */
    public final void drawLineChart(Canvas canvas, ChartWindow window, float scX, LinearChartSeries cashItemSeries) {
        ChartBase chartBase = this.getChartBase();
        if (!(chartBase instanceof LinearChart)) {
            chartBase = null;
        }
        LinearChart chart = (LinearChart) chartBase;
        if (chart != null) {
            YScale yScale = window.getYScale();
            if (yScale != null) {
                List<LinearChartEntry> list = cashItemSeries.getEntries();
                // Dot radius, which is half the dot's width.
                float r = DimensionUtils.dp(3);
                LinearChartEntry lastEntry = null;
                LinearChartItem firstItem = CollectionsKt.firstOrNull(cashItemSeries.getItems());
                if (firstItem != null) {
                    float firstX = yScale.scaleX(firstItem.getTime());
                    float firstY = yScale.scaleY(firstItem.getValue());
                    RectF point = new RectF(firstX - r, firstY - r, firstX + r, firstY + r);
                    this.dotPaint.setColor(getFirstPointColor(chart, cashItemSeries.getItems()));
                    canvas.drawOval(point, this.dotPaint);
                }
                // Each segment joins the previously visited entry to the current one, with a dot at its start
                for (int i = list.size() - 1; i >= 0; i--) {
                    LinearChartEntry entry = list.get(i);
                    // lastEntry holds the entry at i + 1, the one visited just before.
                    LinearChartEntry lastEntry2 = lastEntry;
                    if (lastEntry2 != null) {
                        float initY;
                        float initX;
                        LinearChartItem lastItem = (LinearChartItem) lastEntry2.getItem();
                        LinearChartItem item = (LinearChartItem) entry.getItem();
                        // If either entry has no item, no segment is drawn, but lastEntry still
                        // moves on, so the line breaks at that gap.
                        if (lastItem != null) {
                            if (item != null) {
                                // A segment takes the up color when the earlier-visited value is
                                // at least the current one. For example, lastItem 10 and item 7
                                // give up. In INNER_BARS style it always takes the zero color.
                                this.dotPaint.setColor((chart.getStyle() == LinearChartStyle.INNER_BARS ? this.zeroBarColorPen : lastItem.getValue() >= item.getValue() ? this.barUpColorPen : this.barDownColorPen).getColor());
                                initX = yScale.scaleX(lastItem.getTime());
                                initY = yScale.scaleY(lastItem.getValue());
                                canvas.drawLine(initX, initY, yScale.scaleX(item.getTime()), yScale.scaleY(item.getValue()), this.dotPaint);
                                canvas.drawOval(new RectF(initX - r, initY - r, r + initX, r + initY), this.dotPaint);
                            }
                        }
                    }
                    lastEntry = entry;
                }
            }
        }
    }

    /**
     * Returns false when there are no items, when the window or scale is missing, or when the tap
     * maps outside the item list. Any in-range index returns true, even if no listener is set.
     */
    @Override
    public boolean processSingleTap(MotionEvent event) {
        ChartBase chartBase = this.getChartBase();
        if (!(chartBase instanceof LinearChart)) {
            chartBase = null;
        }
        LinearChart chart = (LinearChart) chartBase;
        if (chart != null) {
            if (chart.getLinearSeries().getItems().isEmpty()) {
                return false;
            }
            ChartWindow mainWindow = chart.getMainWindow();
            if (mainWindow != null) {
                YScale yScale = mainWindow.getYScale();
                if (yScale != null) {
                    // The tap x goes through yScale.scaleX and then unscaleX, and the result is
                    // truncated to an int item index.
                    int scr = (int) yScale.unscaleX(yScale.scaleX(event.getX()));
                    if (scr < 0 || scr >= chart.getLinearSeries().getItems().size()) {
                        return false;
                    }
                    Integer selectedIndex = chart.getLinearSeries().getSelectedIndex();
                    // Tapping the index that is already selected reports null, which clears the
                    // selection. Any other index reports that item's time. For example, with index
                    // 2 selected, a tap on 2 sends null and a tap on 4 sends item 4's time.
                    if (selectedIndex == null || scr != selectedIndex.intValue()) {
                        LinearChartItem item = (LinearChartItem) chart.getLinearSeries().getItems().get(scr);
                        ChartBase.OnChartListener chartListener = chart.getChartListener();
                        if (chartListener != null) {
                            chartListener.onBarClick(Double.valueOf(item.getTime()));
                        }
                    } else {
                        ChartBase.OnChartListener chartListener2 = chart.getChartListener();
                        if (chartListener2 != null) {
                            chartListener2.onBarClick((Double) null);
                        }
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /** The window's automatic value range takes the points' range (findMinMax). */
    @Override
    public boolean getUseInAutoScale() {
        return true;
    }

    /**
     * Returns false only when the chart base is not a LinearChart or its main series is not a
     * LinearChartSeries.
     */
    @Override
    public boolean findMinMax(DoubleRef min, DoubleRef max, Map<Double, Float> topOffsets, Map<Double, Float> bottomOffsets, ChartWindow window) {
        ChartBase chartBase = this.getChartBase();
        LinearChartStyle linearChartStyle = null;
        if (!(chartBase instanceof LinearChart)) {
            chartBase = null;
        }
        LinearChart chart = (LinearChart) chartBase;
        ChartSeries mainSeries = chart != null ? chart.getMainSeries() : null;
        if (!(mainSeries instanceof LinearChartSeries)) {
            mainSeries = null;
        }
        LinearChartSeries series = (LinearChartSeries) mainSeries;
        if (series == null) {
            return false;
        }
        ChartBase chartBase2 = this.getChartBase();
        if (!(chartBase2 instanceof LinearChart)) {
            chartBase2 = null;
        }
        LinearChart linearChart = (LinearChart) chartBase2;
        if (linearChart != null) {
            linearChartStyle = linearChart.getStyle();
        }
        // Bars start at zero, so zero is always kept in range. For example, series min 5 and max
        // 12 give 0 to 12, and -3 to -1 gives -3 to 0.
        if (linearChartStyle == LinearChartStyle.INNER_BARS) {
            min.setValue(Math.min(series.getMin(), 0.0d));
            max.setValue(Math.max(series.getMax(), 0.0d));
            return true;
        }
        // min is left untouched when the series minimum equals DoubleCompanionObject.INSTANCE.getMAX_VALUE(), and max when the series
        // maximum equals its negation. Both paths still return true.
        if (series.getMin() != DoubleCompanionObject.INSTANCE.getMAX_VALUE()) {
            min.setValue(series.getMin());
        }
        if (series.getMax() == (-DoubleCompanionObject.INSTANCE.getMAX_VALUE())) {
            return true;
        }
        max.setValue(series.getMax());
        return true;
    }

    /**
     * save and restore enclose the clip to the window bounds, so the clip does not carry over to
     * later layers. The restore must stay paired with the save.
     */
    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow _window, WindowContainer _windowsContainer) {
        ChartBase chartBase = this.getChartBase();
        if (!(chartBase instanceof LinearChart)) {
            chartBase = null;
        }
        LinearChart chart = (LinearChart) chartBase;
        if (chart != null) {
            ChartWindow window = _window;
            if (window != null) {
                LinearChartSeries cashItemSeries = chart.getLinearSeries();
                RectF bounds = window.getBounds();
                canvas.save();
                canvas.clipRect(bounds);
                // The window's bar spacing serves as the horizontal step for one item.
                double scale = window.getBarSpacing();
                LinearChartTestObject testObject = chart.getTestObject();
                // When a test object is present, it computes its dots from the series before
                // anything is drawn.
                if (testObject != null) {
                    testObject.calcDots(cashItemSeries);
                }
                // Bars are drawn before the line so that the line and dots appear on top. Styles
                // other than INNER_BARS and DOT_LINE draw nothing.
                if (chart.getStyle() == LinearChartStyle.INNER_BARS) {
                    float scX = (float) scale;
                    drawBars(canvas, window, scX, cashItemSeries);
                    drawLineChart(canvas, window, scX, cashItemSeries);
                }
                if (chart.getStyle() == LinearChartStyle.DOT_LINE) {
                    drawLineChart(canvas, window, (float) scale, cashItemSeries);
                }
                canvas.restore();
            }
        }
    }
}
