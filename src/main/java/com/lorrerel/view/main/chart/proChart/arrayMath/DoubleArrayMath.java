package com.lorrerel.view.main.chart.proChart.arrayMath;

import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.Metadata;

import com.lorrerel.profinanceapi.utils.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0010!\n\u0002\u0010\u0006\n\0\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u000e\u0010\f\u001a\u00020\r2\u0006\u0010\u0005\u001a\u00020\u000bJ\u0011\u0010\u000e\u001a\u00020\u000b2\u0006\u0010\u000f\u001a\u00020\u0003H\u0096\u0002J\f\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u000b0\nJ\u0019\u0010\u0011\u001a\u00020\r2\u0006\u0010\u000f\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u000bH\u0096\u0002J\u0016\u0010\u0012\u001a\u00020\u000b2\u0006\u0010\u0013\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u0003R$\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0005\u001a\u00020\u00038V@VX\u0096\u000e\u00a2\u0006\f\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\u0004R\u0014\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u000b0\nX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/arrayMath/DoubleArrayMath;", "Lcom/lorrerel/view/main/chart/proChart/arrayMath/IDoubleArrayMath;", "count", "", "(I)V", "value", "getCount", "()I", "setCount", "data", "", "", "add", "", "get", "index", "getRawData", "set", "sma", "period", "app_BrokerRelease"})
public final class DoubleArrayMath implements IDoubleArrayMath {
    private final List<Double> values;

    public DoubleArrayMath(int count) {
        ArrayList<Double> list = new ArrayList<Double>(count);
        for (int i = 0; i < count; i++) {
            list.add(DoubleCompanionObject.INSTANCE.getNaN());
        }
        this.values = list;
    }

    @Override
    public double get(int index) {
        if (index < 0 || this.values.size() <= index) {
            return DoubleCompanionObject.INSTANCE.getNaN();
        }

        return this.values.get(index);
    }

    public final double sma(int period, int index) {
        if (index < period - 1 || period == 0) {
            return DoubleCompanionObject.INSTANCE.getNaN();
        }
        double sum = 0.0;
        for (int i = 0; i < period; i++) {
            double val = get(index - i);
            if (DoubleUtils.isValid(val)) {
                sum += val;
            }
        }
        return sum / period;
    }

    @Override
    public int getCount() {
        return this.values.size();
    }

    public final void add(double value) {
        this.values.add(value);
    }

    public void set(int index, double value) {
        if (this.values.size() > index && index >= 0) {
            this.values.set(index, value);
        }
    }

}
