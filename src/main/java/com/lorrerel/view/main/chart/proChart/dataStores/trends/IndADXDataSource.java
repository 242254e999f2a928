/*
 * Computes a directional-movement indicator over a chart's quote series, one bar at a time, and
 * keeps every stage in its own data set. For each bar it turns the rise in the high and the fall
 * in the low into percentages of the true range, keeping only the larger one. Each of the two
 * values is smoothed by a moving-average source of the chosen kind, and their normalized
 * difference is smoothed again and scaled by 100. The three moving-average sources are separate
 * IndDataSource objects built over this object's own data sets, so setMovingAverage must have
 * created them before build, nextBar or calcForBar past the period runs. build reallocates all
 * arrays, rebuilds the averages and calls calcForBar for every bar in ascending order.
 */
package com.lorrerel.view.main.chart.proChart.dataStores.trends;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.enums.EMovingAverageType;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.LwmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage;

import java.lang.ref.WeakReference;

/**
 * Data set slots used here are 0 for the raw ratio, 2 and 3 for the plus and minus values, 4 and 5
 * for their averages, and 6 for the averaged ratio times 100.
 */
public final class IndADXDataSource extends IndDataSource {

    /**
     * Scratch values written by getPlusMinus and read straight afterwards by calcForBar, so the
     * two calls must stay paired for the same index.
     */
    private double plus;
    private double minus;
    /**
     * Remembered so that build and changeCashItem can recreate the three averages with the same
     * kind.
     */
    private EMovingAverageType movingAverageType;
    /**
     * These three sources each wrap one of this object's data sets; any access while one is null
     * throws through Intrinsics.
     */
    public IndDataSource dipMovingAverageDataSource;
    public IndDataSource dimMovingAverageDataSource;
    public IndDataSource adxMovingAverageDataSource;
    public static final Companion Companion = new Companion(null);

    /**
     * True range is the largest of high minus low, the distance from the previous close to the
     * high, and the distance from the previous close to the low. With high 12, low 10 and previous
     * close 13 these are 2, 1 and 3, so the result is 3. Returns 0 if the cash item is gone.
     */
    private final double getTrueRange(int index) {

        CashItem cashItem;
        WeakReference<CashItem> weakCashItem = getCashItem();
        if (weakCashItem == null || (cashItem = weakCashItem.get()) == null) {
            return 0.0d;
        }
        double high = cashItem.getPrice(index, PriceType.high);
        double low = cashItem.getPrice(index, PriceType.low);
        // The first bar has no previous close, so only its own span counts.
        if (index == 0) {
            return high - low;
        }
        double previousClose = cashItem.getPrice(index - 1, PriceType.close);
        double max = Math.max(high - low, Math.abs(high - previousClose));
        return Math.max(Math.abs(previousClose - low), max);

    }


    /**
     * Sets the plus and minus fields for a bar by comparing it with the bar at index - 1. Both
     * become 0 when the true range is 0 or there is no previous bar.
     */
    private final void getPlusMinus(int index) {
        CashItem cashItem;
        WeakReference<CashItem> weakCashItem = getCashItem();
        // If the cash item is gone, plus and minus keep the values from the previous call, and
        // calcForBar stores those.
        if (weakCashItem == null || (cashItem = weakCashItem.get()) == null) {
            return;
        }
        double trueRange = getTrueRange(index);
        if (trueRange != 0.0d) {
            int bar = index - 1;
            if (bar >= 0) {
                plus = cashItem.getPrice(index, PriceType.high) - cashItem.getPrice(bar, PriceType.high);
                if (plus < 0) {
                    plus = 0.0d;
                } else {
                    // Scales the move to a percentage of the true range. With the high up by 1 and
                    // a true range of 3, plus becomes 33.33.
                    plus *= 100 / trueRange;
                }
                minus = cashItem.getPrice(bar, PriceType.low) - cashItem.getPrice(index, PriceType.low);
                if (minus < 0) {
                    minus = 0.0d;
                } else {
                    minus *= 100 / trueRange;
                }
                // Only the larger side survives. On a tie plus is cleared and minus keeps its
                // value, so equal nonzero moves count as minus.
                if (plus > minus) {
                    minus = 0.0d;
                } else {
                    plus = 0.0d;
                }
                return;
            }
        }
        plus = 0.0d;
        minus = 0.0d;
    }

