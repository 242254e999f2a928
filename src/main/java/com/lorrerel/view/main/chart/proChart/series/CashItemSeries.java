/*
 * Maps each chart bar position to a bar of a cash item and converts between fractional bar indices
 * and times. recalcIndices scans the cash item's non-empty intervals from fromDate and builds
 * three structures. indexList holds one entry per chart bar. zeroTimes holds the start times of
 * filled-in empty bars. dataBlocks marks time runs for fast time-to-index lookups. indexToTime,
 * timeToIndex, getLevelValue, getBounds and fillCandles all read these structures plus leftBorder
 * and rightBorder. setCashItem and moveStart rebuild them at once, while redrawBuffer rebuilds
 * them only when recalcPending is set and then repaints the chart.
 */
package com.lorrerel.view.main.chart.proChart.series;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.records.ChartDataType;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.types.ContractType;
import com.lorrerel.profinanceapi.utils.PriceFormatter;
import com.lorrerel.utils.DoubleRef;
import com.lorrerel.view.main.chart.proChart.BaseInterval;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.ChartIndexField;
import com.lorrerel.view.main.chart.proChart.Periodicity;
import com.lorrerel.view.main.chart.proChart.ProChart;
import com.lorrerel.view.main.chart.proChart.XYChartBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps chart bar indices to the bars of a cash item and converts between bar indices and times.
 */
public final class CashItemSeries implements ChartSeries {

    public static final class RedrawMarker {
    }

    /**
     * Result of the last fillCandles call that found a valid price range; returned by
     * getScreenData.
     */
    private BarSet barSet;
    /**
     * Time step in milliseconds for one bar, used to extrapolate before leftBorder, after
     * rightBorder and across padding bars; set from calcBarDuration.
     */
    private long barDuration;
    /**
     * The period in milliseconds from periodToMillis; it divides the time offset in
     * findBlockValue, and a value of zero stops the non-fill scan from adding gap blocks.
     */
    private long blockTicks;
    /**
     * When true, a bar's span is its close time minus its open time rather than the fixed
     * barDuration; it is false only for period 1 or 1440 with nonzero blockTicks and DEFAULT data
     * type.
     */
    private boolean useCloseLevel;
    /**
     * Start time of the first scanned interval, moved back by getPaddingTime when padding bars
     * exist; times before it map to negative indices.
     */
    private long leftBorder;
    /**
     * Later of end time and start plus barDuration for the last interval scanned, not a maximum
     * over all intervals.
     */
    private long rightBorder;
    /**
     * Number of padding bars placed before the first data bar.
     */
    private long startOffset;
    private boolean dirty;

    /**
     * recalcIndices starts its scan at the interval that findIndexByTime returns for this time.
     */
    private long fromDate;
    private long toDate;
    /**
     * Appended in scan order; findBlockValue binary-searches them by time, so their times must not
     * decrease.
     */
    private ArrayList<DataBlock> dataBlocks;
    /**
     * One entry per chart bar: a non-negative index into the cash item's non-empty array,
     * -123456789 for a padding bar, or a negative value -k meaning the bar's time is zeroTimes[k].
     */
    private ArrayList<Integer> indexList;
    /**
     * When true, recalcIndices builds only the padding entries and skips the data scan.
     */
    private boolean frozen;
    /**
     * True for periods from 1440 to 10080 that are not multiples of 10093; in that range an
     * interval that starts before the previous one ends opens a new data block.
     */
    private boolean nonLinearTime;
    private ArrayList<Double> zeroTimes;
    /**
     * Consumed by redrawBuffer, which runs recalcIndices once and clears it.
     */
    private boolean recalcPending;
    /**
     * Period in milliseconds, for example 300000 for period 5; findBarIndex uses it to estimate an
     * index before the first bar.
     */
    private long stepMillis;
    /**
     * Once set by dispose, fillCandles stops at its next bar and leaves barSet unchanged.
     */
    private boolean disposed;
    /**
     * Held weakly, so get() can return null; recalcIndices and redrawBuffer both handle that.
     */
    private WeakReference<ProChart> chartRef;
    private CashItem cashItem;
    private CashItemSeriesSettings seriesSettings;

