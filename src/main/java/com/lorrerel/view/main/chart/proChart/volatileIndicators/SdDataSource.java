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

import java.lang.ref.WeakReference;

@Metadata(mv = {1, 1, 15}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\f\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\0 \u001c2\u00020\u0001:\u0001\u001cB'\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\b\u0010\u0015\u001a\u00020\u0016H\u0016J\u0010\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u0018\u001a\u00020\u0005H\u0016J\u0010\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010\u001a\u001a\u00020\u0016H\u0016J\u0010\u0010\u001b\u001a\u00020\u00162\u0006\u0010\b\u001a\u00020\tH\u0002R\u000e\u0010\u000b\u001a\u00020\u0001X\u0082.\u00a2\u0006\u0002\n\0R$\u0010\b\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\t@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0006\u001a\u00020\u0007X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014\u00a8\u0006\u001d", d2 = {"Lcom/lorrerel/view/main/chart/proChart/dataStores/volatile/IndSDDataSource;", "Lcom/lorrerel/view/main/chart/proChart/dataStores/IndDataSource;", "cashItem", "Lcom/lorrerel/view/main/chart/proChart/CashItem;", "period", "", "priceType", "Lcom/lorrerel/utils/enums/EPriceType;", "movingAverageType", "Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;", "(Lcom/lorrerel/view/main/chart/proChart/CashItem;ILcom/lorrerel/utils/enums/EPriceType;Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;)V", "movingAverageDataSource", "value", "getMovingAverageType", "()Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;", "setMovingAverageType", "(Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;)V", "getPriceType$app_BrokerRelease", "()Lcom/lorrerel/utils/enums/EPriceType;", "setPriceType$app_BrokerRelease", "(Lcom/lorrerel/utils/enums/EPriceType;)V", "build", "", "calcForBar", "index", "changeCashItem", "nextBar", "setMovingAverage", "Companion", "app_BrokerRelease"})
public final class SdDataSource extends IndDataSource {
    public static final SdCompanion Companion = new SdCompanion(null);
    private PriceType priceType = PriceType.close;
    private IndDataSource movingAverageDataSource;
    private MovingAverageType movingAverageType;

    public final void setPriceType(PriceType priceType) {
        Intrinsics.checkParameterIsNotNull(priceType, "<set-?>");
        this.priceType = priceType;
        this.setMovingAverage(this.movingAverageType);
    }

    public final void setMovingAverageType(MovingAverageType value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.movingAverageType = value;
        this.setMovingAverage(value);
    }

    private void setMovingAverage(MovingAverageType movingAverageType) {
        WeakReference<CashItem> reference = this.getCashItem();
        if (reference != null) {
            CashItem cashItem = reference.get();
            if (cashItem != null) {
                Intrinsics.checkExpressionValueIsNotNull(cashItem, "this.cashItem?.get() ?: return");
                MaDataSource maDataSource;
                switch (movingAverageType) {
                    case SIMPLE:
                        maDataSource = new SimpleMovingAverage(cashItem, false, this.getPeriod(), this.priceType);
                        break;
                    case EXPONENTIAL:
                        maDataSource = new EmaDataSource(cashItem, false, this.getPeriod(), this.priceType);
                        break;
                    case MODIFIED:
                        maDataSource = new MmaDataSource(cashItem, false, this.getPeriod(), this.priceType);
                        break;
                    case LINEAR_WEIGHTED:
                        maDataSource = new LwmaDataSource(cashItem, false, this.getPeriod(), this.priceType);
                        break;
                    default:
                        return;
                }
                this.movingAverageDataSource = (IndDataSource) maDataSource;
            }
        }
    }

    @Override
    public void changeCashItem(CashItem cashItem) {
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        super.changeCashItem(cashItem);
        this.setMovingAverage(this.movingAverageType);
        this.build();
    }

    @Override
    public void calcForBar(int index) {
        if (index >= this.getPeriod() - 1) {
            IndDataSource maDataSource = this.movingAverageDataSource;
            if (maDataSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
            }
            maDataSource.calcForBar(index);
            maDataSource = this.movingAverageDataSource;
            if (maDataSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
            }
            double average = ((DoubleArrayMath) maDataSource.getDataSets().get(0)).get(index);
            // Sample standard deviation of the last period prices around the moving average
            double val = 0.0d;
            int period = this.getPeriod();
            int i = 0;
            while (i < period) {
                WeakReference<CashItem> reference = this.getCashItem();
                if (reference == null) {
                    return;
                }
                CashItem cashItem = reference.get();
                if (cashItem == null) {
                    return;
                }
                val += Math.pow(cashItem.getPrice(index - i, this.priceType) - average, (double) 2);
                ++i;
            }
            ((DoubleArrayMath) this.getDataSets().get(0)).set(index, Math.sqrt(val / (double) (this.getPeriod() - 1)));
        }
    }

    @Override
    public void build() {
        IndDataSource maDataSource = this.movingAverageDataSource;
        if (maDataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
        }

        maDataSource.setCashItem(this.getCashItem());
        maDataSource = this.movingAverageDataSource;
        if (maDataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
        }

        maDataSource.build();
        super.build();
    }

    @Override
    public void nextBar() {
        if (this.getFinishBuild()) {
            IndDataSource maDataSource = this.movingAverageDataSource;
            if (maDataSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
            }

            for (DoubleArrayMath element : maDataSource.getDataSets()) {
                element.add(DoubleCompanionObject.INSTANCE.getNaN());
            }

            super.nextBar();
        }
    }

    public SdDataSource(CashItem cashItem, int period, PriceType priceType, MovingAverageType movingAverageType) {
        super(cashItem, false, period, 2, null);
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        Intrinsics.checkParameterIsNotNull(priceType, "priceType");
        Intrinsics.checkParameterIsNotNull(movingAverageType, "movingAverageType");
        this.priceType = priceType;
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.setMovingAverageType(movingAverageType);
        this.build();
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/lorrerel/view/main/chart/proChart/dataStores/volatile/IndSDDataSource$Companion;", "", "()V", "dataKey", "", "app_BrokerRelease"})
    public static final class SdCompanion {
        private SdCompanion() {
        }

        public SdCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
