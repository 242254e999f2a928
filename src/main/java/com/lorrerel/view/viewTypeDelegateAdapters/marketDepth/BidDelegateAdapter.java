package com.lorrerel.view.viewTypeDelegateAdapters.marketDepth;

import android.view.Gravity;

import com.lorrerel.core.models.data.MarketDepthItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A bid level: its size bar grows from the right, in the buy colour. */
public final class BidDelegateAdapter extends DepthRowDelegateAdapter {
    public BidDelegateAdapter(Function1<? super MarketDepthItem, Unit> onItemClick) {
        super(onItemClick, 0x332E7D32, Gravity.END);
    }
}
