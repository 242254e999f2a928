/*
 * Adapts a Kotlin no-argument action to Runnable so a Handler can post it; run invokes the action
 * and checks that its result is non-null.
 */
package com.lorrerel.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

final class DelayedRunnable implements Runnable {
    private final Function0<Unit> action;

    DelayedRunnable(Function0<Unit> action) {
        this.action = action;
    }

    public void run() {
        Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(), "invoke(...)");
    }
}