    /**
     * Returns the absolute difference of the two averages divided by their sum, which is a
     * fraction rather than a percentage. With averages of 30 and 10 the result is 20 / 40 = 0.5.
     */
    private final double getADX(int index) {
        double value;
        IndDataSource dipSource = this.dipMovingAverageDataSource;
        if (dipSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dipMovingAverageDataSource");
        }
        double dip = dipSource.getDataSets().get(0).get(index);
        IndDataSource dimSource = this.dimMovingAverageDataSource;
        if (dimSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dimMovingAverageDataSource");
        }
        double dim = dimSource.getDataSets().get(0).get(index);
        if (Double.isNaN(dim) || Double.isNaN(dip)) {
            return DoubleCompanionObject.INSTANCE.getNaN();
        }
        // This guard covers both averages being 0, where the sum would divide by zero, and yields
        // 0 instead.
        if (dip != -dim) {
            value = Math.abs(dip - dim) / (dip + dim);
        } else {
            value = 0.0d;
        }
        return value;
    }


    /**
     * Once a build has finished, the outputs of the three moving-average sources each get a NaN
     * slot for the new bar before the base class handles it. Before that, build sizes those
     * outputs itself.
     */
    @Override
    public void nextBar() {
        if (getFinishBuild()) {
            IndDataSource dipSource = this.dipMovingAverageDataSource;
            if (dipSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dipMovingAverageDataSource");
            }
            dipSource.getDataSets().get(0).add(DoubleCompanionObject.INSTANCE.getNaN());
            IndDataSource dimSource = this.dimMovingAverageDataSource;
            if (dimSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dimMovingAverageDataSource");
            }
            dimSource.getDataSets().get(0).add(DoubleCompanionObject.INSTANCE.getNaN());
            IndDataSource adxSource = this.adxMovingAverageDataSource;
            if (adxSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adxMovingAverageDataSource");
            }
            adxSource.getDataSets().get(0).add(DoubleCompanionObject.INSTANCE.getNaN());
        }
        super.nextBar();
    }

    /**
     * The averages are recreated from the stored type after the base class switches the cash item,
     * so they wrap this object's current data sets.
     */
    @Override
    public void changeCashItem(CashItem cashItem) {
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        super.changeCashItem(cashItem);
        setMovingAverage(this.movingAverageType);
    }

    /**
     * The order matters. Plus and minus are stored first so their averages can read them, and the
     * dip and dim averages are computed before getADX reads their outputs. Slot 0 is written
     * before the ADX average reads it.
     */
    @Override
    public void calcForBar(int index) {
        getPlusMinus(index);
        getDataSets().get(2).set(index, plus);
        getDataSets().get(3).set(index, minus);
        // For bars before the period only slots 2 and 3 are written, and the other slots keep
        // whatever their arrays held after allocation.
        if (index < getPeriod()) {
            return;
        }
        IndDataSource dipSource = this.dipMovingAverageDataSource;
        if (dipSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dipMovingAverageDataSource");
        }
        dipSource.calcForBar(index);
        DoubleArrayMath dipAverage = getDataSets().get(4);
        IndDataSource dipResultSource = this.dipMovingAverageDataSource;
        if (dipResultSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dipMovingAverageDataSource");
        }
        dipAverage.set(index, dipResultSource.getDataSets().get(0).get(index));
        IndDataSource dimSource = this.dimMovingAverageDataSource;
        if (dimSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dimMovingAverageDataSource");
        }
        dimSource.calcForBar(index);
        DoubleArrayMath dimAverage = getDataSets().get(5);
        IndDataSource dimResultSource = this.dimMovingAverageDataSource;
        if (dimResultSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dimMovingAverageDataSource");
        }
        dimAverage.set(index, dimResultSource.getDataSets().get(0).get(index));
        // Slot 0 holds the unscaled ratio and is the input of the ADX average.
        getDataSets().get(0).set(index, getADX(index));
        IndDataSource adxSource = this.adxMovingAverageDataSource;
        if (adxSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adxMovingAverageDataSource");
        }
        adxSource.calcForBar(index);
        DoubleArrayMath adxAverage = getDataSets().get(6);
        IndDataSource adxResultSource = this.adxMovingAverageDataSource;
        if (adxResultSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adxMovingAverageDataSource");
        }
        // The averaged ratio is turned into a percentage, so an average of 0.25 is stored as 25.
        adxAverage.set(index, adxResultSource.getDataSets().get(0).get(index) * 100);
    }

