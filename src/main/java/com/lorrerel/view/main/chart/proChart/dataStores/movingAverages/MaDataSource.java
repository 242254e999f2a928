/*
 * Keeps one moving-average series computed from a double source, which is either a given array or
 * a cash item's prices under a price type. Each constructor adds one output set and calls build,
 * which resizes every set to the source length and runs calcForBar for bars from period-1 upward
 * in ascending order, so a bar can read the one before it. Changing the price type, source or cash
 * item only swaps the source, and build must run again to refresh the results.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.movingAverages;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.CashItemDoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.arrayMath.IDoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

public class MaDataSource extends IndDataSource {

    /**
     * Never assigned, so it stays 0 and picks the first data set, which is the one each
     * constructor adds.
     */
    private int dataKey;
    private PriceType priceType = PriceType.close;
    private IDoubleArrayMath dataSource;
    private int startIndex;

    public MaDataSource(IDoubleArrayMath iDoubleArrayMath, int period) {
        super(period);
        dataSource = iDoubleArrayMath;
        getDataSets().add(new DoubleArrayMath(iDoubleArrayMath.size2()));
        build();
    }

    public MaDataSource(CashItem cashItem, boolean initInCashItem, int period, PriceType priceType, int _startIndex) {
        super(cashItem, initInCashItem, period);
        dataSource = new CashItemDoubleArrayMath(cashItem, priceType);
        setPriceType(priceType);
        // -1 means the start index follows from the period
        if (_startIndex == -1) {
            startIndex = period - 1;
        } else {
            startIndex = _startIndex;
        }
        getDataSets().add(new DoubleArrayMath(cashItem.getItems().size()));
        build();
    }

    public final void setPriceType(PriceType value) {
        CashItem cashItem;
        priceType = value;
        WeakReference<CashItem> weakRef = getCashItem();
        // When the cash item is gone, only the price type changes and the old source stays; in
        // either case nothing is recomputed until build runs.
        if (weakRef != null && (cashItem = weakRef.get()) != null) {
            dataSource = new CashItemDoubleArrayMath(cashItem, priceType);
        }
    }

    public final void setDataSource(IDoubleArrayMath dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void changeCashItem(CashItem cashItem) {
        super.changeCashItem(cashItem);
        dataSource = new CashItemDoubleArrayMath(cashItem, priceType);
    }

    @Override
    public final void build() {
        setFinishBuild(false);
        int sets = getDataSets().size();
        for(int i=0; i < sets; i++){
            getDataSets().set(i, new DoubleArrayMath(dataSource.size2()));
        }
        // With period 5 and 3 source values, start 4 is not below 3, so no bar is computed; with
        // 10 values, bars 4 through 9 are computed.
        if (getPeriod()-1 < dataSource.size2()) {
            int start = getPeriod()-1;
            int end = dataSource.size2();
            for(int i=start; i < end; i++){
                calcForBar(i);
            }
        }
        setFinishBuild(true);
    }

    /** The mean of the period's source values up to this bar; a NaN value is skipped and not counted. */
    protected final double averageOfValid(int index) {
        double sum = 0.0;
        int count = 0;
        for (int i = 0; i < getPeriod(); i++) {
            double value = dataSource.get(index - i);
            if (!Double.isNaN(value)) {
                sum += value;
                count++;
            }
        }
        // If every value in the window is NaN, count stays 0 and 0.0/0 yields NaN.
        return sum / count;
    }

    public final IDoubleArrayMath getDataSource() {
        return dataSource;
    }

    public final int getDataKey() {
        return dataKey;
    }
}