    public CashItemSeries(WeakReference<ProChart> chart, CashItem newCashItem, long fromDate, long toDate, CashItemSeriesSettings seriesSetting,
                          boolean loadVolumeData, Object that, boolean forceReload) {

        this.chartRef = chart;
        this.seriesSettings = seriesSetting;
        this.fromDate = fromDate;
        this.toDate = toDate;


        barSet = new BarSet();
        dataBlocks = new ArrayList<>();
        indexList = new ArrayList<>();
        zeroTimes = new ArrayList<>();

        // Steps start at 1 so the conversions never divide by zero before a cash item supplies
        // real durations.
        barDuration = 1L;
        blockTicks = 1L;
        stepMillis = 1L;

        // Runs last because it derives the durations and calls recalcIndices, which reads
        // seriesSettings, fromDate and chartRef assigned above.
        setCashItem(newCashItem);
    }

    /**
     * Bit 2 in mask replaces the lookup type with EXACTLY; every call in this class passes null
     * with mask 2, so all of them read the raw indexList entry.
     */
    public static int findIndex$default(CashItemSeries cashItemSeries, int index, GetIndexType getIndexType, int mask, Object marker) {
        if ((mask & 2) != 0) {
            getIndexType = GetIndexType.EXACTLY;
        }
        return cashItemSeries.findIndex(index, getIndexType);
    }

    /**
     * Non-positive periods and multiples of 2011 use a fixed 1000 ms step; any other period is
     * converted by periodToMillis.
     */
    private final long calcBarDuration(CashItem cashItem) {
        int period = cashItem.getPeriod();
        if (0 >= period) {
            return 1000;
        }
        if (period % 2011 == 0) {
            return 1000;
        }
        return BaseInterval.Companion.periodToMillis(cashItem.getPeriod());
    }

    /**
     * Outside the range 0 to count the time is extrapolated linearly from leftBorder or
     * rightBorder. Inside it, the result is the bar's start time plus the fractional part times
     * the bar's span. For example, with useCloseLevel, a bar 3 opening at 1000 and closing at 1600
     * gives index 3.5 → 1300.
     */
    public final double indexToTime(double index) {
        CashItem cashItem = getCashItem();
        if (cashItem == null) {
            return 0.0d;
        }
        double step = barDuration;
        int count = getCount();
        // Tick bars take their span from the next bar's start time, so the last bar cannot be
        // interpolated and is treated as past the end.
        if (getCashItem() != null && cashItem.getPeriod() == 0) {
            count--;
        }
        if (index < 0) {
            return ((double) leftBorder) + (index * step);
        }
        if (index > count) {
            return ((double) rightBorder) + (step * (index - ((double) count)));
        }
        // Index is non-negative here, so the cast drops the fraction and picks the containing bar.
        int barIndex = (int) index;
        double levelValue = getLevelValue(barIndex, ChartIndexField.TIME_INDEX);
        if (cashItem.getPeriod() == 0) {
            step = getLevelValue(barIndex + 1, ChartIndexField.TIME_INDEX) - levelValue;
        } else if (useCloseLevel) {
            step = getLevelValue(barIndex, ChartIndexField.TIME_CLOSE_INDEX) - levelValue;
        }
        return (step * (index - ((double) barIndex))) + levelValue;
    }

    /**
     * For the two time levels, indices past the end are extrapolated from the last bar's value.
     * For example, size 10 and index 12 add barsToMillis(3). Any other level returns 0 for padding
     * and gap bars because their entries are negative.
     */
    public final double getLevelValue(int index, ChartIndexField level) {
        CashItem cashItem = getCashItem();
        if (cashItem == null) {
            return 0.0d;
        }
        if (level == ChartIndexField.TIME_INDEX || level == ChartIndexField.TIME_CLOSE_INDEX) {
            int size = indexList.size();
            if (index < 0) {
                return 0.0d;
            }
            if (index >= 0 && index < size) {
                int dataIndex = findIndex$default(this, index, null, 2, null);
                // A padding bar gets a time counted back from the first real bar. For example,
                // firstBarTime 10000, startOffset 3, barDuration 60000 and index 1 give 10000 −
                // 2·60000 = −110000.
                if (dataIndex == -123456789) {
                    return ((double) getFirstBarTime()) + (((double) (index - getStartOffset())) * ((double) barDuration));
                }
                if (0 > dataIndex) {
                    // negative indices point into zeroTimes
                    int zeroIndex = dataIndex * -1;
                    if (zeroIndex < zeroTimes.size()) {
                        return zeroTimes.get(zeroIndex).doubleValue();
                    }
                    return 0.0d;
                }
                return cashItem.getValue(dataIndex, level);
            }
            int lastIndex = size - 1;
            return cashItem.getValue(findIndex$default(this, lastIndex, null, 2, null), level) + barsToMillis((index - size) + 1);
        } else if (index < 0) {
            return 0.0d;
        } else {
            int dataIndex = findIndex$default(this, index, null, 2, null);
            if (0 > dataIndex) {
                return 0.0d;
            }
            return cashItem.getValue(dataIndex, level);
        }
    }

