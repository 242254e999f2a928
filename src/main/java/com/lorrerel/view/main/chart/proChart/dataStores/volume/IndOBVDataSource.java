/*
 * Keeps a running total in data set 0 that starts at 0 on bar 0. On each later bar it adds that
 * bar's volume when the close rises above the previous close, subtracts it when the close falls,
 * and carries the total unchanged when the close is equal. Each bar reads the previous total, so
 * bars must be calculated in ascending order.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.volume;

import com.lorrerel.utils.enums.EPriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.ChartIndexField;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndOBVDataSource extends IndDataSource {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IndOBVDataSource(CashItem cashItem, int period) {
        super(cashItem, false, period, 2, null);
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        setPeriod(period);
        build();
    }

    @Override
    public void calcForBar(int index) {
        WeakReference<CashItem> weakCashItem = getCashItem();
        if (weakCashItem != null) {
            CashItem cashItem = weakCashItem.get();
            if (cashItem != null) {
                double act;
                // Bar 0 has no previous close to compare with, so the total starts there at zero.
                if (index == 0) {
                    ((DoubleArrayMath) getDataSets().get(0)).set(index, 0.0d);
                    return;
                }
                double vol = cashItem.getValue(index, ChartIndexField.VOLUME_INDEX);
                act = ((DoubleArrayMath) getDataSets().get(0)).get(index - 1);
                double act2 = cashItem.getPrice(index, EPriceType.close);
                double prev = cashItem.getPrice(index - 1, EPriceType.close);
                // Example: a previous total of 500 and a volume of 200 give 700 when the close
                // moves from 10 to 10.5, and 300 when it falls instead.
                if (act2 > prev) {
                    ((DoubleArrayMath) getDataSets().get(0)).set(index, act + vol);
                } else if (act2 < prev) {
                    ((DoubleArrayMath) getDataSets().get(0)).set(index, act - vol);
                } else {
                    ((DoubleArrayMath) getDataSets().get(0)).set(index, act);
                }
            }
        }
    }

    // Default-argument constructor: period falls back to 0 when bit 2 of the mask is set.
    public IndOBVDataSource(CashItem cashItem, int period, int mask, DefaultConstructorMarker marker) {
        this(cashItem, (mask & 2) != 0 ? 0 : period);
    }
}
