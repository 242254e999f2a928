/*
 * Draws the time axis under a bar chart and its matching vertical lines across every chart window.
 * From the bar width it picks a label spacing in minutes, walks the visible bars from newest to
 * oldest, and sorts candidate labels into five lists by the kind of period boundary each bar
 * starts. The lists are then drawn from the highest period down, and a per-call pixel occupancy
 * map lets each label claim screen columns so that later, lower-period labels that would overlap
 * are dropped. Grid lines, label text, separator lines and small separator plates all share the
 * settings' paints and a reused text-bounds rectangle.
 */
package com.lorrerel.view.main.chart.proChart.renderers;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.proChart.Periodicity;
import com.lorrerel.view.main.chart.proChart.XYChartBase;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.series.Bar;
import com.lorrerel.view.main.chart.proChart.series.BarSet;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;
import com.lorrerel.view.main.chart.proChart.series.ChartPeriod;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.utils.paths.Pen;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class BarTimeScaleRenderer extends TimeScaleRenderer {
    /**
     * The date and time formatters follow the account session's locale, while the month and year
     * name formats below use the device default locale.
     */
    private final DateFormat shortDateFormatter;
    private final DateFormat shortTimeFormatter;
    private final DateFormat mediumTimeFormatter;
    private final SimpleDateFormat monthFormat;
    private final SimpleDateFormat yearFormat;
    private final int textPaddingAdditional;
    private final int textPlateSize;
    private final int stepPixel;
    private float nailWidth;
    private final Path timeScalePathGrid;
    private final Path timeScalePathSeparator;
    /**
     * Candidate label spacings in minutes, in ascending order; draw takes the first one wide
     * enough on screen, so the order must stay ascending.
     */
    private final int[] stepMinutes;

    public BarTimeScaleRenderer(ChartBase chartBase) {
        super(chartBase);
        this.shortDateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, AppSession.AccountSession.INSTANCE.getLocale());
        this.shortTimeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT, AppSession.AccountSession.INSTANCE.getLocale());
        this.mediumTimeFormatter = DateFormat.getTimeInstance(DateFormat.MEDIUM, AppSession.AccountSession.INSTANCE.getLocale());
        this.monthFormat = new SimpleDateFormat("MMMM", Locale.getDefault());
        this.yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        this.nailWidth = 4.0f;
        this.stepMinutes = new int[]{1, 5, 15, 30, 60, 240, 1440, 2880, 4320, 5760, 7200, 14400, 43200, 86400, 129600, 432000};
        this.nailWidth = chartBase.getContext().getResources().getDimensionPixelSize(R.dimen.chart_price_scale_nail);
        this.textPaddingAdditional = (int) chartBase.getContext().getResources().getDimension(R.dimen.chart_time_scale_text_padding_additional);
        this.textPlateSize = (int) chartBase.getContext().getResources().getDimension(R.dimen.chart_time_scale_text_plate_size);
        this.stepPixel = (int) chartBase.getContext().getResources().getDimension(R.dimen.chart_time_scale_text_step_pixel);
        // Each path is reused for every grid line or separator line drawn in a pass.
        this.timeScalePathGrid = new Path();
        this.timeScalePathSeparator = new Path();
    }

    // Clamps the item to the pixel map and reserves its pixels if none of them is taken yet.
    private final boolean isCanBePlaced(TerceraChartTimeScaleRendererItem item, final Boolean[] pixelMap) {
        // An item starting past the last column is rejected as is; a left end that is only
        // negative is clamped to 0, and the right end is clamped into range instead of causing a
        // rejection.
        if (item.getLeft() > pixelMap.length - 1) {
            return false;
        } else {
            if (item.getLeft() < 0) {
                item.setLeft(0);
            }

            if (item.getRight() < 0) {
                item.setRight(0);
            }

            if (item.getRight() > pixelMap.length - 1) {
                item.setRight(pixelMap.length - 1);
            }

            // Both ends must be free, then the columns from left+1 up to right-2 are checked; e.g.
            // left 10, right 20 tests 10, 20 and 11 to 18.
            if (!pixelMap[item.getLeft()] && !pixelMap[item.getRight()]) {
                if (item.getRight() - 1 > item.getLeft() + 1) {
                    int i = item.getLeft() + 1;

                    for (int end = item.getRight() - 1; i < end; ++i) {
                        if (pixelMap[i]) {
                            return false;
                        }
                    }
                }

                // Reserves the columns from left up to right-1, so the right end stays free and a
                // later item may begin exactly on it.
                if (item.getRight() > item.getLeft()) {
                    int i = item.getLeft();

                    for (int end = item.getRight(); i < end; ++i) {
                        pixelMap[i] = true;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas, ChartWindow window, WindowContainer windowsContainer) {
        // Without a window or a container nothing is drawn, and the canvas is never saved, so no
        // restore is needed.
        if (window != null && windowsContainer != null) {
            // Density is one dp in pixels, used below to inset the separator plates from the
            // scale's top and bottom edges.
            Resources systemResources = Resources.getSystem();
            float density = systemResources.getDisplayMetrics().density;
            // Every path out of the block below calls restore once to balance this save.
            canvas.save();
            canvas.drawRect(this.getScaleRect().left, this.getScaleRect().top, this.getScaleRect().right, this.getScaleRect().bottom, getSettings().getBackgroundPaint());
            ChartBase base = getChartBase();
            ChartSeries mainSeries = null;
            // A chart that is not XY, or a main series that is not a cash item series, leaves
            // series null and falls to the restore-only branch.
            XYChartBase xyChartBase = (XYChartBase) (!(base instanceof XYChartBase) ? null : base);
            if (xyChartBase != null) {
                mainSeries = xyChartBase.getMainSeries();
            }

            CashItemSeries series = (CashItemSeries) (!(mainSeries instanceof CashItemSeries) ? null : mainSeries);
            BarSet barSet = series != null ? series.getScreenData() : null;
            List screenData = barSet != null ? barSet.getBars() : null;
            YScale range = window.getScale();
            if (series != null && screenData != null && range != null && screenData.size() != 0) {
                // Five candidate lists, indexed by period kind: 0 plain bars, 1 day, 2 week, 3
                // month, 4 year.
                ArrayList<Object> allItems = new ArrayList<>(5);

                int k;
                for (k = 0; k < 5; ++k) {
                    allItems.add(new ArrayList<>());
                }

                k = (int) this.getScaleRect().width();
                // One slot per pixel column of the scale width. The slots must be filled with
                // false because isCanBePlaced unboxes them, and a null slot would throw.
                Boolean[] pixelMap = new Boolean[k];

                for (int pixel = 0; pixel < k; ++pixel) {
                    pixelMap[pixel] = false;
                }

                // A series without periodicity is treated as one-minute bars.
                Periodicity periodicity = series.getPeriodicity();
                int currentPeriod;
                if (periodicity != null) {
                    currentPeriod = periodicity.getMinutes();
                } else {
                    currentPeriod = 1;
                }

                // Smallest label step (in minutes) whose spacing on screen reaches stepPixel
                int step = -1;

                // The on-screen spacing of a step is the step's bar count times the bar width;
                // e.g. 5-minute bars at 10 px with stepPixel 100 give 2, 10, 30, 60, then 120 px
                // for 60, so step becomes 60.
                for (int index = 0; index < this.stepMinutes.length; ++index) {
                    int time = this.stepMinutes[index];
                    int pixel = (int) ((time / (double) currentPeriod) * window.getBarWidth());
                    if (pixel >= this.stepPixel) {
                        step = time;
                        break;
                    }
                }

                // If even the largest spacing stays narrower than stepPixel, the largest one is
                // used anyway.
                if (step == -1) {
                    step = this.stepMinutes[this.stepMinutes.length - 1];
                }

                // Wide bars of long periods can pick a step below one bar; e.g. daily bars 2000 px
                // wide reach 100 px at 240 minutes, which is then raised to 1440.
                if (step < currentPeriod) {
                    step = currentPeriod;
                }

                int barWidth = (int) window.getBarWidth();
                // Only the last bar's own date is converted to a pixel; every earlier bar is
                // placed by stepping one bar width left from it, so its own date is not used for
                // position.
                Bar lastBar = kotlin.collections.CollectionsKt.lastOrNull(series.getScreenData().getBars());
                Date lastDate = lastBar != null ? lastBar.getDate() : null;
                Long lastTime = lastDate != null ? lastDate.getTime() : null;

                if (lastTime == null) {
                    canvas.restore();
                    return;
                }

                // The window's scale maps the millisecond timestamp to the x pixel of the bar's
                // left edge.
                float xposition = (float) range.toPixel((double) lastTime.longValue());
                int lastLabelX = 0;

                for (int i = screenData.size() - 1; i >= 0; --i) {
                    Object theItem = screenData.get(i);
                    Bar bar = (Bar) theItem;
                    Date dt = bar.getDate();
                    // The label anchor is the centre of the bar.
                    int x = (int) (xposition + window.getBarWidth() / (float) 2);
                    // Bars right of the window produce no label but still move the position one
                    // bar left.
                    if (x > window.getRect().right) {
                        xposition -= barWidth;
                    } else {

                        boolean showLabel = true;
                        if (step == 0) {
                            if (bar.getPeriod() == ChartPeriod.NONE && Math.abs(x - lastLabelX) <= this.stepPixel) {
                                showLabel = false;
                            } else {
                                lastLabelX = x;
                            }
                        } else if (step != currentPeriod) {
                            // Intraday steps keep bars whose minute of day is a multiple of step;
                            // with step 60 a bar at 10:30 gives 630 % 60 = 30 and is hidden, 11:00
                            // gives 0 and is shown. Bars that open a new period are kept either
                            // way.
                            if (step < 1440) {
                                if ((bar.getHour() * 60 + bar.getMinute()) % step != 0) {
                                    showLabel = false;
                                }

                                if (!showLabel && bar.getPeriod() != ChartPeriod.NONE) {
                                    showLabel = true;
                                }
                            } else if (step == 1440) {
                                if (bar.getPeriod() == ChartPeriod.NONE) {
                                    showLabel = false;
                                }
                            } else if (bar.getPeriod() == ChartPeriod.NONE || bar.getPeriod() == ChartPeriod.DAY) {
                                // Monthly or longer bars count the step in months; e.g. step 86400
                                // keeps months divisible by 2.
                                if (currentPeriod >= 43200) {
                                    if (bar.getMonth() % (step / 43200) != 0) {
                                        showLabel = false;
                                    }
                                } else if (currentPeriod >= 1440) {
                                    if (bar.getDay() % (step / 1440) != 0) {
                                        showLabel = false;
                                    }
                                } else if (bar.getDay() % (step / 1440) != 0 || bar.getPeriod() != ChartPeriod.DAY) {
                                    showLabel = false;
                                }
                            }
                        }

                        // This changes only a local copy of the period, not the shared Bar. It runs
                        // after showLabel is decided, so showLabel still treated the bar as NONE,
                        // while the label below treats it as a DAY boundary.
                        ChartPeriod barPeriod = bar.getPeriod();
                        if (step >= 1440 && barPeriod == ChartPeriod.NONE) {
                            barPeriod = ChartPeriod.DAY;
                        }

                        ArrayList<TerceraChartTimeScaleRendererItem> items;
                        String dtString;
                        // The list chosen here sets the drawing order below, and therefore which
                        // labels win overlaps.
                        if (showLabel) {
                            items = (ArrayList) allItems.get(0);
                            switch (barPeriod) {
                                case DAY:
                                    dtString = this.shortDateFormatter.format(dt);
                                    items = (ArrayList) allItems.get(1);
                                    break;
                                case WEEK:
                                    dtString = this.shortDateFormatter.format(dt);
                                    items = (ArrayList) allItems.get(2);
                                    break;
                                case MONTH:
                                    if (getSettings().isShowMonthSeparator()) {
                                        dtString = this.monthFormat.format(dt);
                                    } else {
                                        dtString = this.shortDateFormatter.format(dt);
                                    }

                                    items = (ArrayList) allItems.get(3);
                                    break;
                                case YEAR:
                                    if (getSettings().isShowYearSeparator()) {
                                        dtString = this.yearFormat.format(dt);
                                    } else {
                                        dtString = this.shortDateFormatter.format(dt);
                                    }

                                    items = (ArrayList) allItems.get(4);
                                    break;
                                case NONE:
                                    // For plain bars, negative periods and positive multiples of
                                    // 10093 use the short time format; otherwise periods 0 and
                                    // 2011 use the medium time format, periods of 1440 or more the
                                    // short date, and the rest the short time.
                                    if (currentPeriod >= 0 && (currentPeriod <= 0 || currentPeriod % 10093 != 0)) {
                                        Object dtFormat = null;
                                        if (currentPeriod != 0 && currentPeriod != 2011) {
                                            if (currentPeriod >= 1440) {
                                                dtFormat = this.shortDateFormatter;
                                            } else {
                                                dtFormat = this.shortTimeFormatter;
                                            }
                                        } else {
                                            dtFormat = this.mediumTimeFormatter;
                                        }

                                        dtString = ((DateFormat) dtFormat).format(dt);
                                    } else {
                                        dtString = this.shortTimeFormatter.format(dt);
                                    }

                                    items = (ArrayList) allItems.get(0);
                                    break;
                                // Any other period gives an empty label that stays in list 0.
                                default:
                                    dtString = "";
                            }

                            // The text bounds rectangle is shared and overwritten by each
                            // measurement, so the width is read at once.
                            this.getSettings().getTextPaint().getTextBounds(dtString, 0, dtString.length(), this.getTextBoundsRect());
                            int textWidth = this.getTextBoundsRect().width() + this.textPaddingAdditional;
                            int right;
                            // Plain labels are centred on x, and boundary labels extend right past
                            // a plate; e.g. x 200, width 60, plate 20 gives 170 to 230 for plain
                            // and 170 to 280 for boundary labels.
                            if (barPeriod == ChartPeriod.NONE) {
                                right = x + textWidth / 2;
                            } else {
                                right = x + textWidth + this.textPlateSize;
                            }

                            items.add(new TerceraChartTimeScaleRendererItem(barPeriod, x - textWidth / 2, right, dtString, x));
                        }

                        xposition -= barWidth;
                    }
                }

                // Higher periods first, so their labels claim the pixels before lower ones
                for (k = allItems.size() - 1; k >= 0; --k) {
                    Object itemsObject = allItems.get(k);
                    ArrayList items = (ArrayList) itemsObject;
                    int size = items.size();
                    for (int i = 0; i < size; ++i) {
                        Object itemObject = items.get(i);
                        TerceraChartTimeScaleRendererItem item = (TerceraChartTimeScaleRendererItem) itemObject;
                        // Grid lines are drawn for every candidate, even one whose label is later
                        // rejected, and they span each window in the container.
                        if (this.getSettings().isShowGrid()) {
                            int windowCount = windowsContainer.getWindows().size();

                            for (int j = 0; j < windowCount; ++j) {
                                RectF windowRect = windowsContainer.getWindows().get(j).getRect();
                                CanvasDrawHelpersKt.drawPathLine(canvas, this.timeScalePathGrid, this.getSettings().getGridPen().getPaint(), item.getX(), windowRect.top, item.getX(), windowRect.bottom);
                            }
                        }

                        // Placement can clamp the item's ends, and it reserves columns in the
                        // shared map, so the order of calls decides which labels survive.
                        if (this.isCanBePlaced(item, pixelMap)) {
                            this.getSettings().getTextPaint().getTextBounds(item.getText(), 0, item.getText().length(), this.getTextBoundsRect());
                            float textPosX;
                            if (item.getPeriod() == ChartPeriod.NONE) {
                                textPosX = (float) item.getX() - this.getTextBoundsRect().width() / 2;
                                // The baseline centres the text vertically; e.g. a 40 px scale
                                // with 12 px text gives top + 12 + 14 = top + 26.
                                canvas.drawText(item.getText(), 0, item.getText().length(), textPosX, this.getScaleRect().top + (float) this.getTextBoundsRect().height() + ((float) this.getScaleRect().height() - (float) this.getTextBoundsRect().height()) / (float) 2, this.getSettings().getTextPaint());
                            } else {
                                // Boundary labels begin right of the separator plate centred on x,
                                // plus the extra padding.
                                textPosX = (float) item.getX() + this.textPlateSize / 2 + this.textPaddingAdditional;
                                canvas.drawText(item.getText(), 0, item.getText().length(), textPosX, this.getScaleRect().top + (float) this.getTextBoundsRect().height() + ((float) this.getScaleRect().height() - (float) this.getTextBoundsRect().height()) / (float) 2, this.getSettings().getTextPaint());
                            }

                            Pen separatorPen = null;
                            String changeTypeText = "";
                            ChartPeriod period = item.getPeriod();
                            // A boundary whose own separator is turned off falls back to the next
                            // lower enabled separator, down to day; plain bars get none.
                            switch (period) {
                                case DAY:
                                    if (this.getSettings().isShowDaySeparator()) {
                                        separatorPen = this.getSettings().getDayPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Day);
                                    }
                                    break;
                                case WEEK:
                                    if (this.getSettings().isShowWeekSeparator()) {
                                        separatorPen = this.getSettings().getWeekPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Week);
                                    } else if (this.getSettings().isShowDaySeparator()) {
                                        separatorPen = this.getSettings().getDayPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Day);
                                    }
                                    break;
                                case MONTH:
                                    if (this.getSettings().isShowMonthSeparator()) {
                                        separatorPen = this.getSettings().getMonthPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Month);
                                    } else if (this.getSettings().isShowWeekSeparator()) {
                                        separatorPen = this.getSettings().getWeekPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Week);
                                    } else if (this.getSettings().isShowDaySeparator()) {
                                        separatorPen = this.getSettings().getDayPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Day);
                                    }
                                    break;
                                case YEAR:
                                    if (this.getSettings().isShowYearSeparator()) {
                                        separatorPen = this.getSettings().getYearPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Year);
                                    } else if (this.getSettings().isShowMonthSeparator()) {
                                        separatorPen = this.getSettings().getMonthPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Month);
                                    } else if (this.getSettings().isShowWeekSeparator()) {
                                        separatorPen = this.getSettings().getWeekPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Week);
                                    } else if (this.getSettings().isShowDaySeparator()) {
                                        separatorPen = this.getSettings().getDayPen();
                                        changeTypeText = this.getChartBase().getContext().getString(R.string.TerceraChartCashItemChangeType_Day);
                                    }
                                    break;
                                default:
                                    break;
                            }

                            // The separator line, plate and change-type text are drawn only for
                            // labels that won placement.
                            if (separatorPen != null) {
                                int windowCount = windowsContainer.getWindows().size();

                                for (int j = 0; j < windowCount; ++j) {
                                    RectF windowRect = windowsContainer.getWindows().get(j).getRect();
                                    CanvasDrawHelpersKt.drawPathLine(canvas, this.timeScalePathSeparator, separatorPen.getPaint(), item.getX(), windowRect.top, item.getX(), windowRect.bottom);
                                }

                                // The plate is textPlateSize wide, centred on x, and inset by one
                                // dp from the scale's top and bottom.
                                float fillStartX = item.getX() - (float) this.textPlateSize / (float) 2;
                                // The pen's paint comes from the shared settings, so it is
                                // switched to fill only for the plate and set back to stroke after
                                // it, so that later separator lines are stroked.
                                separatorPen.getPaint().setStyle(Paint.Style.FILL);
                                canvas.drawRect(fillStartX, this.getScaleRect().top + density, fillStartX + (float) this.textPlateSize, this.getScaleRect().bottom - density, separatorPen.getPaint());
                                // Re-measuring overwrites the bounds taken for the label, so the
                                // short change-type text is centred on the plate from its own
                                // width.
                                this.getSettings().getTextPaint().getTextBounds(changeTypeText, 0, changeTypeText.length(), this.getTextBoundsRect());
                                textPosX = (float) item.getX() - this.getTextBoundsRect().width() / 2;
                                canvas.drawText(changeTypeText, textPosX, this.getScaleRect().top + (float) this.getTextBoundsRect().height() + ((float) this.getScaleRect().height() - (float) this.getTextBoundsRect().height()) / (float) 2, this.getSettings().getSeparatorTextPaint());
                                separatorPen.getPaint().setStyle(Paint.Style.STROKE);
                            }
                        }
                    }
                }

                // Balances the save made at the start of draw on the normal path.
                canvas.restore();
            } else {
                canvas.restore();
            }

        }
    }
}
