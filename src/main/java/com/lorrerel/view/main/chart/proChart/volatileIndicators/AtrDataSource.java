package com.lorrerel.view.main.chart.proChart.volatileIndicators;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.indicators2.MovingAverageType;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.LwmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.arrayMath.IDoubleArrayMath;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@Metadata(mv = {1, 1, 15}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\0 \u001a2\u00020\u0001:\u0001\u001aB\u001f\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u0014\u001a\u00020\u0015H\u0016J\u0010\u0010\u0016\u001a\u00020\u00152\u0006\u0010\u0017\u001a\u00020\u0005H\u0016J\b\u0010\u0018\u001a\u00020\u0015H\u0016J\u0010\u0010\u0019\u001a\u00020\u00152\u0006\u0010\u0006\u001a\u00020\u0007H\u0002R\u001a\u0010\t\u001a\u00020\nX\u0086.\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR$\u0010\u0006\u001a\u00020\u00072\u0006\u0010\u000f\u001a\u00020\u0007@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013\u00a8\u0006\u001b", d2 = {"Lcom/lorrerel/view/main/chart/proChart/dataStores/volatile/IndATRDataSource;", "Lcom/lorrerel/view/main/chart/proChart/dataStores/IndDataSource;", "cashItem", "Lcom/lorrerel/view/main/chart/proChart/CashItem;", "period", "", "movingAverageType", "Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;", "(Lcom/lorrerel/view/main/chart/proChart/CashItem;ILcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;)V", "movingAverageDataSource", "Lcom/lorrerel/view/main/chart/proChart/dataStores/movingAverages/IndMADataSource;", "getMovingAverageDataSource", "()Lcom/lorrerel/view/main/chart/proChart/dataStores/movingAverages/IndMADataSource;", "setMovingAverageDataSource", "(Lcom/lorrerel/view/main/chart/proChart/dataStores/movingAverages/IndMADataSource;)V", "value", "getMovingAverageType", "()Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;", "setMovingAverageType", "(Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;)V", "build", "", "calcForBar", "index", "nextBar", "setMovingAverage", "Companion", "app_BrokerRelease"})
public final class AtrDataSource extends IndDataSource {
    public static final AtrCompanion Companion = new AtrCompanion(null);
    public MaDataSource movingAverageDataSource;
    private MovingAverageType movingAverageType;

    public final void setMovingAverageType(MovingAverageType value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.movingAverageType = value;
        setMovingAverage(this.movingAverageType);
    }

    // The moving average is calculated over the true range values in data set 0.
    private void setMovingAverage(MovingAverageType movingAverageType) {
        MaDataSource maDataSource;
        IDoubleArrayMath trueRanges;
        switch (movingAverageType) {
            case SIMPLE:
                trueRanges = (IDoubleArrayMath) getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull(trueRanges, "dataSets[TRDataKey]");
                maDataSource = new SimpleMovingAverage(trueRanges, getPeriod());
                break;
            case EXPONENTIAL:
                trueRanges = (IDoubleArrayMath) getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull(trueRanges, "dataSets[TRDataKey]");
                maDataSource = new EmaDataSource(trueRanges, getPeriod());
                break;
            case MODIFIED:
                trueRanges = (IDoubleArrayMath) getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull(trueRanges, "dataSets[TRDataKey]");
                maDataSource = new MmaDataSource(trueRanges, getPeriod());
                break;
            case LINEAR_WEIGHTED:
                trueRanges = (IDoubleArrayMath) getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull(trueRanges, "dataSets[TRDataKey]");
                maDataSource = new LwmaDataSource(trueRanges, getPeriod());
                break;
            default:
                return;
        }
        this.movingAverageDataSource = maDataSource;
    }

    @Override
    public void calcForBar(int index) {
        WeakReference<CashItem> reference = getCashItem();
        if (reference != null) {
            CashItem cashItem = reference.get();
            if (cashItem != null) {
                Intrinsics.checkExpressionValueIsNotNull(cashItem, "cashItem?.get() ?: return");
                double high = cashItem.getPrice(index, PriceType.high);
                double low = cashItem.getPrice(index, PriceType.low);
                double previousClose = index > 0 ? cashItem.getPrice(index - 1, PriceType.close) : cashItem.getPrice(index, PriceType.open);
                // True range: the largest of the bar's range and the distances of high and low from the previous close
                double val = Math.max(Math.max(Math.abs(high - low), Math.abs(high - previousClose)), Math.abs(low - previousClose));
                ((DoubleArrayMath) getDataSets().get(0)).set(index, val);
                if (index >= getPeriod() - 1) {
                    if (getFinishBuild()) {
                        MaDataSource maDataSource = this.movingAverageDataSource;
                        if (maDataSource == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
                        }
                        maDataSource.calcForBar(index);
                    }
                }
            }
        }
    }

    @Override
    public void build() {
        WeakReference<CashItem> reference = getCashItem();
        if (reference != null) {
            CashItem cashItem = reference.get();
            if (cashItem != null) {
                Intrinsics.checkExpressionValueIsNotNull(cashItem, "cashItem?.get() ?: return");
                int dataSetCount = getDataSets().size();
                int i = 0;
                while (i < dataSetCount) {
                    getDataSets().set(i, new DoubleArrayMath(cashItem.getBars().size()));
                    ++i;
                }
                int barCount = cashItem.getBars().size();
                i = 0;
                while (i < barCount) {
                    calcForBar(i);
                    ++i;
                }
                MaDataSource maDataSource = this.movingAverageDataSource;
                if (maDataSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
                }
                IDoubleArrayMath dataSet = (IDoubleArrayMath) getDataSets().get(0);
                Intrinsics.checkExpressionValueIsNotNull((Object) dataSet, "this.dataSets[TRDataKey]");
                maDataSource.setDataSource(dataSet);
                maDataSource = this.movingAverageDataSource;
                if (maDataSource == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
                }
                maDataSource.build();
                ArrayList<DoubleArrayMath> dataSets = getDataSets();
                MaDataSource maDataSource2 = this.movingAverageDataSource;
                if (maDataSource2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
                }
                dataSets.set(1, (DoubleArrayMath) maDataSource2.getDataSets().get(0));
                setFinishBuild(true);
            }
        }
    }

    @Override
    public void nextBar() {
        if (getFinishBuild()) {
            super.nextBar();
            MaDataSource maDataSource = this.movingAverageDataSource;
            if (maDataSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
            }
            for (DoubleArrayMath element : maDataSource.getDataSets()) {
                element.add(DoubleCompanionObject.INSTANCE.getNaN());
            }
        }
    }

    public AtrDataSource(CashItem cashItem, int period, MovingAverageType movingAverageType) {
        super(cashItem, false, period, 2, null);
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        Intrinsics.checkParameterIsNotNull(movingAverageType, "movingAverageType");
        this.setPeriod(period);
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.setMovingAverageType(movingAverageType);
        this.build();
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0002\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0006", d2 = {"Lcom/lorrerel/view/main/chart/proChart/dataStores/volatile/IndATRDataSource$Companion;", "", "()V", "ATRDataKey", "", "TRDataKey", "app_BrokerRelease"})
    public static final class AtrCompanion {
        private AtrCompanion() {
        }

        public AtrCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
