/*
 * Shared do-nothing callback that isPhone$default passes to isPhone when no phone action is given.
 */
package com.lorrerel.utils.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class IsPhoneNoOpAction extends Lambda implements Function0 {
    public static final IsPhoneNoOpAction INSTANCE = new IsPhoneNoOpAction();

    IsPhoneNoOpAction() {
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