    /**
     * EXACTLY returns the raw entry, markers included. Any other type skips negative entries
     * forward to the next data index and returns -1 if it runs off the end. For example, entries
     * [5, −1, −2, 6] at index 1 give 6.
     */
    public final int findIndex(int index, GetIndexType getIndexType) {
        int notFound = -1;
        if (getIndexType == GetIndexType.EXACTLY) {
            if (index < 0 || index >= indexList.size()) {
                return -1;
            }
            return indexList.get(index).intValue();
        } else if (index < 0 || index >= indexList.size()) {
            return -1;
        } else {
            int value = indexList.get(index).intValue();
            if (0 <= value) {
                return value;
            }
            // skip forward to the next bar that has data
            int found = value;
            while (true) {
                int next = index + 1;
                if (1 > next || indexList.size() <= next) {
                    return notFound;
                }
                int nextValue = indexList.get(next).intValue();
                found = nextValue;
                if (0 <= nextValue) {
                    break;
                }
                index = next;
            }
            return found;
        }
    }

    /** The bar length in minutes; null for tick and custom periods, which have no fixed length. */
    public final Periodicity getPeriodicity() {
        CashItem cashItem = getCashItem();
        if (cashItem == null || cashItem.getPeriod() <= 0) {
            return null;
        }
        return new Periodicity(cashItem.getPeriod());
    }

    public final CashItemSeriesSettings getSettings() {
        return this.seriesSettings;
    }

    /**
     * Synchronized on this series, while recalcIndices also locks the cash item; the indices are
     * rebuilt at once so the new offset takes effect before the next draw.
     */
    @Override
    public synchronized void moveStart(int offset) {
        setStartOffset((long) offset);
        recalcIndices();
    }