    /**
     * Stores the type as well as rebuilding the averages. Calling setMovingAverage directly does
     * not store it, so a later build or changeCashItem goes back to the stored type.
     */
    public final void setMovingAverageType(EMovingAverageType value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.movingAverageType = value;
        setMovingAverage(value);
    }

    /**
     * Every branch wraps the same three data sets (2 for plus, 3 for minus, 0 for the raw ratio)
     * with the current period and differs only in the averaging class.
     */
    public final void setMovingAverage(EMovingAverageType movingAverageType) {
        Intrinsics.checkParameterIsNotNull(movingAverageType, "movingAverageType");
        switch (movingAverageType) {
            case SIMPLE: {
                DoubleArrayMath dipValues = getDataSets().get(2);
                Intrinsics.checkExpressionValueIsNotNull((Object) dipValues, "dataSets[dipDataKey]");
                this.dipMovingAverageDataSource = new SimpleMovingAverage(dipValues, getPeriod());
                DoubleArrayMath dimValues = getDataSets().get(3);
                Intrinsics.checkExpressionValueIsNotNull((Object) dimValues, "dataSets[dimDataKey]");
                this.dimMovingAverageDataSource = new SimpleMovingAverage(dimValues, getPeriod());
                DoubleArrayMath adxValues = getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull((Object) adxValues, "dataSets[adxDataKey]");
                this.adxMovingAverageDataSource = new SimpleMovingAverage(adxValues, getPeriod());
                return;
            }
            case EXPONENTIAL: {
                DoubleArrayMath dipValues = getDataSets().get(2);
                Intrinsics.checkExpressionValueIsNotNull((Object) dipValues, "dataSets[dipDataKey]");
                this.dipMovingAverageDataSource = new EmaDataSource(dipValues, getPeriod());
                DoubleArrayMath dimValues = getDataSets().get(3);
                Intrinsics.checkExpressionValueIsNotNull((Object) dimValues, "dataSets[dimDataKey]");
                this.dimMovingAverageDataSource = new EmaDataSource(dimValues, getPeriod());
                DoubleArrayMath adxValues = getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull((Object) adxValues, "dataSets[adxDataKey]");
                this.adxMovingAverageDataSource = new EmaDataSource(adxValues, getPeriod());
                return;
            }
            case LINEAR_WEIGHTED: {
                DoubleArrayMath dipValues = getDataSets().get(2);
                Intrinsics.checkExpressionValueIsNotNull((Object) dipValues, "dataSets[dipDataKey]");
                this.dipMovingAverageDataSource = new LwmaDataSource(dipValues, getPeriod());
                DoubleArrayMath dimValues = getDataSets().get(3);
                Intrinsics.checkExpressionValueIsNotNull((Object) dimValues, "dataSets[dimDataKey]");
                this.dimMovingAverageDataSource = new LwmaDataSource(dimValues, getPeriod());
                DoubleArrayMath adxValues = getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull((Object) adxValues, "dataSets[adxDataKey]");
                this.adxMovingAverageDataSource = new LwmaDataSource(adxValues, getPeriod());
                return;
            }
            case MODIFIED: {
                DoubleArrayMath dipValues = getDataSets().get(2);
                Intrinsics.checkExpressionValueIsNotNull((Object) dipValues, "dataSets[dipDataKey]");
                this.dipMovingAverageDataSource = new MmaDataSource(dipValues, getPeriod());
                DoubleArrayMath dimValues = getDataSets().get(3);
                Intrinsics.checkExpressionValueIsNotNull((Object) dimValues, "dataSets[dimDataKey]");
                this.dimMovingAverageDataSource = new MmaDataSource(dimValues, getPeriod());
                DoubleArrayMath adxValues = getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull((Object) adxValues, "dataSets[adxDataKey]");
                this.adxMovingAverageDataSource = new MmaDataSource(adxValues, getPeriod());
                return;
            }
            // An unmatched type leaves the three sources unchanged, which means null if none was
            // ever set.
            default:
                return;
        }
    }

