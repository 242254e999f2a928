/*
 * Tracks row layouts and open or closed states by position, for a list whose items show selection
 * by a background change. Most behavior comes from the ItemHelper interface's default
 * implementations, which this class calls with itself. The state they work on is held in the two
 * maps and the openOnlyOne flag here and exposed through the getters. Only openLayout, closeLayout
 * and pressItem have bodies of their own.
 */
package com.lorrerel.utils.adapter;

import android.content.Context;
import android.view.View;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.enums.RecyclerViewItemState;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SelectableItem
  implements ItemHelper
{
  /**
   * Both maps are keyed by adapter position; LinkedHashMap iterates its entries in insertion
   * order.
   */
  private Map<Integer, View> mapLayouts = new LinkedHashMap<>();
  private Map<Integer, RecyclerViewItemState> mapStates = new LinkedHashMap<>();
  /**
   * False until setOpenOnlyOne is called.
   */
  private boolean openOnlyOne;

  @Override
  public void bind(View view, int position)
  {
    ItemHelper.DefaultImpls.bind(this, view, position);
  }

  @Override
  public void clear()
  {
    ItemHelper.DefaultImpls.clear(this);
  }

  @Override
  public boolean isOpenItem()
  {
    return ItemHelper.DefaultImpls.isOpenItem(this);
  }

  @Override
  public void closeItem(int position)
  {
    ItemHelper.DefaultImpls.closeItem(this, position);
  }

  @Override
  public void closeLayout(View mainContainer)
  {
    // Closing a row only resets its background to transparent.
    mainContainer.setBackgroundResource(R.color.transparent);
  }

  @Override
  public void closeOthers(int position, View view)
  {
    ItemHelper.DefaultImpls.closeOthers(this, position, view);
  }

  @Override
  public void closeAllItems()
  {
    ItemHelper.DefaultImpls.closeAllItems(this);
  }

  @Override
  public Map<Integer, View> getMapLayouts()
  {
    return this.mapLayouts;
  }

  @Override
  public Map<Integer, RecyclerViewItemState> getMapStates()
  {
    return this.mapStates;
  }

  @Override
  public boolean getOpenOnlyOne()
  {
    return this.openOnlyOne;
  }

  @Override
  public boolean isOpen(int position)
  {
    return ItemHelper.DefaultImpls.isOpen(this, position);
  }

  @Override
  public boolean isSelectItem()
  {
    // Selection and open state are the same here, so this returns isOpenItem's result.
    return ItemHelper.DefaultImpls.isOpenItem(this);
  }

  @Override
  public void openItem(int position)
  {
    ItemHelper.DefaultImpls.openItem(this, position);
  }

  @Override
  public void openLayout(View mainContainer)
  {
    Context context = mainContainer.getContext();
    // Only this drawable marks a selected row; a null theme loads it without theme attributes.
    mainContainer.setBackground(context.getResources().getDrawable(R.drawable.list_item_backgroung_selected, null));
  }

  @Override
  public void pressItem(int position)
  {
    // Pressing only opens a closed row. An open row stays open, and a position with no recorded
    // state makes get return null, so nothing happens.
    if (getMapStates().get(position) == RecyclerViewItemState.STATE_CLOSE) {
      openItem(position);
    }
  }

  @Override
  public void setOpenOnlyOne(boolean openOnlyOne)
  {
    this.openOnlyOne = openOnlyOne;
  }

  @Override
  public void unbind(int position)
  {
    ItemHelper.DefaultImpls.unbind(this, position);
  }
}
