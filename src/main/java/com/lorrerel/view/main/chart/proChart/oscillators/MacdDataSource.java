/*
 * Computes MACD for a chart's bars from two child EMA sources that read the same price. For each
 * bar it advances the slow and fast EMAs and stores their difference, the MACD line, in data set
 * 1. Once enough bars exist, it smooths that line into the signal in data set 2 and stores MACD
 * minus signal in data set 0. Bars must be calculated in ascending order, because each signal
 * value builds on the previous bar's. build replaces both EMAs with fresh ones from the current
 * periods and price type.
 */
package com.lorrerel.view.main.chart.proChart.oscillators;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MacdDataSource extends IndDataSource {

    public static final Companion Companion = new Companion(null);

    /**
     * Child EMA sources whose results feed the MACD line; both are recreated on every build.
     */
    private EmaDataSource slowDataSource;
    private EmaDataSource fastDataSource;
    private int fastPeriod = 12;
    private int slowPeriod = 26;
    private int signalPeriod = 9;
    private PriceType priceType = PriceType.close;

    public final void setPriceType(PriceType priceType) {
        Intrinsics.checkParameterIsNotNull(priceType, "<set-?>");
        this.priceType = priceType;
    }


    @Override
    public void calcForBar(int index) {
        this.slowDataSource.calcForBar(index);
        this.fastDataSource.calcForBar(index);
        // Each child's result is read from its own data set, picked by that child's data key.
        double fastV = (double)((DoubleArrayMath)this.fastDataSource.getDataSets().get(this.fastDataSource.getDataKey())).get(index);
        double slowV = ((DoubleArrayMath)this.slowDataSource.getDataSets().get(this.slowDataSource.getDataKey())).get(index);
        double macd = Double.NaN;
        // The MACD line is written only once both EMAs have a value; until then the local stays
        // NaN, which also blocks the histogram below.
        if (!Double.isNaN(fastV) && !Double.isNaN(slowV)) {
            macd = fastV - slowV;
            ((DoubleArrayMath)this.getDataSets().get(1)).set(index, macd);
        }

        // With periods 12, 26 and 9, the first signal comes at index 26 + 9 − 1 = 34, the same
        // index calcSignalEmaForBar treats as its seed bar.
        if (index >= Math.max(this.slowPeriod, this.fastPeriod) + this.signalPeriod - 1) {
            this.calcSignalEmaForBar(index);
        }

        double signal = ((DoubleArrayMath)this.getDataSets().get(2)).get(index);
        if (!Double.isNaN(macd) && !Double.isNaN(signal)) {
            ((DoubleArrayMath)this.getDataSets().get(0)).set(index, macd - signal);
        }
    }

    /**
     * Passes the signal period as the base period and creates the three output sets, sized to the
     * current bar count; the EMAs made here are replaced inside build.
     */
    public MacdDataSource(CashItem cashItem, int signalPeriod, int fastPeriod, int slowPeriod, PriceType priceType) {
        super(cashItem, (boolean)true, signalPeriod);
        this.signalPeriod = signalPeriod;
        this.fastPeriod = fastPeriod;
        this.slowPeriod = slowPeriod;
        this.priceType = priceType;
        this.slowDataSource = new EmaDataSource(cashItem, (boolean)false, slowPeriod, priceType);
        this.fastDataSource = new EmaDataSource(cashItem, (boolean)false, fastPeriod, priceType);
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.build();
    }

    // the first signal value is an SMA of the MACD line, later ones an EMA
    private void calcSignalEmaForBar(int index) {
        int startSum = Math.max(this.slowPeriod, this.fastPeriod);
        double sma;
        // Seed bar: averages the MACD line over the signal-period bars ending here, for example
        // bars 26 to 34 with the periods 12, 26 and 9.
        if (index == this.signalPeriod + startSum - 1) {
            sma = 0.0D;

            for (int i = 0; i < this.signalPeriod; i++) {
                sma += ((DoubleArrayMath)this.getDataSets().get(1)).get(index - i);
            }

            ((DoubleArrayMath)this.getDataSets().get(2)).set(index, sma / (double)this.signalPeriod);
        } else {
            sma = ((DoubleArrayMath)this.getDataSets().get(1)).get(index);
            // The smoothing factor is 2 / (n + 1), 0.2 for a period of 9. Each update moves the
            // previous signal that fraction of the way toward the current MACD value, so bar index
            // − 1 must already hold a signal.
            double alpha = 2.0D / (double)(this.signalPeriod + 1);
            double emaPrev = ((DoubleArrayMath)this.getDataSets().get(2)).get(index - 1);
            ((DoubleArrayMath)this.getDataSets().get(2)).set(index, emaPrev + alpha * (sma - emaPrev));
        }

    }

    /**
     * Only stores the period; the child EMAs use it after the next build.
     */
    public final void setFastPeriod(int fastPeriod) {
        this.fastPeriod = fastPeriod;
    }

    public final void setSlowPeriod(int slowPeriod) {
        this.slowPeriod = slowPeriod;
    }

    @Override
    public void build() {
        CashItem cashItem = this.getCashItem() != null ? this.getCashItem().get(): null;
        if(cashItem != null) {
          Intrinsics.checkExpressionValueIsNotNull(cashItem, "this.cashItem?.get() ?: return");
              // Fresh EMAs take the current periods and price type, which is how the setters reach
              // the calculation.
              this.slowDataSource = new EmaDataSource(cashItem, (boolean) false, this.slowPeriod, this.priceType);
              this.fastDataSource = new EmaDataSource(cashItem, (boolean) false, this.fastPeriod, this.priceType);
              this.slowDataSource.build();
              this.fastDataSource.build();
              super.build();
        }
    }

    public final void setSignalPeriod(int signalPeriod) {
        this.signalPeriod = signalPeriod;
    }

    @Override
    public void createNewBar() {
        // Before the build has finished, new bars are ignored here. Afterwards, every child data
        // set gets a NaN slot so the EMAs grow along with this source before the base class
        // handles the new bar.
        if (this.getFinishBuild()) {
            for (DoubleArrayMath fastDataSet : this.fastDataSource.getDataSets()) {
                fastDataSet.add(Double.NaN);
            }

            for (DoubleArrayMath slowDataSet : this.slowDataSource.getDataSets()) {
                slowDataSet.add(Double.NaN);
            }

            super.createNewBar();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
