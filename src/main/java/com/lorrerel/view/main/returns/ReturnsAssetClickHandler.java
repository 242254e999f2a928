/*
 * One shared instance serves as a callback taking a single argument. invoke casts that argument to
 * ReturnsAssetItem and rejects null through the parameter check, then discards it and returns
 * Unit.
 */
package com.lorrerel.view.main.returns;

import com.lorrerel.core.models.data.ReturnsAssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default press handler for asset rows; does nothing.
final class ReturnsAssetClickHandler extends Lambda implements Function1 {
    public static final ReturnsAssetClickHandler INSTANCE = new ReturnsAssetClickHandler();

    ReturnsAssetClickHandler() {
        super(1);
    }

    public final void consumeAssetItem(ReturnsAssetItem it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a ReturnsAssetItem fails this cast with a ClassCastException.
        consumeAssetItem((ReturnsAssetItem) obj);
        return Unit.INSTANCE;
    }
}
