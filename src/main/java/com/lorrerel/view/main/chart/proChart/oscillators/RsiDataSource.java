/*
 * Computes the Relative Strength Index for each bar of a CashItem. For every bar, calcForBar
 * splits the close-to-close change into an upward move and a downward move. It feeds those two
 * series to a pair of moving-average sources of the chosen type and turns the ratio of their
 * outputs into an RSI value. build allocates fresh arrays, rebinds both averages to them and runs
 * calcForBar over every bar in ascending order. createNewBar keeps the averages' arrays growing
 * with the bars. The averages must exist before build or calcForBar runs, and the constructor
 * ensures this by setting the type before calling build.
 */
package com.lorrerel.view.main.chart.proChart.oscillators;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.LwmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage;

import java.lang.ref.WeakReference;

public final class RsiDataSource extends IndDataSource {
    public static final Companion Companion = new Companion();
    /**
     * Average over the downward-move series (data set 1); calcForBar reads the smoothed value back
     * from its data set 0.
     */
    public MaDataSource downMovingAverageDataSource;
    /**
     * Average over the upward-move series (data set 0); calcForBar reads the smoothed value back
     * from its data set 0.
     */
    public MaDataSource upMovingAverageDataSource;
    private MovingAverageType movingAverageType;
    /**
     * Holds the period for the overridden getPeriod and setPeriod; new averages read it through
     * getPeriod when they are created.
     */
    private int period2;
    
    public RsiDataSource(CashItem cashItem, int period, MovingAverageType movingAverageType) {
        super(cashItem, false, period, 2, null);
        // Only stores the value here: the averages don't exist yet, so setPeriod skips forwarding,
        // and createMovingAverages later picks the period up through getPeriod.
        setPeriod(period);
        // data sets: 0 = upward moves, 1 = downward moves, 2 = RSI
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        setMovingAverageType(movingAverageType);
        build();
    }
    
    @java.lang.Override
    public int getPeriod() {
        return period2;
    }
    
    @java.lang.Override
    public void setPeriod(int value) {
        period2 = value;
        // Both are checked because the first setPeriod call happens before any average is created.
        if (upMovingAverageDataSource != null && downMovingAverageDataSource != null) {
            upMovingAverageDataSource.setPeriod(getPeriod());
            downMovingAverageDataSource.setPeriod(getPeriod());
        }
    }
    
    public final void setMovingAverageType(MovingAverageType value) {
        movingAverageType = value;
        // Each call builds two new average sources over data sets 0 and 1; a type with no matching
        // case leaves the previous sources in place.
        createMovingAverages(movingAverageType);
    }
    
    private final void createMovingAverages(MovingAverageType movingAverageType) {
        MaDataSource downSource;
        switch (movingAverageType) {
            case SIMPLE:
                upMovingAverageDataSource = new SimpleMovingAverage(getDataSets().get(0), getPeriod());
                downSource = new SimpleMovingAverage(getDataSets().get(1), getPeriod());
                break;
            case EXPONENTIAL:
                upMovingAverageDataSource = new EmaDataSource(getDataSets().get(0), getPeriod());
                downSource = new EmaDataSource(getDataSets().get(1), getPeriod());
                break;
            case MODIFIED:
                upMovingAverageDataSource = new MmaDataSource(getDataSets().get(0), getPeriod());
                downSource = new MmaDataSource(getDataSets().get(1), getPeriod());
                break;
            case LINEAR_WEIGHTED:
                upMovingAverageDataSource = new LwmaDataSource(getDataSets().get(0), getPeriod());
                downSource = new LwmaDataSource(getDataSets().get(1), getPeriod());
                break;
            default:
                return;
        }
        downMovingAverageDataSource = downSource;
    }
    
