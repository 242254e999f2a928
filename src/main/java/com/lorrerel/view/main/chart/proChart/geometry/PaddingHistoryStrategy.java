/*
 * Loads older price history when the user drags the main chart past its first bar, and shows a
 * spinner while that history is on its way. A drag left goes to processDraggingLeft, which shifts
 * the series start and marks a drag. processScroll then records how many bars are wanted and
 * starts loading. loadingHistory asks the chart's CashItem for a time window ending at the first
 * loaded item. checkResults compares the loaded bars with that target and either widens the window
 * and returns PARTIAL or stops and returns FINISH. The chart is held through a WeakReference, and
 * each step does nothing or finishes once it is gone.
 */
package com.lorrerel.view.main.chart.proChart.geometry;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.records.HistoryParams;
import com.lorrerel.profinanceapi.models.records.TimeFrameInfo;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;

import java.lang.ref.WeakReference;
import java.util.Date;

import kotlin.math.MathKt;

public final class PaddingHistoryStrategy {
    /**
     * Counts checkResults rounds in which the series bar count did not change; it goes back to
     * zero only when enough bars arrive.
     */
    private int attemptCount;
    private boolean availableDragging;
    private WeakReference<ProChart> chart;
    /**
     * Bars wanted, not counting right-side padding bars; processScroll sets it and stopLoading
     * clears it.
     */
    private int desireAmount;
    /**
     * Series count seen at the previous checkResults round; -1 means none yet, so the first round
     * never counts as a failed attempt.
     */
    private int lastCashItemCount;
    private int lastMouseDownLeftPadding;
    private final long day;
    private final long hour;
    private final long minute;
    private final ProgressBar activityIndicator;
    private boolean isLoading;
    private final int maxAttemptCount;
    /**
     * processDraggingLeft sets this and processScroll clears it, so a scroll starts loading only
     * after a real drag.
     */
    private boolean wasDragging;
    private StartingReason startingReason;

