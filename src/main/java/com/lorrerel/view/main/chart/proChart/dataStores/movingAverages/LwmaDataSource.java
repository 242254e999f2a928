/*
 * Computes a linearly weighted moving average: for each bar from period-1 onward, the last period
 * source values get weights from period down to 1, newest heaviest, and their weighted sum is
 * divided by the sum of the weights.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.movingAverages;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.arrayMath.IDoubleArrayMath;

public class LwmaDataSource extends MaDataSource {

    public LwmaDataSource(IDoubleArrayMath dataSource, int period) {
        super(dataSource, period);
    }

    public LwmaDataSource(CashItem cashItem, boolean initInCashItem, int period, PriceType priceType) {
        super(cashItem, initInCashItem, period, priceType, -1);
    }

    @Override
    public void calcForBar(int index) {
        double sum;
        double weightSum;
        // Bars before period-1 have no full window and keep what the fresh result array holds.
        // With period 3 and inputs 10, 20, 30 ending here: (3*30 + 2*20 + 1*10) / 6 = 23.33.
        if (index >= getPeriod() - 1) {
            sum = 0.0;
            weightSum = 0.0;
            int end = getPeriod();
            // the newest value gets the largest weight
            for (int i = 0; i < end; i++) {
                sum += (getPeriod() - i) * getDataSource().get(index - i);
                weightSum += getPeriod() - i;
            }
            ((DoubleArrayMath) getDataSets().get(getDataKey())).set(
                    index,
                    sum / weightSum
            );
        }
    }
}