    @java.lang.Override
    public void calcForBar(int index) {
        WeakReference<CashItem> reference = getCashItem();
        if (reference == null) {
            return;
        }
        CashItem cashItem = reference.get();
        if (cashItem == null) {
            return;
        }
        // The first bar has no previous close, so both of its moves are zero.
        if (index != 0) {
            double previousClose = cashItem.getPrice(index - 1, PriceType.close);
            double close = cashItem.getPrice(index, PriceType.close);
            // Example: closes 50 then 52 give up 2 and down 0; closes 52 then 49 give up 0 and
            // down 3; equal closes give 0 and 0.
            if (close > previousClose) {
                getDataSets().get(0).set(index, close - previousClose);
                getDataSets().get(1).set(index, 0.0);
            } else if (close < previousClose) {
                getDataSets().get(0).set(index, 0.0);
                getDataSets().get(1).set(index, previousClose - close);
            } else {
                getDataSets().get(0).set(index, 0.0);
                getDataSets().get(1).set(index, 0.0);
            }
        } else {
            getDataSets().get(0).set(index, 0.0);
            getDataSets().get(1).set(index, 0.0);
        }
        // Moves are recorded for every bar, but RSI starts at index period - 1; with period 14 the
        // first RSI value is at bar 13.
        if (index < getPeriod() - 1) {
            return;
        }
        // Each average is computed at this index from the move series filled above, and its result
        // is then read from its own data set 0.
        upMovingAverageDataSource.calcForBar(index);
        double upAverage = upMovingAverageDataSource.getDataSets().get(0).get(index);
        downMovingAverageDataSource.calcForBar(index);
        double downAverage = downMovingAverageDataSource.getDataSets().get(0).get(index);
        // relative strength; a zero downward average is treated as a ratio of 100
        double relativeStrength = downAverage == 0.0 ? 100.0 : upAverage / downAverage;
        DoubleArrayMath rsi = getDataSets().get(2);
        double hundred = 100;
        // Example: up average 2 and down average 1 give strength 2 and an RSI of 100 - 100 / 3 ≈
        // 66.67; the fallback strength of 100 gives about 99.01.
        rsi.set(index, hundred - hundred / (1 + relativeStrength));
    }
    
    @java.lang.Override
    public void build() {
        WeakReference<CashItem> reference = getCashItem();
        if (reference == null) {
            return;
        }
        CashItem cashItem = reference.get();
        if (cashItem == null) {
            return;
        }
        int size = getDataSets().size();
        int index = 0;
        // Every data set is replaced by an array sized to the current bar count, so the rebuild
        // starts from empty arrays rather than from earlier results.
        for (int i = 0; i < size; i++) {
            getDataSets().set(i, new DoubleArrayMath(cashItem.getBars().size()));
        }
        // The averages get new output arrays and are pointed at the new move arrays; without this
        // rebinding they would keep reading the arrays that were just replaced.
        upMovingAverageDataSource.getDataSets().set(0, new DoubleArrayMath(cashItem.getBars().size()));
        upMovingAverageDataSource.setDataSource(getDataSets().get(0));
        downMovingAverageDataSource.getDataSets().set(0, new DoubleArrayMath(cashItem.getBars().size()));
        downMovingAverageDataSource.setDataSource(getDataSets().get(1));
        int barCount = cashItem.getBars().size();
        // Ascending order means that when the averages run at a given bar, the move values for
        // that bar and all earlier bars are already written.
        for (; index < barCount; index++) {
            calcForBar(index);
        }
        // createNewBar does nothing until this flag is set.
        setFinishBuild(true);
    }
    
    @java.lang.Override
    public void createNewBar() {
        if (getFinishBuild()) {
            // NaN is appended to each of the averages' arrays so that their length follows the
            // bars; the superclass step runs only when both averages exist.
            if (upMovingAverageDataSource != null && downMovingAverageDataSource != null) {
                for (DoubleArrayMath dataSet : upMovingAverageDataSource.getDataSets()) {
                    dataSet.add(kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN());
                }
                for (DoubleArrayMath dataSet : downMovingAverageDataSource.getDataSets()) {
                    dataSet.add(kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN());
                }
                super.createNewBar();
            }
        }
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
