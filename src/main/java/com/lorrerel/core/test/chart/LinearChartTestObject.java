/*
 * Turns a linear chart series into a list of Dots, one for each entry that has an item, holding
 * the item's time, its value and its sub-item values, for Gson serialization. currentValue is set
 * separately, may be null, and is not touched by calcDots.
 */
package com.lorrerel.core.test.chart;

import com.lorrerel.core.models.test.TestObject;
import com.lorrerel.view.main.chart.linearChart.LinearChartEntry;
import com.lorrerel.view.main.chart.linearChart.LinearChartItem;
import com.lorrerel.view.main.chart.linearChart.LinearChartSubItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LinearChartTestObject extends TestObject {
    
    @com.google.gson.annotations.SerializedName(value = "currentValue")
    @org.jetbrains.annotations.Nullable()
    private java.lang.Double currentValue;
    @com.google.gson.annotations.SerializedName(value = "dots")
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.lorrerel.core.test.chart.Dots> dots = new ArrayList<>();
    
    public LinearChartTestObject() {
        super();
    }
    
    public final void setCurrentValue(@org.jetbrains.annotations.Nullable()
    java.lang.Double currentValue) {
        this.currentValue = currentValue;
    }
    
    /**
     * Rebuilds dots from scratch on each call; entries whose item is null are skipped.
     */
    public final void calcDots(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.chart.linearChart.LinearChartSeries cashItemSeries) {
        Collection<LinearChartItem> items = new ArrayList<>();
        for (LinearChartEntry entry : cashItemSeries.getEntries()) {
            LinearChartItem item = entry.getItem();
            if (item != null) {
                items.add(item);
            }
        }
        Collection<Dots> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (LinearChartItem item : items) {
            // The time is cast to long, so any fractional part is dropped.
            long time = (long) item.getTime();
            double value = item.getValue();
            Iterable<LinearChartSubItem> subItems = item.getSubItems();
            // Sub-item values are kept in the same order as the item's sub-items.
            Collection subValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(subItems, 10));
            for (LinearChartSubItem subItem : subItems) {
                subValues.add(subItem.getValue());
            }
            List subValueList = CollectionsKt.toMutableList(subValues);
            result.add(new Dots(time, value, subValueList));
        }
        dots = CollectionsKt.toMutableList(result);
    }
}