    /**
     * Builds a fresh BarSet for chart bars from through to, tracking the lowest low, the highest
     * high and period-boundary marks. It replaces barSet only if both extremes were found.
     */
    public final void fillCandles(int from, int to, SymbolInfo symbolInfo) {
        CashItem cashItem = getCashItem();
        if (cashItem == null) {
            return;
        }
        int period = cashItem.getPeriod();
        BarSet screenData = new BarSet();
        // Seeded with the time of the bar before from, so the first bar can detect a day, week,
        // month or year change against its predecessor.
        TimeParts timeParts = new TimeParts((long) getLevelValue(from > 0 ? from - 1 : from, ChartIndexField.TIME_INDEX));
        boolean weekChanged = false;
        boolean monthChanged = false;
        boolean yearChanged = false;
        for (int barIndex = Math.max(0, from); barIndex <= to; barIndex++) {
            if (this.disposed) {
                return;
            }
            Bar bar = new Bar((long) getLevelValue(barIndex, ChartIndexField.TIME_INDEX));
            bar.setIndex(barIndex);
            if (barIndex < 0) {
                bar.setEmpty(true);
            }
            int dataIndex = findIndex$default(this, barIndex, null, 2, null);
            // Padding bars are not added to the bar set at all.
            if (dataIndex != -123456789) {
                if (0 > dataIndex) {
                    // Gap bars backed by zeroTimes are flagged empty, so they never affect the low
                    // and high range.
                    bar.setEmpty(true);
                }
                bar.setDataIndex(dataIndex);
                if (dataIndex >= 0) {
                    BaseInterval interval = cashItem.getInterval(dataIndex);
                    if (interval != null) {
                        if (interval.getContractType() != ContractType.NONE) {
                            bar.setMainType(interval.getContractType().isMainType());
                            bar.setContractType(interval.getContractType());
                        }
                        bar.setMarked(interval.isMarked());
                    }
                }
                if (barIndex < 0 || dataIndex == -1) {
                    bar.setEmpty(true);
                }
                if (barIndex < 0) {
                    bar.setTime(leftBorder + barIndex * barDuration);
                } else if (barIndex >= indexList.size()) {
                    bar.setTime(rightBorder + (barIndex - indexList.size()) * barDuration);
                }
                bar.setOpen(getLevelValue(barIndex, ChartIndexField.OPEN_INDEX));
                bar.setClose(getLevelValue(barIndex, ChartIndexField.CLOSE_INDEX));
                bar.setVolume(getVolume(barIndex));
                // Tick bars have no high or low level, so open and close stand in for them and are
                // ordered below.
                if (period != 0) {
                    bar.setHigh(getLevelValue(barIndex, ChartIndexField.HIGH_INDEX));
                    bar.setLow(getLevelValue(barIndex, ChartIndexField.LOW_INDEX));
                } else {
                    bar.setHigh(bar.getClose());
                    bar.setLow(bar.getOpen());
                }
                boolean hasTime = bar.getTime() > 0;
                double low = bar.getLow();
                double high = bar.getHigh();
                if (period == 0) {
                    low = Math.min(bar.getOpen(), bar.getClose());
                    high = Math.max(bar.getOpen(), bar.getClose());
                }
                // A low counts when it is a valid price, or, for a cash item without strict
                // prices, when the bar has a positive time.
                if (!bar.isEmpty() && low < screenData.getMinLow() && (PriceFormatter.Companion.isValidPrice(low) || (!cashItem.isStrictPrices() && hasTime))) {
                    screenData.setMinLow(low);
                }
                if (!bar.isEmpty() && high > screenData.getMaxHigh()) {
                    screenData.setMaxHigh(high);
                }
                boolean customPeriod = period % 2011 == 0;
                boolean irregularPeriod = period % 10093 == 0 || period < 0;
                boolean dayChanged = timeParts.getDay() != bar.getDay();
                // Day marks apply only to periods up to 240 and to the two special period classes.
                if (period <= 240 || customPeriod || irregularPeriod) {
                    if (period != 1) {
                        dayChanged = timeParts.getDay() != bar.getDay();
                    }
                    if (dayChanged) {
                        bar.setPeriod(ChartPeriod.DAY);
                    }
                }
                if (period < 1440 || customPeriod || irregularPeriod) {
                    // The week and month flags stay set until a day change occurs, so the mark
                    // lands on the first bar of the new day.
                    if (timeParts.getWeek() != bar.getWeek()) {
                        weekChanged = true;
                    }
                    if (weekChanged && dayChanged) {
                        bar.setPeriod(ChartPeriod.WEEK);
                        weekChanged = false;
                    }
                }
                if (period < 43200 || irregularPeriod) {
                    if (timeParts.getMonth() != bar.getMonth()) {
                        monthChanged = true;
                    }
                    if (monthChanged && dayChanged) {
                        bar.setPeriod(ChartPeriod.MONTH);
                        monthChanged = false;
                    }
                }
                // A year change marks the bar without waiting for a day change; because the calls
                // run day, week, month, year, YEAR is the last one applied.
                if (period < 525960 || irregularPeriod) {
                    if (timeParts.getYear() != bar.getYear()) {
                        yearChanged = true;
                    }
                    if (yearChanged) {
                        bar.setPeriod(ChartPeriod.YEAR);
                        yearChanged = false;
                    }
                }
                // Only bars with a real time become the reference for the next change check.
                if (bar.getTime() > 0) {
                    timeParts = bar;
                }
                screenData.getBars().add(bar);
            }
        }
        // Extremes still at ±Double.MAX_VALUE mean no non-empty bar supplied a range, and the
        // previous screen data is kept.
        if (screenData.getMinLow() != Double.MAX_VALUE && screenData.getMaxHigh() != (-Double.MAX_VALUE)) {
            this.barSet = screenData;
        }
    }

    /**
     * Writes the start and end times of chart bar index into lt and rt. A negative index yields 0
     * for both. An index past the end sets only lt, extrapolated from the last bar's start time.
     */
    public final void getBounds(int index, DoubleRef lt, DoubleRef rt) {
        CashItem cashItem = getCashItem();
        if (cashItem != null) {
            int size = indexList.size();
            if (index < 0) {
                lt.setValue(0.0d);
                rt.setValue(0.0d);
            } else if (index < 0 || size - 1 < index) {
                lt.setValue(cashItem.getStartTime(findIndex$default(this, size - 1, null, 2, null)) + barsToMillis((index - size) + 1));
            } else {
                int dataIndex = findIndex$default(this, index, null, 2, null);
                // A padding bar spans one barDuration counted from the first real bar's time.
                if (dataIndex == -123456789) {
                    lt.setValue(((double) getFirstBarTime()) + (((double) (index - getStartOffset())) * ((double) barDuration)));
                    rt.setValue(lt.getValue() + ((double) barDuration));
                } else if (dataIndex >= 0) {
                    lt.setValue(cashItem.getStartTime(dataIndex));
                    rt.setValue(cashItem.getEndTime(dataIndex));
                } else {
                    // A gap bar starts at its zeroTimes entry and lasts one bar of the period.
                    lt.setValue(this.zeroTimes.get(dataIndex * -1).doubleValue());
                    rt.setValue(lt.getValue() + barsToMillis(1));
                }
            }
        }
    }

