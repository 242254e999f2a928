/*
 * Keeps each row's view and open or closed state in two insertion-ordered maps keyed by position,
 * and leaves the bookkeeping to ItemHelper's shared bodies, which reach the maps through the
 * getters. Its own part is how a row looks: opening makes the row's layoutBox view visible, and
 * closing makes it gone.
 */
package com.lorrerel.utils.adapter;

import android.view.View;

import com.lorrerel.ViewIds;
import com.lorrerel.utils.enums.RecyclerViewItemState;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The phone's ItemHelper (ItemHelper.Companion.create gives SelectableItem on tablets): an open
 * row shows its expanded box (the row's layoutBox), a closed one hides it; a press toggles.
 */
public final class BaseRenderer implements ItemHelper {
    /**
     * The getters return these map objects themselves, so ItemHelper's bodies fill and empty them
     * in place.
     */
    private Map<Integer, View> mapLayouts = new LinkedHashMap<>();
    private Map<Integer, RecyclerViewItemState> mapStates = new LinkedHashMap<>();
    private boolean openOnlyOne;

    /**
     * Each forwarder passes this, so the shared body works on this object's maps and flag.
     */
    @Override public void bind(View view, int i) { ItemHelper.DefaultImpls.bind(this, view, i); }
    @Override public void clear() { ItemHelper.DefaultImpls.clear(this); }
    @Override public void closeAllItems() { ItemHelper.DefaultImpls.closeAllItems(this); }
    @Override public void closeItem(int i) { ItemHelper.DefaultImpls.closeItem(this, i); }
    @Override public void closeOthers(int i, View view) { ItemHelper.DefaultImpls.closeOthers(this, i, view); }
    @Override public boolean getOpenOnlyOne() { return openOnlyOne; }
    @Override public void setOpenOnlyOne(boolean z) { openOnlyOne = z; }
    @Override public Map<Integer, View> getMapLayouts() { return mapLayouts; }
    @Override public Map<Integer, RecyclerViewItemState> getMapStates() { return mapStates; }
    @Override public boolean isOpen(int i) { return ItemHelper.DefaultImpls.isOpen(this, i); }
    @Override public boolean isOpenItem() { return ItemHelper.DefaultImpls.isOpenItem(this); }
    /**
     * Gives the same answer as isOpenItem, so on this helper a selected row is an open one.
     */
    @Override public boolean isSelectItem() { return ItemHelper.DefaultImpls.isOpenItem(this); }
    @Override public void openItem(int i) { ItemHelper.DefaultImpls.openItem(this, i); }
    @Override public void pressItem(int i) { ItemHelper.DefaultImpls.pressItem(this, i); }
    @Override public void unbind(int i) { ItemHelper.DefaultImpls.unbind(this, i); }

    @Override
    public void openLayout(View mainContainer) {
        setBoxVisibility(mainContainer, View.VISIBLE);
    }

    @Override
    public void closeLayout(View mainContainer) {
        setBoxVisibility(mainContainer, View.GONE);
    }

    /**
     * A row without a layoutBox view is left as it is instead of failing. GONE also frees the
     * box's space in the layout, where INVISIBLE would keep it.
     */
    private static void setBoxVisibility(View mainContainer, int visibility) {
        View box = mainContainer.findViewById(ViewIds.layoutBox);
        if (box != null) box.setVisibility(visibility);
    }
}
