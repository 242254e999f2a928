/*
 * Computes a slow stochastic oscillator for each bar of a CashItem. calcForBar first places the
 * close within the high/low range of the last period bars. It then smooths that series with a
 * simple average over kPeriod bars into slow %K, and smooths %K over dPeriod bars into slow %D.
 * Each stage begins only once enough values of the previous stage exist. kPeriod and dPeriod must
 * be set before the constructor's build call, because calcForBar reads them.
 */
package com.lorrerel.view.main.chart.proChart.oscillators;

import com.lorrerel.profinanceapi.utils.MathUtils;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

public final class SsoDataSource extends IndDataSource {
    public static final Companion Companion = new Companion();
    /**
     * These defaults are overwritten by the constructor arguments.
     */
    private int kPeriod = 3;
    private int dPeriod = 3;
    
    public SsoDataSource(CashItem cashItem, int period, int kPeriod, int dPeriod) {
        super(cashItem, false, period, 2, null);
        setPeriod(period);
        // Assigned before build so that the first calculation uses the caller's smoothing lengths.
        this.kPeriod = kPeriod;
        this.dPeriod = dPeriod;
        // data sets: 0 = stochastic, 1 = slow %K, 2 = slow %D
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        build();
    }
    
    // position of the close within the high/low range of the last period bars, in percent
    private final double calculateStochastic(int index, int period, CashItem cashItem) {
        double lowest = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE();
        double highest = -kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE();
        // Scans bars index - period + 1 through index; an invalid high or low is skipped rather
        // than counted.
        for (int i = 0; i < period; i++) {
            int barIndex = index - i;
            double high = cashItem.getPrice(barIndex, PriceType.high);
            if (DoubleUtils.isValid(high)) {
                highest = Math.max(highest, high);
            }
            double low = cashItem.getPrice(barIndex, PriceType.low);
            if (DoubleUtils.isValid(low)) {
                lowest = Math.min(lowest, low);
            }
        }
        double close = cashItem.getPrice(index, PriceType.close);
        // The result is NaN if the close is invalid or if no valid high or low was found; a flat
        // range returns 0 instead of dividing by zero. Example: highest 110, lowest 100 and close
        // 105 give 50.
        if (DoubleUtils.isValid(close) && lowest != kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE() && highest != -kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getMAX_VALUE()) {
            double range = highest - lowest;
            if (MathUtils.isZero(range)) {
                return 0.0;
            }
            return 100 * (close - lowest) / range;
        }
        return kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
    }
    
    @java.lang.Override
    public void calcForBar(int index) {
        WeakReference<CashItem> reference = getCashItem();
        if (reference == null) {
            return;
        }
        CashItem cashItem = reference.get();
        if (cashItem == null) {
            return;
        }
        // Thresholds with period 14 and both smoothing lengths 3: the stochastic starts at bar 13,
        // %K at bar 15 (averaging stochastic values 13 to 15), and %D at bar 17.
        if (index < getPeriod() - 1) {
            return;
        }
        getDataSets().get(0).set(index, calculateStochastic(index, getPeriod(), cashItem));
        if (index < getPeriod() + kPeriod - 2) {
            return;
        }
        getDataSets().get(1).set(index, getDataSets().get(0).sma(kPeriod, index));
        if (index < getPeriod() + kPeriod + dPeriod - 3) {
            return;
        }
        getDataSets().get(2).set(index, getDataSets().get(1).sma(dPeriod, index));
    }
    
    public final void setKPeriod(int kPeriod) {
        // Only stores the value; nothing is recomputed here.
        this.kPeriod = kPeriod;
    }
    
    public final void setDPeriod(int dPeriod) {
        this.dPeriod = dPeriod;
    }
    
    public final int getKPeriod() {
        return kPeriod;
    }
    
    public final int getDPeriod() {
        return dPeriod;
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
}
