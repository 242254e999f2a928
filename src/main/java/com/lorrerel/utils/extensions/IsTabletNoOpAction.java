/*
 * Shared do-nothing callback that isTablet$default passes to isTablet when no tablet action is
 * given.
 */
package com.lorrerel.utils.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IsTabletNoOpAction extends Lambda implements Function0 {
    public static final IsTabletNoOpAction INSTANCE = new IsTabletNoOpAction();

    IsTabletNoOpAction() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
