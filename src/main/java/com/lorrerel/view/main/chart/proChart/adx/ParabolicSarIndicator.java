/*
 * Computes a Parabolic SAR as two per-bar series, trend direction and SAR value, from the highs,
 * lows and closes of a weakly referenced CashItem. build() empties both series, then
 * updateSourceData pads them with NaN to the bar count and runs calculateSar from bar 0.
 * calculateSar seeds bars 0 and 1 and walks forward bar by bar. extremePoint and lastReversalIndex
 * carry state between passes, so calcForBar restarts from the bar after the last reversal instead
 * of from the start.
 */
package com.lorrerel.view.main.chart.proChart.adx;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

/**
 * Parabolic SAR
 *
 * Data sets:
 * 0 - trend direction (1 - rising, -1 - falling)
 * 1 - SAR value
 * */

public final class ParabolicSarIndicator extends IndDataSource {
    public static final Companion Companion = new Companion();

    public ParabolicSarIndicator(final CashItem cashItem, double stepPeriod, double maxStepPeriod) {
        super(cashItem);
        extremePoint = Double.NaN;
        this.stepPeriod = stepPeriod;
        this.maxStepPeriod = maxStepPeriod;
        getDataSets().add(new DoubleArrayMath(0));
        getDataSets().add(new DoubleArrayMath(0));

        build();
        endOfBuild = true;
    }

    private double extremePoint = Double.NaN;
    private int lastReversalIndex = 0;
    private double stepPeriod;
    private double maxStepPeriod;
    private boolean endOfBuild;

    /**
     * Needs more than two bars, otherwise writes nothing. With index 0 it seeds the trend;
     * otherwise it resumes at index with ep taken from extremePoint and af at stepPeriod, which
     * matches the state left by a reversal.
     */
    private void calculateSar(final int size, final int index) {
    	WeakReference<CashItem> ref = getCashItem();
    	CashItem c = ref != null ? ref.get() : null;
    	if (c == null) return;

        if (size > 2) {
            double ep;
            if (index != 0) {
            	ep = extremePoint;
			} else {
				// A second close at or above the first low seeds a rising trend, with SAR as the
				// lower of the two lows and ep as the higher high; otherwise the falling mirror is
				// seeded.
				if (c.getValue(1, PriceType.close) >= c.getValue(0, PriceType.low)) {
					getDataSets().get(0).set(0, 1);
					getDataSets().get(0).set(1, 1);
					double sar = Math.min(c.getValue(0, PriceType.low), c.getValue(1, PriceType.low));
					getDataSets().get(1).set(0, sar);
					getDataSets().get(1).set(1, sar);
					ep = Math.max(c.getValue(0, PriceType.high), c.getValue(1, PriceType.high));
				} else {
					getDataSets().get(0).set(0, -1);
					getDataSets().get(0).set(1, -1);
					double sar = Math.max(c.getValue(0, PriceType.high), c.getValue(1, PriceType.high));
					getDataSets().get(1).set(0, sar);
					getDataSets().get(1).set(1, sar);
					ep = Math.min(c.getValue(0, PriceType.low), c.getValue(1, PriceType.low));
				}
			}
            double af = stepPeriod;
            int iterIndex = (index == 0) ? 2 : index;
            while (iterIndex < size) {
                int prevIndex = iterIndex - 1;
                double newAf;
                double newEp;
                // Any previous direction other than 1, including NaN, takes the falling branch.
                if (getDataSets().get(0).get(prevIndex) != 1) {
                    // falling trend
                    if (c.getValue(iterIndex, PriceType.low) < ep) {
                        newEp = c.getValue(iterIndex, PriceType.low);
                        // A new lower low raises af by stepPeriod, capped at maxStepPeriod.
                        newAf = Math.min(stepPeriod + af, maxStepPeriod);
                    } else {
                        newEp = ep;
                        newAf = af;
                    }
					// Uses the previous af and ep, not the updated ones: prior SAR 100, ep 90 and
					// af 0.02 give 100 - 0.02 * 10 = 99.8, and a high below 99.8 keeps the
					// downtrend.
					double nextSarPoint = getDataSets().get(1).get(prevIndex) - af * (getDataSets().get(1).get(prevIndex) - ep);
					if (!(c.getValue(iterIndex, PriceType.high) >= nextSarPoint) && !Double.isNaN(nextSarPoint)) {
						getDataSets().get(1).set(iterIndex, nextSarPoint);
						getDataSets().get(0).set(iterIndex, -1);
					} else {
						// reversal to a rising trend
						newAf = stepPeriod;
						// On reversal the SAR jumps to the extreme low of the finished downtrend,
						// ep restarts at this bar's high and af at stepPeriod; the bar and ep are
						// saved for calcForBar.
						getDataSets().get(1).set(iterIndex, newEp);
						getDataSets().get(0).set(iterIndex, 1);
						newEp = c.getValue(iterIndex, PriceType.high);
						lastReversalIndex = iterIndex;
						extremePoint = newEp;
					}
                } else {
                    // rising trend
                    if (c.getValue(iterIndex, PriceType.high) > ep) {
                        newEp = c.getValue(iterIndex, PriceType.high);
                        newAf = Math.min(stepPeriod + af, maxStepPeriod);
                    } else {
                        newEp = ep;
                        newAf = af;
                    }
                    // Mirror of the falling case: prior SAR 50, ep 60 and af 0.02 give 50.2, and a
                    // low above 50.2 keeps the uptrend.
                    double nextSarPoint = getDataSets().get(1).get(prevIndex) + af * (ep - getDataSets().get(1).get(prevIndex));
					if (!(c.getValue(iterIndex, PriceType.low) <= nextSarPoint) && !Double.isNaN(nextSarPoint)) {
						getDataSets().get(1).set(iterIndex, nextSarPoint);
						getDataSets().get(0).set(iterIndex, 1);
					} else {
						// reversal to a falling trend
						newAf = stepPeriod;
						getDataSets().get(1).set(iterIndex, newEp);
						getDataSets().get(0).set(iterIndex, -1);
						newEp = c.getValue(iterIndex, PriceType.low);
						lastReversalIndex = iterIndex;
						extremePoint = newEp;
					}
                }
				iterIndex++;
				ep = newEp;
				af = newAf;
			}
		}
    }

