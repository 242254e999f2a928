package com.lorrerel.view.main.chart.proChart.channels;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.utils.enums.PriceType;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.enums.EMovingAverageType;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.EmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.LwmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.MmaDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.movingAverages.SimpleMovingAverage;

import java.lang.ref.WeakReference;
import java.util.Iterator;

@Metadata(mv = {1, 1, 15}, d1 = {"\u00002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0006\n\u0002\b\u0010\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\0 \"2\u00020\u0001:\u0001\"B/\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u0012\u0006\u0010\u0006\u001a\u00020\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u0012\u0006\u0010\n\u001a\u00020\u000b\u00a2\u0006\u0002\u0010\fJ\b\u0010\u001b\u001a\u00020\u001cH\u0016J\u0010\u0010\u001d\u001a\u00020\u001c2\u0006\u0010\u001e\u001a\u00020\u0005H\u0016J\u0010\u0010\u001f\u001a\u00020\u001c2\u0006\u0010\u0002\u001a\u00020\u0003H\u0016J\b\u0010 \u001a\u00020\u001cH\u0016J\u0010\u0010!\u001a\u00020\u001c2\u0006\u0010\b\u001a\u00020\tH\u0002R\u001a\u0010\n\u001a\u00020\u000bX\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u000e\u0010\u0011\u001a\u00020\u0001X\u0082.\u00a2\u0006\u0002\n\0R$\u0010\b\u001a\u00020\t2\u0006\u0010\u0012\u001a\u00020\t@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001a\u0010\u0006\u001a\u00020\u0007X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0018\"\u0004\b\u0019\u0010\u001a\u00a8\u0006#"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/dataStores/channels/IndBBDataSource;", "Lcom/lorrerel/view/main/chart/proChart/dataStores/IndDataSource;", "cashItem", "Lcom/lorrerel/view/main/chart/proChart/CashItem;", "period", "", "priceType", "Lcom/lorrerel/utils/enums/EPriceType;", "movingAverageType", "Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;", "deviation", "", "(Lcom/lorrerel/view/main/chart/proChart/CashItem;ILcom/lorrerel/utils/enums/EPriceType;Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;D)V", "getDeviation$app_BrokerRelease", "()D", "setDeviation$app_BrokerRelease", "(D)V", "movingAverageDataSource", "value", "getMovingAverageType", "()Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;", "setMovingAverageType", "(Lcom/lorrerel/view/main/chart/proChart/dataStores/enums/EMovingAverageType;)V", "getPriceType$app_BrokerRelease", "()Lcom/lorrerel/utils/enums/EPriceType;", "setPriceType$app_BrokerRelease", "(Lcom/lorrerel/utils/enums/EPriceType;)V", "build", "", "calcForBar", "index", "changeCashItem", "nextBar", "setMovingAverage", "Companion", "app_BrokerRelease"})
public final class IndBBDataSource extends IndDataSource
{
    public static final Companion Companion;
    private IndDataSource movingAverageDataSource;
    private EMovingAverageType movingAverageType;
    private PriceType priceType;
    private double deviation;
    
    public IndBBDataSource(final CashItem cashItem, final int period, final PriceType priceType, final EMovingAverageType movingAverageType, final double deviation) {
        super(cashItem, false, period, 2, null);
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        Intrinsics.checkParameterIsNotNull(priceType, "priceType");
        Intrinsics.checkParameterIsNotNull(movingAverageType, "movingAverageType");
        this.priceType = PriceType.close;
        this.deviation = deviation;
        this.priceType = priceType;
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.getDataSets().add(new DoubleArrayMath(cashItem.getBars().size()));
        this.setMovingAverageType(movingAverageType);
        this.build();
    }
    
    private final void setMovingAverage(final EMovingAverageType movingAverageType) {
        final WeakReference<CashItem> cashItem = this.getCashItem();
        if (cashItem != null) {
            final CashItem value;
            if ((value = cashItem.get()) != null) {
                Intrinsics.checkExpressionValueIsNotNull((Object)value, "this.cashItem?.get() ?: return");
                final MaDataSource maDataSource;
                switch (movingAverageType) {
                    case SIMPLE: {
                        maDataSource = new SimpleMovingAverage(value, false, this.getPeriod(), this.priceType);
                        break;
                    }
                    case EXPONENTIAL: {
                        maDataSource = new EmaDataSource(value, false, this.getPeriod(), this.priceType);
                        break;
                    }
                    case MODIFIED: {
                        maDataSource = new MmaDataSource(value, false, this.getPeriod(), this.priceType);
                        break;
                    }
                    case LINEAR_WEIGHTED: {
                        maDataSource = new LwmaDataSource(value, false, this.getPeriod(), this.priceType);
                        break;
                    }
                    default: {
                        return;
                    }
                }
                this.movingAverageDataSource = (IndDataSource)maDataSource;
            }
        }
    }
    
    public final void setDeviation(final double deviation) {
        this.deviation = deviation;
    }
    
    public final void setPriceType(final PriceType priceType) {
        Intrinsics.checkParameterIsNotNull(priceType, "<set-?>");
        this.priceType = priceType;
    }
    
    public final void setMovingAverageType(final EMovingAverageType value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.movingAverageType = value;
        this.setMovingAverage(value);
    }
    
    @Override
    public void changeCashItem(final CashItem cashItem) {
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        super.changeCashItem(cashItem);
        this.setMovingAverage(this.movingAverageType);
        this.build();
    }
    
    // Data sets: 0 = upper band, 1 = moving average, 2 = lower band.
    @Override
    public void calcForBar(final int index) {
        if (index < this.getPeriod() - 1) {
            return;
        }
        final IndDataSource movingAverageDataSource = this.movingAverageDataSource;
        if (movingAverageDataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
        }
        movingAverageDataSource.calcForBar(index);
        final IndDataSource movingAverageDataSource2 = this.movingAverageDataSource;
        if (movingAverageDataSource2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
        }
        final double value = ((DoubleArrayMath)movingAverageDataSource2.getDataSets().get(0)).get(index);
        ((DoubleArrayMath)this.getDataSets().get(1)).set(index, value);
        final int period = this.getPeriod();
        double val = 0.0;
        for (int i = 0; i < period; ++i) {
            final WeakReference<CashItem> cashItem = this.getCashItem();
            if (cashItem == null) {
                return;
            }
            final CashItem value2 = cashItem.get();
            if (value2 == null) {
                return;
            }
            val += Math.pow(value2.getPrice(index - i, this.priceType) - value, 2.0);
        }
        final double sqrt = Math.sqrt(val / this.getPeriod());
        ((DoubleArrayMath)this.getDataSets().get(0)).set(index, this.deviation * sqrt + value);
        ((DoubleArrayMath)this.getDataSets().get(2)).set(index, value - this.deviation * sqrt);
    }
    
    @Override
    public void build() {
        if (this.movingAverageDataSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
        }
        this.movingAverageDataSource.setCashItem(this.getCashItem());
        IndDataSource indDataSource;
        if ((indDataSource = this.movingAverageDataSource) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
        }
        indDataSource.build();
        super.build();
    }
    
    @Override
    public void createNewBar() {
        if (this.getFinishBuild()) {
            if (this.movingAverageDataSource == null) {
                Intrinsics.throwUninitializedPropertyAccessException("movingAverageDataSource");
            }
            final IndDataSource indDataSource;
            final Iterator<DoubleArrayMath> iterator = (indDataSource = this.movingAverageDataSource).getDataSets().iterator();
            while (iterator.hasNext()) {
                iterator.next().add(DoubleCompanionObject.INSTANCE.getNaN());
            }
            super.createNewBar();
        }
    }
    
    static {
        Companion = new Companion((DefaultConstructorMarker)null);
    }
    
    @Metadata(mv = {1, 1, 15}, d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0007"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/dataStores/channels/IndBBDataSource$Companion;", "", "()V", "centerDataKey", "", "lowerDataKey", "upperDataKey", "app_BrokerRelease"})
    public static final class Companion
    {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
