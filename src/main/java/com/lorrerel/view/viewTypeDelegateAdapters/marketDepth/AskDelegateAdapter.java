package com.lorrerel.view.viewTypeDelegateAdapters.marketDepth;

import android.view.Gravity;

import com.lorrerel.core.models.data.MarketDepthItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An ask level: its size bar grows from the left, in the sell colour. */
public final class AskDelegateAdapter extends DepthRowDelegateAdapter {
    public AskDelegateAdapter(Function1<? super MarketDepthItem, Unit> onItemClick) {
        super(onItemClick, 0x33C62828, Gravity.START);
    }
}
