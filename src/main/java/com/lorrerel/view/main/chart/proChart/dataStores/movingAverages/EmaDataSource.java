package com.lorrerel.view.main.chart.proChart.dataStores.movingAverages;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.arrayMath.IDoubleArrayMath;

public final class EmaDataSource extends MaDataSource {

    public EmaDataSource(IDoubleArrayMath dataSource, int period) {
        super(dataSource, period);
    }

    public EmaDataSource(CashItem cashItem, boolean initInCashItem, int period, PriceType priceType) {
        super(cashItem, initInCashItem, period, priceType, -1);
    }

    @Override
    public void calcForBar(int index) {
        // Seed bar: a NaN input is skipped and the sum is divided by the number of valid inputs.
        if (index == getPeriod() - 1) {
            // the first value is the simple average of the first period
            ((DoubleArrayMath) getDataSets().get(getDataKey())).set(index, averageOfValid(index));
        } else {
            double val1 = getDataSource().get(index);
            // Weight of the new value, 2 / (period + 1). For period 9 it is 0.2.
            double alpha = 2.0 / ((double) (getPeriod() + 1));
            // Needs the previous bar already set, so bars must be calculated in ascending order.
            double val2 = ((DoubleArrayMath) getDataSets().get(getDataKey())).get(index-1);
            ((DoubleArrayMath) getDataSets().get(getDataKey())).set(
                    index,
                    val2 + (alpha * (val1 - val2))
            );
        }
    }
}
