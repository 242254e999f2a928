/*
 * Computes five Ichimoku series for each bar from the high, low and close values of a weakly
 * referenced CashItem. The constructor stores the three periods, adds five DoubleArrayMath sets in
 * display order, each sized to the current bar count, then calls the inherited build(). calcForBar
 * writes all five series at the same bar index. It uses midPrice for the tenkan, kijun and span B
 * lines and their average for span A, and leaves bars too early for the longest period as
 * allocated.
 */
package com.lorrerel.view.main.chart.proChart.adx;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;

import java.lang.ref.WeakReference;

/**
 * Ichimoku
 *
 *
 * Display order
 * 0 - tenkan
 * 1 - kijun
 * 2 - senkou span A
 * 3 - senkou span B
 * 4 - chikou
 *
 *
 * Default integer settings:
 *
 * tenkan - 9
 * kijun - 26
 * senkouSpanB - 52
 * */
public final class IchimokuIndicator extends IndDataSource
{
	public static final Companion Companion = new Companion();

	public IchimokuIndicator(final CashItem cashItem, int tenkanPeriod, int kijunPeriod, int senkouSpanBPeriod) {
		super(cashItem);
		// Field initializers run before these assignments, so the constructor arguments replace
		// the defaults of 9, 26 and 52.
		this.tenkanPeriod = tenkanPeriod;
		this.kijunPeriod = kijunPeriod;
		this.senkouSpanBPeriod = senkouSpanBPeriod;

		getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
		getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
		getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
		getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
		getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));

		build();
	}

	private int tenkanPeriod = 9;
	private int kijunPeriod = 26;
	private int senkouSpanBPeriod = 52;


	// Average of the highest high and the lowest low over the last "per" bars
	private double midPrice(final int per, final int index) {
		WeakReference<CashItem> ref = getCashItem();
		CashItem c = ref != null ? ref.get() : null;
		if (c == null) return 0;
		double hi = c.getValue(index, PriceType.high);
		double lo = c.getValue(index, PriceType.low);
		// Scans bars index down to index - per + 1, with bar index also giving the starting
		// values; per = 3 at index 10 with highs 5, 7, 6 and lows 4, 3, 5 gives (7 + 3) / 2 = 5.
		for (int i = 0; i < per; i++) {
			int barIndex = index - i;
			double barHigh = c.getValue(barIndex, PriceType.high);
			if (hi < barHigh) hi = barHigh;
			double barLow = c.getValue(barIndex, PriceType.low);
			if (lo > barLow) lo = barLow;
		}
		return (hi + lo) / 2;
	}

    @Override
    public void calcForBar(final int index) {
        // Keeps every midPrice scan at bar 0 or later; with the default periods the first computed
        // bar is 51.
        if (index < tenkanPeriod - 1 || index < kijunPeriod - 1 || index < senkouSpanBPeriod - 1) return;

		double tenkan = midPrice(tenkanPeriod, index);
		getDataSets().get(0).set(index, tenkan);

		double kijun = midPrice(kijunPeriod, index);
        getDataSets().get(1).set(index, midPrice(kijunPeriod, index));

        getDataSets().get(2).set(index, (tenkan + kijun) / 2);

		getDataSets().get(3).set(index, midPrice(senkouSpanBPeriod, index));

		WeakReference<CashItem> ref = getCashItem();
		CashItem c = ref != null ? ref.get() : null;
		if (c == null) return;
		getDataSets().get(4).set(index,c.getValue(index, PriceType.close));

    }

    public void setTenkanPeriod(final int tenkanPeriod)
    {
        this.tenkanPeriod = tenkanPeriod;
    }

    public void setKijunPeriod(final int kijunPeriod)
    {
        this.kijunPeriod = kijunPeriod;
    }

    public void setSenkouSpanBPeriod(final int senkouSpanBPeriod)
    {
        this.senkouSpanBPeriod = senkouSpanBPeriod;
    }

    public final static class Companion {
    	private Companion() { }
    }

}
