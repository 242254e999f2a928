/*
 * Computes a cumulative index in data set 0 that changes only on bars whose volume exceeds the
 * previous bar's volume. On those bars it scales the prior value by the relative change in the
 * chosen price. It also computes a signal line in data set 1. build replaces every data set with
 * fresh arrays and then calls calcForBar for each bar from 0 upward. Each bar reads its
 * predecessor in both sets, so this order is required. The setters only change fields, so they
 * affect only bars calculated afterwards.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.volume;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.ChartIndexField;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IndPVIDataSource extends IndDataSource {
    public static final Companion Companion = new Companion(null);
    /**
     * This is the price used to measure the per-bar change, close by default.
     */
    private PriceType priceType = PriceType.close;
    /**
     * This seed is written at bar 0, and every later value is a product of it, so a seed of 0
     * keeps the whole series at 0.
     */
    private int startIndex = 1;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public IndPVIDataSource(CashItem cashItem, int period, PriceType priceType, int startIndex) {
        super(cashItem, false, period, 2, null);
        // Both fields are assigned before build, which reads them through calcForBar.
        this.startIndex = startIndex;
        this.priceType = priceType;
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        build();
    }

    @Override
    public void calcForBar(int index) {
        WeakReference<CashItem> weakCashItem = getCashItem();
        if (weakCashItem != null) {
            CashItem cashItem = weakCashItem.get();
            if (cashItem != null) {
                if (index == 0) {
                    ((DoubleArrayMath) getDataSets().get(0)).set(index, (double) this.startIndex);
                    return;
                }
                double prevVolume = cashItem.getValue(index - 1, ChartIndexField.VOLUME_INDEX);
                double act = cashItem.getValue(index, ChartIndexField.VOLUME_INDEX);
                double prev2 = ((DoubleArrayMath) getDataSets().get(0)).get(index - 1);
                // PVI only changes on bars where volume rose, by the relative price change
                if (act > prevVolume) {
                    double actPrice = cashItem.getPrice(index, this.priceType);
                    double prevPrice = cashItem.getPrice(index - 1, this.priceType);
                    // Example: a value of 1000 with the price moving from 50 to 51 gives 1000 +
                    // 0.02 * 1000 = 1020.
                    prev2 += (actPrice - prevPrice) / prevPrice * prev2;
                }
                ((DoubleArrayMath) getDataSets().get(0)).set(index, prev2);
                // This must follow the write above, because the signal reads this bar's index
                // value.
                calcSignalEmaForBar(index);
            }
        }
    }

    @Override
    public void build() {
        WeakReference<CashItem> weakCashItem = getCashItem();
        if (weakCashItem != null) {
            CashItem cashItem = weakCashItem.get();
            if (cashItem != null) {
                int i;
                // The flag is cleared for the whole rebuild and set again only after the last bar
                // is calculated.
                setFinishBuild(false);
                int size2 = getDataSets().size();
                for (i = 0; i < size2; i++) {
                    // Fresh arrays sized to the current bar count discard all earlier values.
                    getDataSets().set(i, new DoubleArrayMath(cashItem.getBars().size()));
                }
                i = 0;
                int size = cashItem.getBars().size();
                while (i < size) {
                    calcForBar(i);
                    i++;
                }
                setFinishBuild(true);
            }
        }
    }

    // Signal line: SMA seed at the first full period, EMA afterwards.
    private final void calcSignalEmaForBar(int index) {
        double multiplier;
        double prevEma;
        // No signal value is written until period values exist.
        if (index < getPeriod() - 1) {
            return;
        }
        // The first signal is the mean of the first period values. Example: with period 3 and
        // values 100, 102 and 104 at bars 0 to 2, bar 2 gets 102.
        if (index == getPeriod() - 1) {
            int period = getPeriod();
            double sum = 0.0d;
            for (int i = 0; i < period; i++) {
                sum += ((DoubleArrayMath) getDataSets().get(0)).get(index - i);
            }
            ((DoubleArrayMath) getDataSets().get(1)).set(index, sum / getPeriod());
            return;
        }
        double PVI = ((DoubleArrayMath) getDataSets().get(0)).get(index);
        // Example: period 3 gives a multiplier of 0.5, so a previous signal of 102 and a value of
        // 106 give 102 + 0.5 * 4 = 104.
        multiplier = 2.0d / (1 + getPeriod());
        prevEma = ((DoubleArrayMath) getDataSets().get(1)).get(index - 1);
        ((DoubleArrayMath) getDataSets().get(1)).set(index, prevEma + (multiplier * (PVI - prevEma)));
    }

    public final void setPriceType(PriceType priceType) {
        this.priceType = priceType;
    }

    public final void setStartIndex(int i) {
        this.startIndex = i;
    }
}
