package com.lorrerel.view.main.chart.proChart.arrayMath;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;

/**
 * One price of every bar of a cash item, read live, so new bars show without copying.
 */
public final class CashItemDoubleArrayMath implements IDoubleArrayMath {
    private final CashItem cashItem;
    private final PriceType priceType;

    public CashItemDoubleArrayMath(CashItem cashItem, PriceType priceType) {
        this.cashItem = cashItem;
        this.priceType = priceType;
    }

    @Override
    public double get(int index) {
        if (index < 0 || index >= getCount()) {
            return Double.NaN;
        }
        return cashItem.getPrice(index, priceType);
    }

    @Override
    public int getCount() {
        return cashItem.getBars().size();
    }
}