    /**
     * Does not rebuild the indices; moveStart sets the offset and then runs recalcIndices.
     */
    public void setStartOffset(long offset) {
        this.startOffset = offset;
    }

    /**
     * Assigning a null cash item leaves the other durations unchanged, skips the rebuild and
     * resets stepMillis to 1.
     */
    public final void setCashItem(CashItem cashItem) {
        this.cashItem = cashItem;
        long step = 1;
        if (getCashItem() != null) {
            this.blockTicks = BaseInterval.Companion.periodToMillis(getCashItem().getPeriod());
            this.barDuration = calcBarDuration(getCashItem());
            this.useCloseLevel = (getCashItem().getPeriod() != 1440 && getCashItem().getPeriod() != 1) || 0 == this.blockTicks || getCashItem().getDataType() != ChartDataType.DEFAULT || getCashItem().getPeriod() % 2011 == 0;
            // Inclusive range from 1440 to 10080, excluding multiples of 10093.
            this.nonLinearTime = getCashItem().getPeriod() >= 1440 && getCashItem().getPeriod() <= 10080 && getCashItem().getPeriod() % 10093 != 0;
            recalcIndices();
            CashItem current = getCashItem();
            if (current != null) {
                step = current.getPeriod();
            }
            step = step * 60 * 1000;
        }
        this.stepMillis = step;
    }

    public final void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /**
     * Inverse of indexToTime. Times before leftBorder give negative fractions; for example,
     * leftBorder 100000, barDuration 60000 and time 40000 give −1.0. Tick bars measure against the
     * next bar's start, fixed-span periods use the data blocks, and other periods interpolate
     * within the bar that findBarIndex finds.
     */
    public final double timeToIndex(double time) {
        CashItem cashItem = getCashItem();
        if (cashItem == null) {
            return 0.0d;
        }
        int period = cashItem.getPeriod();
        if (time < ((double) leftBorder)) {
            return (time - ((double) leftBorder)) / ((double) barDuration);
        }
        if (time >= ((double) rightBorder)) {
            return ((double) (period == 0 ? getCount() - 1 : getCount())) + ((time - ((double) rightBorder)) / ((double) barDuration));
        }
        int barIndex;
        double startTime;
        double endTime;
        if (period == 0) {
            barIndex = findBarIndex(time);
            startTime = getLevelValue(barIndex, ChartIndexField.TIME_INDEX);
            endTime = getLevelValue(barIndex + 1, ChartIndexField.TIME_INDEX);
            // Two ticks at the same time would make the division below zero by zero, so the whole
            // index is returned.
            if (endTime == startTime) {
                return (double) barIndex;
            }
        } else if (!this.useCloseLevel) {
            return findBlockValue(time);
        } else {
            barIndex = findBarIndex(time);
            startTime = getLevelValue(barIndex, ChartIndexField.TIME_INDEX);
            endTime = getLevelValue(barIndex, ChartIndexField.TIME_CLOSE_INDEX);
        }
        // For example, bar 7 spanning 1000 to 1600 maps time 1150 to 7.25.
        return ((double) barIndex) + ((time - startTime) / (endTime - startTime));
    }

    /**
     * Negative periods count −period seconds per bar, so period −30 and 2 bars give 60000. Tick
     * periods and multiples of 10093 count one second per bar. Other periods count minutes per
     * bar.
     */
    public final double barsToMillis(int bars) {
        CashItem cashItem = getCashItem();
        if (cashItem == null) {
            return 0.0d;
        }
        int period = cashItem.getPeriod();
        long millis = bars;
        if (period < 0) {
            millis *= (-1L) * period;
        } else if (!(period == 0 || period % 10093 == 0)) {
            millis = (millis * period) * 60;
        }
        // The product is a long, so it does not wrap past Integer.MAX_VALUE. For example, 36000
        // bars at period 1 gives 2160000000.
        return (double) (millis * 1000);
    }

