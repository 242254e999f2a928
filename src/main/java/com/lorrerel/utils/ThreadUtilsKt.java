/*
 * Runs Kotlin actions on the thread held by MainThreadHolder: runOnUiThread runs the action at
 * once when the caller is already on that thread and otherwise posts it through the holder's
 * Handler, while runDelayed always posts it with a delay.
 */
package com.lorrerel.utils;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ThreadUtilsKt {
    public static final void runOnUiThread(@NotNull Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // Comparing with the current thread skips the post, so the action runs synchronously
        // before this method returns.
        if (Intrinsics.areEqual(MainThreadHolder.INSTANCE.getThread(), Thread.currentThread())) {
            action.invoke();
        } else {
            MainThreadHolder.INSTANCE.getHandler().post(new Runnable() {
                public final void run() {
                    action.invoke();
                }
            });
        }
    }

    public static final void runDelayed(long delay, @NotNull TimeUnit timeUnit, @NotNull Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
        Intrinsics.checkParameterIsNotNull(action, "action");
        // The delay is converted to milliseconds, so 2 SECONDS becomes 2000, and toMillis caps at
        // Long.MAX_VALUE when the value would overflow.
        MainThreadHolder.INSTANCE.getHandler().postDelayed(new DelayedRunnable(action), timeUnit.toMillis(delay));
    }
}
