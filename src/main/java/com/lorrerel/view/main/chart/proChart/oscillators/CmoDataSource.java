/*
 * Computes the Chande momentum oscillator from a chart's cached bars. For each bar at or past the
 * period, it totals the rises and the falls of the chosen price over the last period bar-to-bar
 * changes. It then writes (rises − falls) / (rises + falls) × 100, a value from −100 to 100, into
 * its single data set. The constructor creates that set, sized to the current bar count, before
 * calling build.
 */
package com.lorrerel.view.main.chart.proChart.oscillators;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CmoDataSource extends IndDataSource {

    public static final Companion Companion = new Companion(null);

    /**
     * Price component read from each bar; close unless set or passed otherwise.
     */
    private PriceType priceType = PriceType.close;

    /**
     * Only stores the type; values already written are not recomputed here.
     */
    public final void setPriceType(PriceType priceType) {
        Intrinsics.checkParameterIsNotNull(priceType, "<set-?>");
        this.priceType = priceType;
    }


    @Override
    public void calcForBar(int index) {
        // With no cash item available, nothing is written for this bar.
        CashItem cashItem = CmoDataSource.this.getCashItem() != null ? CmoDataSource.this.getCashItem().get(): null;
        if(cashItem != null) {
            Intrinsics.checkExpressionValueIsNotNull(cashItem, "cashItem?.get() ?: return");

            // The first change needs one bar before the window, so indexes below period keep their
            // initial value; at index == period the oldest change read spans bars 0 and 1.
            if (index < CmoDataSource.this.getPeriod()) {
                return;
            }

            int period = CmoDataSource.this.getPeriod();
            double upSum = 0.0D;
            double downChange = 0.0D;

            // sums of the upward and downward bar-to-bar changes over the period
            for (int i = 0; i < period; i++) {
                int bar = index - i;
                double price = cashItem.getPrice(bar - 1, priceType);
                double change = cashItem.getPrice(bar, priceType) - price;
                if (change > (double)0) {
                    upSum += change;
                } else {
                    // Falls are summed as positive amounts; a zero change lands here but adds
                    // nothing.
                    downChange -= change;
                }
            }

            // Example with changes +2, −1, +1: up 3, down 1, total 4, giving (3 − 1) / 4 × 100 =
            // 50. A flat window makes total 0, which is written as 0 rather than divided.
            double total = upSum + downChange;
            ((DoubleArrayMath) CmoDataSource.this.getDataSets().get(0)).set(index, total == 0.0D ? 0.0D : (upSum - downChange) / total * (double)100);
        }



    }

    public CmoDataSource(CashItem cashItem, int period, PriceType priceType) {
        // default-arguments constructor; mask 2 leaves the flag at the base class default
        super(cashItem, false, period, 2, null);
        setPeriod(period);
        this.priceType = priceType;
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
