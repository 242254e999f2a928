/*
 * Bundles a named list setting with callbacks that supply its item titles, its items and the
 * current item, plus a callback that receives a changed item. Because only functions are stored,
 * each invocation returns the current values, and the getters hand these functions out with their
 * wildcards cast away. Equality, hashing and text form are value-style over the name and all four
 * callbacks.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawings;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DrawingListObject<T> {
    private final String name;
    private Function0<? extends List<String>> itemTitleList;
    private Function0<? extends List<? extends T>> itemList;
    private Function0<? extends T> itemSelected;
    private Function1<? super T, Unit> onChange;

    /**
     * Every argument must be non-null; the first null found throws before any field is assigned.
     */
    public DrawingListObject(String name, Function0<? extends List<String>> itemTitleList, Function0<? extends List<? extends T>> itemList, Function0<? extends T> itemSelected, Function1<? super T, Unit> onChange) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(itemTitleList, "itemTitleList");
        Intrinsics.checkParameterIsNotNull(itemList, "itemList");
        Intrinsics.checkParameterIsNotNull(itemSelected, "itemSelected");
        Intrinsics.checkParameterIsNotNull(onChange, "onChange");
        this.name = name;
        this.itemTitleList = itemTitleList;
        this.itemList = itemList;
        this.itemSelected = itemSelected;
        this.onChange = onChange;
    }

    public final String getName() {
        return this.name;
    }

    public final Function0<List<String>> getItemTitleList() {
        // The raw Function0 step lets the unchecked cast drop the wildcard; no element is checked,
        // since only the function reference is returned.
        return (Function0<List<String>>) (Function0) itemTitleList;
    }

    public final Function0<List<T>> getItemList() {
        return (Function0<List<T>>) (Function0) itemList;
    }

    public final Function0<T> getItemSelected() {
        return (Function0<T>) itemSelected;
    }

    public final Function1<T, Unit> getOnChange() {
        return (Function1<T, Unit>) onChange;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DrawingListObject) {
                DrawingListObject drawingListObject = (DrawingListObject) obj;
                // Two objects match only when the name and each callback are equal under their own
                // equals, so separately created lambdas with the same body differ unless their
                // classes define equals.
                if (Intrinsics.areEqual((Object) this.name, (Object) drawingListObject.name) && Intrinsics.areEqual(this.itemTitleList, drawingListObject.itemTitleList) && Intrinsics.areEqual(this.itemList, drawingListObject.itemList) && Intrinsics.areEqual(this.itemSelected, drawingListObject.itemSelected) && Intrinsics.areEqual(this.onChange, drawingListObject.onChange)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        String str = this.name;
        // Standard 31-based fold: with field hashes a to e the result is
        // (((a*31+b)*31+c)*31+d)*31+e, wrapping on int overflow; null fields count as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        Function0<? extends List<String>> titles = this.itemTitleList;
        int hashCode2 = (hashCode + (titles != null ? titles.hashCode() : 0)) * 31;
        Function0<? extends List<? extends T>> items = this.itemList;
        int hashCode3 = (hashCode2 + (items != null ? items.hashCode() : 0)) * 31;
        Function0<? extends T> selected = this.itemSelected;
        int hashCode4 = (hashCode3 + (selected != null ? selected.hashCode() : 0)) * 31;
        Function1<? super T, Unit> change = this.onChange;
        if (change != null) {
            i = change.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public String toString() {
        // Callbacks print with their own toString, not the lists they would produce.
        return "DrawingListObject(name=" + name + ", itemTitleList=" + itemTitleList + ", itemList=" + itemList + ", itemSelected=" + itemSelected
                + ", onChange=" + onChange + ")";
    }
}
