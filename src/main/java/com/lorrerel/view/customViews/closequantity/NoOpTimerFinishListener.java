/*
 * A zero-argument function that does nothing and returns Unit. It is the default timer-finish
 * callback, so an expired countdown with no callback set only dismisses the dialog.
 */
package com.lorrerel.view.customViews.closequantity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpTimerFinishListener
        extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpTimerFinishListener INSTANCE = new NoOpTimerFinishListener();

    NoOpTimerFinishListener() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
