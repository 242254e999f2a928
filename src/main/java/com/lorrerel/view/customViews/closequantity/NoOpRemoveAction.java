/*
 * Supplies one shared, do-nothing single-argument callback that serves as the default remove
 * action; it takes a row position, does nothing and returns Unit.
 */
package com.lorrerel.view.customViews.closequantity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpRemoveAction extends Lambda<Unit> implements Function1<Integer, Unit>
{
    public static final NoOpRemoveAction INSTANCE;
    
    static {
        INSTANCE = new NoOpRemoveAction();
    }
    
    NoOpRemoveAction() {
        super(1);
    }
    
    public final void perform(final int n) {
    }

    @Override
    public Unit invoke(final Integer itemPosition) {
        // Unboxing means a null position throws before the empty body runs.
        perform(itemPosition.intValue());
        return Unit.INSTANCE;
    }
}