    /**
     * Does nothing if the cash item is gone. Otherwise it recomputes every bar from scratch over
     * arrays sized to the current quote count.
     */
    @Override
    public void build() {
        CashItem cashItem;
        WeakReference<CashItem> weakCashItem = getCashItem();
        if (weakCashItem != null && (cashItem = weakCashItem.get()) != null) {
            Intrinsics.checkExpressionValueIsNotNull((Object) cashItem, "cashItem?.get() ?: return");
            // finishBuild stays false during the rebuild, so nextBar does not append NaN slots
            // while arrays are being replaced.
            setFinishBuild(false);
            int size = getDataSets().size();
            for (int i = 0; i < size; i++) {
                // Replaces each data set with a new array of one slot per quote. Existing
                // averaging sources were given the previous arrays.
                getDataSets().set(i, new DoubleArrayMath(cashItem.getQuotes().size()));
            }
            IndDataSource dipSource = this.dipMovingAverageDataSource;
            if (dipSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dipMovingAverageDataSource");
            }
            dipSource.getDataSets().set(0, new DoubleArrayMath(cashItem.getQuotes().size()));
            IndDataSource dimSource = this.dimMovingAverageDataSource;
            if (dimSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dimMovingAverageDataSource");
            }
            dimSource.getDataSets().set(0, new DoubleArrayMath(cashItem.getQuotes().size()));
            IndDataSource adxSource = this.adxMovingAverageDataSource;
            if (adxSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adxMovingAverageDataSource");
            }
            adxSource.getDataSets().set(0, new DoubleArrayMath(cashItem.getQuotes().size()));
            // Recreates the averages so they are constructed over the arrays just allocated rather
            // than the ones replaced above.
            setMovingAverage(this.movingAverageType);
            if (getCashItem() != null) {
                int barCount = cashItem.getQuotes().size();
                // Bars are computed in ascending order, so each bar's averages are computed only
                // after every earlier bar has been.
                for (int bar = 0; bar < barCount; bar++) {
                    calcForBar(bar);
                }
            }
            setFinishBuild(true);
        }
    }

    /**
     * The seven appended arrays provide the slots read in calcForBar. The type must be set before
     * build, because build dereferences the three averaging sources.
     */
    public IndADXDataSource(CashItem cashItem, int period, EMovingAverageType movingAverageType) {
        super(cashItem, false, period, 2, null);
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        Intrinsics.checkParameterIsNotNull
                (movingAverageType, "movingAverageType");
        getDataSets().add(new DoubleArrayMath(cashItem.getQuotes().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getQuotes().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getQuotes().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getQuotes().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getQuotes().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getQuotes().size()));
        getDataSets().add(new DoubleArrayMath(cashItem.getQuotes().size()));
        // This creates the three averaging sources, which build needs before it can reset their
        // outputs.
        setMovingAverageType(movingAverageType);
        build();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Forwards to the private constructor and ignores the marker; the static Companion field
         * is created through it with null.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
