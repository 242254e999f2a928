/*
 * Computes a modified moving average: the first bar with a full period is seeded with the plain
 * mean of its valid inputs, and each later bar moves the previous result toward the new input by
 * 1/period.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.movingAverages;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.arrayMath.IDoubleArrayMath;

public class MmaDataSource extends MaDataSource {
    public MmaDataSource(IDoubleArrayMath dataSource, int period) {
        super(dataSource, period);
    }

    public MmaDataSource(CashItem cashItem, boolean initInCashItem, int period, PriceType priceType) {
        super(cashItem, initInCashItem, period, priceType, -1);
    }

    @Override
    public void calcForBar(int index) {
        double value;
        double value2;
        // Seed bar is the simple average of the valid inputs; NaN inputs are skipped.
        if (index == getPeriod() - 1) {
            ((DoubleArrayMath) getDataSets().get(getDataKey())).set(index, averageOfValid(index));
        } else {
            // Reads the result at index-1, which build has already written because it calls bars
            // in ascending order. With period 4, a previous value of 10 and an input of 14: 10 +
            // (14 - 10) / 4 = 11.
            value = getDataSource().get(index);
            value2 = ((DoubleArrayMath) getDataSets().get(getDataKey())).get(index - 1);
            ((DoubleArrayMath) getDataSets().get(getDataKey())).set(
                    index,
                    value2 + ((1.0 / ((double) getPeriod())) * (value - value2))
            );
        }
    }
}