    /**
     * Builds the spinner with the chart's context, adds it to the chart as a child view and hides
     * it with GONE (8) until loading starts; minute, hour and day are in milliseconds.
     */
    public PaddingHistoryStrategy(WeakReference<ProChart> chart) {
        this.chart = chart;
        this.availableDragging = true;
        this.minute = 60000;
        this.hour = this.minute * ((long) 60);
        this.day = this.hour * ((long) 24);
        this.maxAttemptCount = 4;
        this.lastCashItemCount = -1;
        ProChart contextChart = this.chart.get();
        this.activityIndicator = new ProgressBar(contextChart != null ? contextChart.getContext() : null);
        ProChart proChart = this.chart.get();
        if (proChart != null) {
            ProgressBar progressBar = this.activityIndicator;
            progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(proChart.getContext(), R.drawable.animate_progress_bar));
            proChart.addView(this.activityIndicator);
            this.activityIndicator.setVisibility(8);
        }
        this.startingReason = StartingReason.DRAGGING;
    }

    public final boolean getAvailableDragging() {
        return this.availableDragging;
    }

    /**
     * The spinner is placed and shown (VISIBLE, 0) only while the chart reports correct data, yet
     * isLoading stays true even when the spinner is not shown.
     */
    private final void setEnable(boolean enable) {
        this.isLoading = enable;
        if (this.isLoading) {
            ProChart proChart = this.chart.get();
            if (proChart != null && proChart.getHasCorrectData()) {
                updateLoaderImagePosition();
                this.activityIndicator.setVisibility(0);
                return;
            }
            return;
        }
        this.activityIndicator.setVisibility(8);
    }

    // Base periods of TimeFrameInfo: tick bars and day bars.
    private static final int TICK = 0;
    private static final int DAY = 1440;

    // Time span to request: depends on the base period, but at least twice the given range.
    private final long getRequiredLoadingTime(TimeFrameInfo tfInfo, long desireRange, LoadingHistoryByDraggingRequestContextType contextType) {
        if (!this.availableDragging) {
            return 0;
        }
        long requiredTime;
        switch (tfInfo.getBasePeriod()) {
            case TICK:
                requiredTime = this.hour;
                break;
            case DAY:
                requiredTime = this.day * 365;
                break;
            default:
                if (contextType == LoadingHistoryByDraggingRequestContextType.NORMAL) {
                    requiredTime = this.day;
                    break;
                }
                requiredTime = this.day * 3;
                break;
        }
        long doubledRange = desireRange * 2;
        return requiredTime < doubledRange ? doubledRange : requiredTime;
    }

    /**
     * The spinner is turned on first and turned off again if there are no params or no time frame.
     * A missing cash item goes through stopLoading, so the target and last count are also reset.
     */
    private final void loadingHistory(LoadingHistoryByDraggingRequestContextType context) {
        ProChart proChart = this.chart.get();
        if (proChart != null) {
            setEnable(true);
            HistoryParams historyParams = proChart.getHistoryParams();
            if (historyParams == null) {
                setEnable(false);
                return;
            }
            ChartSeries mainSeries = proChart.getMainSeries();
            if (!(mainSeries instanceof CashItemSeries)) {
                mainSeries = null;
            }
            CashItemSeries cashItemSeries = (CashItemSeries) mainSeries;
            CashItem seriesCashItem = cashItemSeries != null ? cashItemSeries.getCashItem() : null;
            if (seriesCashItem == null) {
                stopLoading();
                return;
            }
            TimeFrameInfo timeFrameInfo = proChart.getTimeFrameInfo();
            if (timeFrameInfo != null) {
                // desireRange is the time between the first bar and the series' left relative
                // border.
                long requiredLoadingTime = getRequiredLoadingTime(timeFrameInfo, cashItemSeries.getFirstBarTime() - cashItemSeries.getLeftRelativeBorder(), context);
                // An empty series anchors the window at the current time instead of at the first
                // item.
                long time = (seriesCashItem.getItems().size() > 0) ? seriesCashItem.getFirstItemTime() : new Date().getTime();
                historyParams.setFromTime(time - requiredLoadingTime);
                historyParams.setToTime(time);
                CashItem chartCashItem = proChart.getCashItem();
                if (chartCashItem != null) {
                    chartCashItem.requestHistory(historyParams);
                }
                // The chart keeps the window start, so checkResults can push it further back in
                // later rounds.
                proChart.setHistoryFrom(historyParams.getFromTime());
            } else {
                setEnable(false);
            }
        }
    }

    /**
     * The spinner's left edge sits half its size right of the main window's left edge, and its top
     * edge sits at the window's vertical center. For example, a 48 px spinner with the window at x
     * 10 gets leftMargin 34.
     */
    private final void updateLoaderImagePosition() {
        ProChart proChart = this.chart.get();
        if (proChart != null) {
            ChartWindow mainWindow = proChart.getMainWindow();
            if (mainWindow != null) {
                float left = mainWindow.getBounds().left;
                float centerY = mainWindow.getBounds().centerY();
                Context context = proChart.getContext();
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.chart_progress_size);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                layoutParams.leftMargin = ((int) left) + (dimensionPixelSize / 2);
                layoutParams.topMargin = (int) centerY;
                this.activityIndicator.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Returns true only when a drag was marked, and it clears that mark. desireAmount is updated
     * even while a load is running, but a running load is not restarted.
     */
    public final boolean processScroll(int distanceX, int distanceY, boolean isFinished) {
        ProChart proChart = this.chart.get();
        if (proChart != null) {
            ChartSeries mainSeries = proChart.getMainSeries();
            if (mainSeries == null || !this.wasDragging) {
                return false;
            }
            this.desireAmount = mainSeries.getCount() - proChart.getBarsToRightBars();
            if (!this.isLoading) {
                startLoading(LoadingHistoryByDraggingRequestContextType.NORMAL, StartingReason.DRAGGING);
            }
            this.wasDragging = false;
            return true;
        }
        return false;
    }

    /**
     * CURRENT keeps the stored starting reason instead of replacing it.
     */
    public final void startLoading(LoadingHistoryByDraggingRequestContextType context, StartingReason startingReason) {
        if (this.availableDragging) {
            if (startingReason != StartingReason.CURRENT) {
                this.startingReason = startingReason;
            }
            loadingHistory(context);
        }
    }

    /**
     * Besides hiding the spinner, this clears the target and the last count; attemptCount is left
     * as it is.
     */
    private final void stopLoading() {
        setEnable(false);
        this.lastCashItemCount = -1;
        this.desireAmount = 0;
    }

    /**
     * Shifts the series start by the bars dragged past the left edge, capped at half the visible
     * bars. With 100 visible bars and newI1 70.4, round(29.6) is 30, which is under the cap of 50,
     * so moveStart(30); newI1 20 would give 80, capped to 50. Ignored once attempts are used up,
     * while refresh is suspended or when dragging is off.
     */
    public final void processDraggingLeft(double newI1) {
        ProChart proChart = this.chart.get();
        if (proChart != null) {
            ChartWindow mainWindow = proChart.getMainWindow();
            if (mainWindow != null && proChart.getMainSeries() != null && proChart.getHasCorrectData()) {
                if (this.attemptCount < this.maxAttemptCount && !proChart.getSuspendRefreshChart() && this.availableDragging) {
                    int min = Math.min(MathKt.roundToInt(mainWindow.getVisibleBarsCount() - newI1) + this.lastMouseDownLeftPadding, (int) (mainWindow.getVisibleBarsCount() / 2));
                    ChartSeries mainSeries = proChart.getMainSeries();
                    if (mainSeries != null) {
                        mainSeries.moveStart(min);
                    }
                    this.wasDragging = true;
                }
            }
        }
    }

    /**
     * A shortfall is either fewer bars than desireAmount, with right-side padding bars left out,
     * or fewer total bars than the window shows.
     */
    public final LoadingHistoryMode checkResults(CashItemSeries cashItemSeries, boolean endOfLoading) {
        long desireRange;
        ProChart proChart = this.chart.get();
        if (proChart == null) {
            return LoadingHistoryMode.FINISH;
        }
        ChartWindow mainWindow = proChart.getMainWindow();
        if (mainWindow == null) {
            return LoadingHistoryMode.FINISH;
        }
        int count = cashItemSeries.getCount() - proChart.getBarsToRightBars();
        if (count < this.desireAmount || ((int) mainWindow.getVisibleBarsCount()) > cashItemSeries.getCount()) {
            // Giving up marks the series dirty and resets the loading state before FINISH.
            if (this.attemptCount >= this.maxAttemptCount || endOfLoading) {
                cashItemSeries.setDirty(true);
                stopLoading();
                return LoadingHistoryMode.FINISH;
            }
            // Pads the start by the larger gap. With 100 visible bars, 80 total, 5 right bars and
            // desireAmount 120, count is 75 and max(20, 45) gives 45.
            cashItemSeries.moveStart(Math.max((int) (mainWindow.getVisibleBarsCount() - cashItemSeries.getCount()), this.desireAmount - count));
            ChartSeries mainSeries = proChart.getMainSeries();
            if (!(mainSeries instanceof CashItemSeries)) {
                mainSeries = null;
            }
            CashItemSeries mainCashItemSeries = (CashItemSeries) mainSeries;
            if (mainCashItemSeries != null) {
                desireRange = mainCashItemSeries.getFirstBarTime() - mainCashItemSeries.getLeftRelativeBorder();
            } else {
                desireRange = 0;
            }
            LoadingHistoryByDraggingRequestContextType contextType = LoadingHistoryByDraggingRequestContextType.NORMAL;
            if (this.maxAttemptCount == this.attemptCount) {
                contextType = LoadingHistoryByDraggingRequestContextType.WEEKEND;
            }
            TimeFrameInfo timeFrameInfo = proChart.getTimeFrameInfo();
            if (timeFrameInfo != null) {
                // Moves the chart's history start back by one more computed span before PARTIAL is
                // returned.
                proChart.setHistoryFrom(proChart.getHistoryFrom() - getRequiredLoadingTime(timeFrameInfo, desireRange, contextType));
                // An attempt counts only when the bar count did not grow since the previous round.
                if (this.lastCashItemCount == cashItemSeries.getCount()) {
                    this.attemptCount++;
                }
                this.lastCashItemCount = cashItemSeries.getCount();
                return LoadingHistoryMode.PARTIAL;
            }
            return LoadingHistoryMode.FINISH;
        }
        // Enough bars arrived, so the attempt count is reset and later drags can move the series
        // again.
        this.attemptCount = 0;
        this.lastCashItemCount = -1;
        stopLoading();
        return LoadingHistoryMode.FINISH;
    }
}