    private void updateSourceData(final int lastIndex) {
		WeakReference<CashItem> ref = getCashItem();
		CashItem c = ref != null ? ref.get() : null;
		if (c == null) return;
		int size = c.getBars().size();
        // Appends NaN to both series until the last one's size2() reaches the bar count, so new
        // bars stay undefined until calculateSar fills them.
        if (size > getDataSets().get(getDataSets().size() - 1).size2()) {
            while (size > getDataSets().get(getDataSets().size() - 1).size2()) {
                getDataSets().get(0).add(Double.NaN);
                getDataSets().get(1).add(Double.NaN);
            }
        }
        calculateSar(size, lastIndex);
    }

    @Override
    public void build() {
		int i = 0;
		int size = getDataSets().size();
		while (i < size) {
			// Drops all earlier values so the full pass from bar 0 starts from empty series.
			getDataSets().set(i, new DoubleArrayMath(0));
			i++;
		}
		setFinishBuild(false);
		updateSourceData(0);
		setFinishBuild(true);
    }

    @Override
    public void createNewBar() {
    }

    @Override
    public void calcForBar(final int index) {
		// Resumes just after the last reversal, or from the seed bars when none has occurred yet.
		// At that bar af is back to stepPeriod and the new
		// extreme point was saved in extremePoint, so later bars are recomputed without a full
		// rebuild.
		updateSourceData(lastReversalIndex == 0 ? 0 : lastReversalIndex + 1);
    }

    public void setMaxStepPeriod(final double maxStepPeriod) {
        this.maxStepPeriod = maxStepPeriod;
    }

    public void setStepPeriod(final double stepPeriod) {
        this.stepPeriod = stepPeriod;
    }

    public final static class Companion {
        private Companion() { }
    }

}
