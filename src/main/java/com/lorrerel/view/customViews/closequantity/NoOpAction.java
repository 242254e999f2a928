/*
 * Supplies one shared, do-nothing Function0 that serves as the default create-new action, so an
 * unset callback can be invoked without a null check.
 */
package com.lorrerel.view.customViews.closequantity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit>
{
    public static final NoOpAction INSTANCE;
    
    static {
        INSTANCE = new NoOpAction();
    }
    
    NoOpAction() {
        super(0);
    }
    
    public final void perform() {
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
