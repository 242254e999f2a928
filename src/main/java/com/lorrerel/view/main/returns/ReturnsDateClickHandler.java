/*
 * One shared instance serves as a callback taking a single argument. invoke casts that argument to
 * ReturnsDateItem and rejects null through the parameter check, then discards it and returns Unit.
 */
package com.lorrerel.view.main.returns;

import com.lorrerel.core.models.data.ReturnsDateItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default press handler for date rows; does nothing.
final class ReturnsDateClickHandler extends Lambda implements Function1 {
    public static final ReturnsDateClickHandler INSTANCE = new ReturnsDateClickHandler();

    ReturnsDateClickHandler() {
        super(1);
    }

    public final void consumeDateItem(ReturnsDateItem it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // An argument that is not a ReturnsDateItem fails this cast with a ClassCastException.
        consumeDateItem((ReturnsDateItem) obj);
        return Unit.INSTANCE;
    }
}