    /**
     * Threshold of missing bars at which the fill scan records a gap instead of inserting empty
     * bars. Integer division rounds down, so period 7 gives 1440 / 7 = 205, period 1440 gives 30,
     * and periods of 43200 or more give 12.
     */
    public final int barsPerSession(CashItem cashItem) {
        if (cashItem == null) {
            return 0;
        }
        int period = cashItem.getPeriod();
        if (0 >= period) {
            return 0;
        }
        if (period < 1440) {
            return 1440 / period;
        }
        if (period < 43200) {
            return 43200 / period;
        }
        return 12;
    }

    public final CashItem getCashItem() {
        return this.cashItem;
    }

    public final void setRecalcPending(boolean recalcPending) {
        this.recalcPending = recalcPending;
    }

    /**
     * Binary search for the last block whose time is not after the given time. A gap block returns
     * its index exactly. Other blocks add the elapsed fraction of blockTicks; for example, a block
     * at index 10 and time 0 with blockTicks 60000 maps time 90000 to 11.5. A time before the
     * first block falls back to that block and gives a negative fraction.
     */
    public final double findBlockValue(double time) {
        DataBlock dataBlock;
        if (this.dataBlocks.size() == 0) {
            return 0.0d;
        }
        int low = 0;
        int high = this.dataBlocks.size() - 1;
        int span;
        while (true) {
            span = high - low;
            if (1 >= span) {
                break;
            }
            int middle = (span / 2) + low;
            if (time >= this.dataBlocks.get(middle).getTime()) {
                low = middle;
            } else {
                high = middle;
            }
        }
        if (high == low) {
            dataBlock = this.dataBlocks.get(high);
        } else {
            dataBlock = null;
            if (span == 1) {
                dataBlock = this.dataBlocks.get(high);
                if (!(dataBlock.getTime() <= time)) {
                    dataBlock = this.dataBlocks.get(low);
                }
            }
        }
        if (dataBlock != null) {
            if (dataBlock.isGap()) {
                return dataBlock.getIndex();
            }
            return ((double) dataBlock.getIndex()) + ((time - ((double) dataBlock.getTime())) / ((double) this.blockTicks));
        }
        return 0.0d;
    }

    public final double getVolume(int index) {
        // Volume reads as 0 only when hiding is supported and the settings ask for it.
        if (CashItemSeriesSettings.Companion.isVolumeHidingSupported() && this.seriesSettings.isHideVolume()) {
            return 0.0d;
        }
        return getLevelValue(index, ChartIndexField.VOLUME_INDEX);
    }

    public final BarSet getScreenData() {
        return this.barSet;
    }

    /**
     * Binary search over bar start times through getBounds, narrowing to one bar or two
     * neighbouring bars. An empty series leaves span at −1 and returns −1. With two candidates, a
     * time inside either bar or in the space after the lower one returns that bar. Any other time
     * falls back to the checks below.
     */
    public final int findBarIndex(double time) {
        CashItem cashItem = getCashItem();
        if (cashItem == null) {
            return 0;
        }
        int high = getCount() - 1;
        int low = 0;
        DoubleRef lt = new DoubleRef(0.0d);
        DoubleRef rt = new DoubleRef(0.0d);
        int span;
        while (true) {
            span = high - low;
            if (1 >= span) {
                break;
            }
            int middle = (span / 2) + low;
            getBounds(middle, lt, rt);
            if (time >= lt.getValue()) {
                low = middle;
            } else {
                high = middle;
            }
        }
        if (span == 0) {
            getBounds(low, lt, rt);
            if (!(time >= lt.getValue()) || !(time < rt.getValue())) {
                if (low > 0) {
                    low--;
                } else {
                    return -1;
                }
            }
        } else if (span == 1) {
            getBounds(low, lt, rt);
            DoubleRef nextLt = new DoubleRef(0.0d);
            DoubleRef nextRt = new DoubleRef(0.0d);
            getBounds(high, nextLt, nextRt);
            if (time >= lt.getValue() && time < rt.getValue()) {
                return low;
            }
            if (time >= nextLt.getValue() && time < nextRt.getValue()) {
                return high;
            }
            if (time > lt.getValue() && time < nextLt.getValue()) {
                return low;
            }
            List<BaseInterval> cashArray = cashItem.getNonEmptyCashArray();
            int lastIndex = cashArray.size() - 1;
            // This compares a chart bar index with the size of the non-empty data array.
            if (high == lastIndex) {
                return lastIndex;
            }
            if (time > rt.getValue()) {
                return -1;
            }
            if (low > 0) {
                return low - 1;
            }
            // Before the second bar and outside both bounds, the index is estimated from the first
            // bar's time in steps of stepMillis.
            return (int) ((time - getLevelValue(0, ChartIndexField.TIME_INDEX)) / ((double) this.stepMillis));
        } else {
            return -1;
        }
        return low;
    }

