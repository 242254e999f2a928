/*
 * Computes the percent rate of change of the closing price: 100 × (close − close period bars ago)
 * / the older close. It is written into a single data set for each bar once the index reaches the
 * period. This source always reads the close and takes no price type.
 */
package com.lorrerel.view.main.chart.proChart.oscillators;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RocDataSource extends IndDataSource {

    public static final Companion Companion = new Companion(null);


    @Override
    public void calcForBar(int index) {
        CashItem cashItem = this.getCashItem() != null ? this.getCashItem().get(): null;
        if(cashItem != null) {
            Intrinsics.checkExpressionValueIsNotNull(cashItem, "cashItem?.get() ?: return");

            // Bars below the period have no earlier close to compare and are left unwritten.
            if (index < this.getPeriod()) {
            } else {
                double close = cashItem.getPrice(index, PriceType.close);
                // Example with period 5: closes of 110 now and 100 five bars back give 100 × 10 /
                // 100 = 10. A past close of 0 gives an infinite or NaN result under double
                // division.
                double pastClose = cashItem.getPrice(index - this.getPeriod(), PriceType.close);
                ((DoubleArrayMath) this.getDataSets().get(0)).set(index, (double) 100 * (close - pastClose) / pastClose);
            }
        }
    }

    public RocDataSource(CashItem cashItem, int period) {
        // default-arguments constructor; mask 2 leaves the flag at the base class default
        super(cashItem, false, period, 2, null);
        this.setPeriod(period);
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.build();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
