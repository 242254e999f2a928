package com.lorrerel.core.test.chart;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;

import com.google.gson.annotations.SerializedName;
import com.lorrerel.core.models.test.TestObject;
import com.lorrerel.view.main.chart.optionChart.CashItem;
import com.lorrerel.view.main.chart.optionChart.OptionChartPoint;
import com.lorrerel.view.main.chart.optionChart.OptionChartSeries;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IYScaleFormatter;
import com.lorrerel.view.main.greeks.DataPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u001e\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\u000fR$\u0010\u0003\u001a\b\u0012\u0004\u0012\u00020\u00050\u00048\u0006@\u0006X\u0087\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\u0011", d2 = {"Lcom/lorrerel/core/models/test/chart/OptionChartTestObject;", "Lcom/lorrerel/core/models/test/TestObject;", "()V", "lines", "", "Lcom/lorrerel/core/models/test/chart/OptionChartLine;", "getLines", "()Ljava/util/List;", "setLines", "(Ljava/util/List;)V", "setScreenData", "", "chartScreen", "Lcom/lorrerel/view/main/chart/optionChart/OptionChartSeries;", "xScaleFormatter", "Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;", "yScaleFormatter", "app_ExampleRelease"})
public final class OptionChartTestObject
extends TestObject {
    @SerializedName(value="lines")
    private List<OptionChartLine> lines = new ArrayList<>();
    /** Runs after each drawing of the chart; left out of the description. */
    private transient Function0<?> onUpdate;

    public final void setOnUpdate(Function0<?> onUpdate) {
        this.onUpdate = onUpdate;
    }

    public final void onChartDrawn() {
        if (onUpdate != null) {
            onUpdate.invoke();
        }
    }

    public final void populateLines(OptionChartSeries chartScreen, IYScaleFormatter xScaleFormatter, IYScaleFormatter yScaleFormatter) {
        Intrinsics.checkParameterIsNotNull((Object)chartScreen, (String)"chartScreen");
        Intrinsics.checkParameterIsNotNull((Object)xScaleFormatter, (String)"xScaleFormatter");
        Intrinsics.checkParameterIsNotNull((Object)yScaleFormatter, (String)"yScaleFormatter");
        this.lines.clear();
        for (CashItem cashItem : chartScreen.getCashItems()) {
            List list = (List)chartScreen.getEntries().get(cashItem.getKey());
            if (list == null) continue;
            Iterable<OptionChartPoint> iterable = list;
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (OptionChartPoint optionChartPoint : iterable) {
                DataPoint point = optionChartPoint.getPoint();
                double x = point != null ? point.getX() : kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
                String xText = xScaleFormatter.formatNumber(x);
                DataPoint dataPoint = optionChartPoint.getPoint();
                double y = dataPoint != null ? dataPoint.getY() : kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
                String yText = yScaleFormatter.formatNumber(y);
                collection.add(new MoreView(xText, yText));
            }
            List points = CollectionsKt.toMutableList((Collection)((List)collection));
            this.lines.add(new OptionChartLine(points, cashItem.getName()));
        }
    }
}