    public final long getLeftRelativeBorder() {
        return this.leftBorder;
    }

    public final void dispose() {
        this.disposed = true;
    }

    /**
     * For example, 3 padding bars at 60000 ms each give 180000.
     */
    public final long getPaddingTime() {
        return getStartOffset() * this.barDuration;
    }

    @Override
    public int getCount() {
        // Counts padding and gap bars as well as data bars.
        return this.indexList.size();
    }

    @Override
    public long getStartOffset() {
        return this.startOffset;
    }

    @Override
    public void recalcIndices() {
        CashItem cashItem = getCashItem();
        if (cashItem == null) {
            return;
        }
        // Holds the cash item's monitor while reading its arrays. The new lists are built in
        // locals and assigned together at the end, so readers never see a half-built index.
        synchronized (cashItem) {
            // -123456789 marks padding bars, negative values point into zeroTimes
            ArrayList<Integer> newIndexList = new ArrayList<>();
            ArrayList<Double> newZeroTimes = new ArrayList<>();
            // Slot 0 is a placeholder, so gap entries encode as −1, −2 and so on and never as 0,
            // which would read as data index 0.
            newZeroTimes.add(Double.valueOf(0.0d));
            ArrayList<DataBlock> newDataBlocks = new ArrayList<>();
            int barsPerSession = barsPerSession(getCashItem());
            long from = this.fromDate;
            BaseInterval firstInterval = cashItem.getInterval(0);
            // Every inserted empty bar is spaced by the length of the first interval.
            long intervalLength = firstInterval != null ? firstInterval.getEndTime() - firstInterval.getStartTime() : 0;
            DataBlock currentBlock = null;
            DataBlock paddingBlock = null;
            int barIndex = 0;
            long leftTime = 0;
            long rightTime = 0;
            if (getStartOffset() > 0) {
                // The padding block comes first; after the scan its time is set to leftBorder.
                paddingBlock = new PaddingDataBlock();
                newDataBlocks.add(paddingBlock);
                long startOffset = getStartOffset();
                if (0 <= startOffset) {
                    long paddingIndex = 0;
                    while (true) {
                        // The loop runs from 0 to startOffset - 1, so startOffset marker
                        // entries are added; startOffset 3 gives 3 padding bars before the first
                        // data bar.
                        newIndexList.add(-123456789);
                        barIndex++;
                        if (paddingIndex == startOffset - 1) {
                            break;
                        }
                        paddingIndex++;
                    }
                }
            }
            if (!this.frozen) {
                BaseInterval previous = null;
                // Fill mode inserts empty bars for short gaps between intervals. The other branch
                // records gaps only as data blocks.
                if (this.seriesSettings.isFillEmptyBars()) {
                    ProChart chart = this.chartRef.get();
                    SymbolInfo symbol = chart != null ? chart.getSymbol() : null;
                    List<BaseInterval> array = cashItem.getNonEmptyCashArray();
                    int index = cashItem.findIndexByTime(from);
                    int size = array.size();
                    if (index < size) {
                        while (true) {
                            BaseInterval interval = array.get(index);
                            if (leftTime == 0) {
                                leftTime = interval.getStartTime();
                            }
                            rightTime = Math.max(interval.getEndTime(), interval.getStartTime() + barDuration);
                            // The next interval touches or overlaps the previous one, so no bars
                            // are missing; under nonLinearTime an overlap still starts a new
                            // block.
                            if (previous == null || previous.getEndTime() >= interval.getStartTime()) {
                                if (this.nonLinearTime && previous != null && previous.getEndTime() > interval.getStartTime()) {
                                    currentBlock = null;
                                }
                            } else {
                                int missingBars = previous.countMissingBars(interval.getStartTime(), symbol, AppSession.accountSession, cashItem.getPeriod(), cashItem.getSessionData());
                                // A gap of at least a session's worth of bars gets a gap block and
                                // no inserted bars.
                                if (missingBars >= barsPerSession) {
                                    DataBlock gapBlock = new DataBlock(barIndex, previous.getEndTime());
                                    gapBlock.setGap(true);
                                    newDataBlocks.add(gapBlock);
                                    currentBlock = null;
                                } else if (missingBars <= 0) {
                                    if (this.nonLinearTime) {
                                        DataBlock gapBlock = new DataBlock(barIndex - 1, previous.getEndTime());
                                        gapBlock.setGap(true);
                                        newDataBlocks.add(gapBlock);
                                        currentBlock = null;
                                    }
                                } else {
                                    // The block is added before the empty bars, so its index is
                                    // the first empty bar's index while its time is the next
                                    // interval's start.
                                    newDataBlocks.add(new DataBlock(barIndex, interval.getStartTime()));
                                    if (missingBars >= 0) {
                                        int zeroIndex = 0;
                                        // Runs from 0 through missingBars, adding missingBars + 1
                                        // entries; for example, 2 missing bars with length L add
                                        // times end, end + L and end + 2L.
                                        while (true) {
                                            newZeroTimes.add(Double.valueOf(((double) previous.getEndTime()) + (((double) zeroIndex) * ((double) intervalLength))));
                                            newIndexList.add(Integer.valueOf(-(newZeroTimes.size() - 1)));
                                            barIndex++;
                                            if (zeroIndex == missingBars) {
                                                break;
                                            } else {
                                                zeroIndex++;
                                            }
                                        }
                                    }
                                    currentBlock = null;
                                }
                            }
                            if (currentBlock == null) {
                                currentBlock = new DataBlock(barIndex, interval.getStartTime());
                                newDataBlocks.add(currentBlock);
                            }
                            newIndexList.add(Integer.valueOf(index));
                            barIndex++;
                            // Exits after the last element, since the loop only increments index
                            // after this check.
                            if (index == size - 1) {
                                break;
                            }
                            index++;
                            previous = interval;
                        }
                    }
                } else {
                    List<BaseInterval> array = cashItem.getNonEmptyCashArray();
                    int index = cashItem.findIndexByTime(from);
                    int size = array.size();
                    while (index < size) {
                        BaseInterval interval = array.get(index);
                        if (leftTime == 0) {
                            leftTime = interval.getStartTime();
                        }
                        rightTime = Math.max(interval.getEndTime(), interval.getStartTime() + barDuration);
                        // Each gap becomes a gap block placed at the bar just before it; a zero
                        // blockTicks turns this off.
                        if (previous != null && previous.getEndTime() < interval.getStartTime() && this.blockTicks != 0) {
                            DataBlock gapBlock = new DataBlock(barIndex - 1, previous.getEndTime());
                            gapBlock.setGap(true);
                            newDataBlocks.add(gapBlock);
                            currentBlock = null;
                        } else if (this.nonLinearTime && previous != null && previous.getEndTime() > interval.getStartTime()) {
                            currentBlock = null;
                        }
                        if (currentBlock == null) {
                            currentBlock = new DataBlock(barIndex, interval.getStartTime());
                            newDataBlocks.add(currentBlock);
                        }
                        newIndexList.add(Integer.valueOf(index));
                        barIndex++;
                        index++;
                        previous = interval;
                    }
                }
            }
            if (paddingBlock != null) {
                // Moves the left border back over the padding bars so that negative and padding
                // indices line up with the first real bar.
                leftTime -= getPaddingTime();
                newDataBlocks.get(0).setTime(leftTime);
            }
            this.indexList = newIndexList;
            this.zeroTimes = newZeroTimes;
            this.leftBorder = leftTime;
            this.rightBorder = rightTime;
            this.dataBlocks = newDataBlocks;
        }
    }

    public final long getFirstBarTime() {
        DataBlock dataBlock = null;
        // With padding, the padding block sits first, so the first real block is the second entry.
        if (getStartOffset() > 0 && this.dataBlocks.size() > 1) {
            dataBlock = this.dataBlocks.get(1);
        }
        return dataBlock != null ? dataBlock.getTime() : this.leftBorder;
    }

    public final void redrawBuffer() {
        // The rebuild runs before the repaint so the chart draws the current indices.
        if (this.recalcPending) {
            recalcIndices();
            this.recalcPending = false;
        }
        ProChart chart = this.chartRef.get();
        if (chart != null) {
            XYChartBase.redraw$default(chart, false, false, 3, null);
        }
    }
}
