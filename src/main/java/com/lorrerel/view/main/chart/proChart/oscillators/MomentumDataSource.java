/*
 * Computes momentum as the chosen price at a bar minus the same price period bars earlier. The
 * result goes into the single data set created in the constructor. Bars with an index below the
 * period have no earlier bar to compare, so they keep their initial value.
 */
package com.lorrerel.view.main.chart.proChart.oscillators;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MomentumDataSource extends IndDataSource {

    public static final Companion Companion = new Companion(null);

    /**
     * Price component read from each bar; close unless set or passed otherwise.
     */
    private PriceType priceType = PriceType.close;

    /**
     * Stores the type only; results already written stay as they were.
     */
    public final void setPriceType(PriceType priceType) {
        Intrinsics.checkParameterIsNotNull(priceType, "<set-?>");
        this.priceType = priceType;
    }


    @Override
    public void calcForBar(int index) {
        CashItem cashItem = this.getCashItem() != null ? this.getCashItem().get(): null;
        if(cashItem != null) {
            Intrinsics.checkExpressionValueIsNotNull(cashItem, "cashItem?.get() ?: return");

            // At index == period the comparison reaches bar 0, the earliest bar available.
            if (index < this.getPeriod()) {
                return;
            }

            // Example with period 10: a price of 105 now against 100 ten bars back gives 5. The
            // result can be negative and is not scaled.
            double momentum = cashItem.getPrice(index, this.priceType);
            double pastMomentum = cashItem.getPrice(index - this.getPeriod(), this.priceType);
            ((DoubleArrayMath) this.getDataSets().get(0)).set(index, momentum - pastMomentum);
        }
    }

    public MomentumDataSource(CashItem cashItem, int period, PriceType priceType) {
        // default-arguments constructor; mask 2 leaves the flag at the base class default
        super(cashItem, false, period, 2, null);
        this.setPeriod(period);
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
