/*
 * Computes, for each bar, the typical price times volume into data set 0 and, once enough earlier
 * bars exist, a 0 to 100 oscillator into data set 1. calcForBar reads earlier entries of set 0, so
 * bars must be calculated in ascending index order.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.volume;

import com.lorrerel.utils.enums.EPriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.ChartIndexField;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndMFIDataSource extends IndDataSource {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IndMFIDataSource(CashItem cashItem, int period) {
        super(cashItem, false, period, 2, null);
        // calcForBar reads data sets 0 and 1, and both arrays are sized to the bar count at
        // construction.
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        build();
    }

    @Override
    public void calcForBar(int index) {
        WeakReference<CashItem> weakCashItem = getCashItem();
        // If the weakly held cash item is missing or has been collected, the bar is left
        // untouched.
        if (weakCashItem != null) {
            CashItem cashItem = weakCashItem.get();
            if (cashItem != null) {
                double mf = cashItem.getPrice(index, EPriceType.typical) * cashItem.getValue(index, ChartIndexField.VOLUME_INDEX);
                ((DoubleArrayMath) getDataSets().get(0)).set(index, mf);
                // The window reaches back to index - period, so index must be at least period, and
                // earlier bars get no oscillator value.
                if (index >= getPeriod()) {
                    int period = getPeriod();
                    double dPositiveMF = 0.0d;
                    double dNegativeMF = 0.0d;
                    for (int i = 0; i < period; i++) {
                        int barIndex = index - i;
                        double prevMF = ((DoubleArrayMath) getDataSets().get(0)).get(barIndex - 1);
                        double actMF = ((DoubleArrayMath) getDataSets().get(0)).get(barIndex);
                        // A flow is classed by comparing it with the previous bar's flow, not with
                        // the previous price, and equal flows count toward neither sum.
                        if (actMF > prevMF) {
                            dPositiveMF += actMF;
                        } else if (actMF < prevMF) {
                            dNegativeMF += actMF;
                        }
                    }
                    // With no negative sum the value is pinned at 100, which also avoids dividing
                    // by zero. Example: a positive sum of 300 and a negative sum of 100 give a
                    // ratio of 3, and 100 - 100 / 4 = 75.
                    if (dNegativeMF == 0.0d) {
                        ((DoubleArrayMath) getDataSets().get(1)).set(index, 100.0d);
                    } else {
                        ((DoubleArrayMath) getDataSets().get(1)).set(index, 100 - (100 / (1 + (dPositiveMF / dNegativeMF))));
                    }
                }
            }
        }
    }

    @Override
    public void build() {
        super.build();
    }
}
