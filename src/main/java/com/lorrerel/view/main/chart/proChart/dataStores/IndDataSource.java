package com.lorrerel.view.main.chart.proChart.dataStores;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.DoubleCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

@Metadata(mv = {1, 1, 15}, d1 = {"\0@\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010\u0002\n\u0002\b\t\b\u0016\u0018\u00002\u00020\u0001B\u0007\b\u0016\u00a2\u0006\u0002\u0010\u0002B!\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\b\u0002\u0010\u0005\u001a\u00020\u0006\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\tB\u000f\b\u0016\u0012\u0006\u0010\u0007\u001a\u00020\b\u00a2\u0006\u0002\u0010\nJ\b\u0010 \u001a\u00020!H\u0016J\u0010\u0010\"\u001a\u00020!2\u0006\u0010#\u001a\u00020\bH\u0016J\u0010\u0010$\u001a\u00020!2\u0006\u0010\u0003\u001a\u00020\u0004H\u0016J\b\u0010%\u001a\u00020!H\u0016J \u0010&\u001a\u00020!2\u0006\u0010\u0003\u001a\u00020\u00042\b\b\u0002\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bJ\b\u0010'\u001a\u00020!H\u0016J\u0006\u0010(\u001a\u00020!J\u0006\u0010)\u001a\u00020!R\"\u0010\u0003\u001a\n\u0012\u0004\u0012\u00020\u0004\u0018\u00010\u000bX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR*\u0010\u0010\u001a\u0012\u0012\u0004\u0012\u00020\u00120\u0011j\b\u0012\u0004\u0012\u00020\u0012`\u0013X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0014\u0010\u0015\"\u0004\b\u0016\u0010\u0017R\u001a\u0010\u0018\u001a\u00020\u0006X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u001a\u0010\u0007\u001a\u00020\bX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001d\u0010\u001e\"\u0004\b\u001f\u0010\n\u00a8\u0006*"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/dataStores/IndDataSource;", "", "()V", "cashItem", "Lcom/lorrerel/view/main/chart/proChart/CashItem;", "initInCashItem", "", "period", "", "(Lcom/lorrerel/view/main/chart/proChart/CashItem;ZI)V", "(I)V", "Ljava/lang/ref/WeakReference;", "getCashItem", "()Ljava/lang/ref/WeakReference;", "setCashItem", "(Ljava/lang/ref/WeakReference;)V", "dataSets", "Ljava/util/ArrayList;", "Lcom/lorrerel/view/main/chart/proChart/arrayMath/DoubleArrayMath;", "Lkotlin/collections/ArrayList;", "getDataSets", "()Ljava/util/ArrayList;", "setDataSets", "(Ljava/util/ArrayList;)V", "finishBuild", "getFinishBuild", "()Z", "setFinishBuild", "(Z)V", "getPeriod", "()I", "setPeriod", "build", "", "calcForBar", "index", "changeCashItem", "createNewBar", "init", "nextBar", "onQuote", "removeFromCashItem", "app_BrokerRelease"})
public class IndDataSource {
    private WeakReference<CashItem> cashItem;
    private ArrayList<DoubleArrayMath> dataSets;
    private boolean finishBuild;
    private int period;

    public IndDataSource() {
        this.period = 1;
        this.dataSets = new ArrayList<DoubleArrayMath>();
    }

    public IndDataSource(final int period) {
        this.period = 1;
        this.dataSets = new ArrayList<DoubleArrayMath>();
        this.setPeriod(period);
    }

    public IndDataSource(final CashItem cashItem) {
        this(cashItem, true, 1);
    }

    public IndDataSource(final CashItem cashItem, final boolean initInCashItem, final int period) {
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        this.period = 1;
        this.dataSets = new ArrayList<DoubleArrayMath>();
        this.cashItem = new WeakReference<CashItem>(cashItem);
        if (initInCashItem) {
            final WeakReference<CashItem> cashItem2 = this.cashItem;
            if (cashItem2 != null) {
                final CashItem value = cashItem2.get();
                if (value != null) {
                    value.addDataSource(this);
                }
            }
        }
        this.setPeriod(period);
    }

    // Kotlin default-argument constructor: bit 2 of the mask makes initInCashItem default to true.
    public IndDataSource(final CashItem cashItem, final boolean initInCashItem, final int period, final int defaults, final DefaultConstructorMarker marker) {
        this(cashItem, (defaults & 2) != 0 ? true : initInCashItem, period);
    }

    public int getPeriod() {
        return this.period;
    }

    public void setPeriod(final int period) {
        this.period = period;
    }

    public void changeCashItem(final CashItem cashItem) {
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        final WeakReference<CashItem> current = this.cashItem;
        if (!Intrinsics.areEqual(current != null ? current.get() : null, cashItem)) {
            final WeakReference<CashItem> cashItem2 = this.cashItem;
            if (cashItem2 != null) {
                final CashItem value = cashItem2.get();
                if (value != null) {
                    value.removeDataSource(this);
                }
            }
            this.cashItem = new WeakReference<CashItem>(cashItem);
            final WeakReference<CashItem> cashItem3 = this.cashItem;
            if (cashItem3 != null) {
                final CashItem value = cashItem3.get();
                if (value != null) {
                    value.addDataSource(this);
                }
            }
        }
    }

    public final void init(final CashItem cashItem, final boolean initInCashItem, final int period) {
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        this.cashItem = new WeakReference<CashItem>(cashItem);
        if (initInCashItem) {
            final WeakReference<CashItem> cashItem2 = this.cashItem;
            if (cashItem2 != null) {
                final CashItem value = cashItem2.get();
                if (value != null) {
                    value.addDataSource(this);
                }
            }
        }
        this.setPeriod(period);
    }

    public final void setCashItem(final WeakReference<CashItem> cashItem) {
        this.cashItem = cashItem;
    }

    public final void setDataSets(final ArrayList<DoubleArrayMath> dataSets) {
        Intrinsics.checkParameterIsNotNull(dataSets, "<set-?>");
        this.dataSets = dataSets;
    }

    public final void setFinishBuild(final boolean finishBuild) {
        this.finishBuild = finishBuild;
    }

    public final ArrayList<DoubleArrayMath> getDataSets() {
        return this.dataSets;
    }

    public void calcForBar(final int index) {
    }

    public final boolean getFinishBuild() {
        return this.finishBuild;
    }

    public final WeakReference<CashItem> getCashItem() {
        return this.cashItem;
    }

    public void build() {
        final WeakReference<CashItem> cashItem = this.cashItem;
        if (cashItem != null) {
            final CashItem value = cashItem.get();
            if (value != null) {
                Intrinsics.checkExpressionValueIsNotNull(value, "this.cashItem?.get() ?: return");
                this.finishBuild = false;
                for (int size = this.dataSets.size(), i = 0; i < size; ++i) {
                    this.dataSets.set(i, new DoubleArrayMath(value.getBars().size()));
                }
                if (this.cashItem != null && this.getPeriod() - 1 < value.getBars().size()) {
                    for (int size2 = value.getBars().size(), j = 0; j < size2; ++j) {
                        this.nextBar();
                        if (j >= this.getPeriod() - 1) {
                            this.calcForBar(j);
                        }
                    }
                }
                this.finishBuild = true;
            }
        }
    }

    public void nextBar() {
    }

    public void createNewBar() {
        if (this.finishBuild) {
            final Iterator<DoubleArrayMath> iterator = this.dataSets.iterator();
            while (iterator.hasNext()) {
                iterator.next().add(DoubleCompanionObject.INSTANCE.getNaN());
            }
            this.nextBar();
        }
    }

    public final void onQuote() {
        final WeakReference<CashItem> cashItem = this.cashItem;
        if (cashItem != null) {
            final CashItem value = cashItem.get();
            if (value != null) {
                Intrinsics.checkExpressionValueIsNotNull(value, "this.cashItem?.get() ?: return");
                if (this.finishBuild) {
                    this.calcForBar(value.getBars().size() - 1);
                }
            }
        }
    }

}
