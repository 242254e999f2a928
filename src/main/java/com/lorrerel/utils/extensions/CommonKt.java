/*
 * Small helpers for threading, null checks, wrapping values and branching on device type. async
 * runs work on a fresh background thread, while ui posts work to the main looper, so a result
 * computed inside async can be handed back through ui. isTablet and isPhone both read
 * MainApp.Companion.isTablet() and are exact opposites: on any device one invokes its callback and
 * returns true, while the other skips its callback and returns false.
 */
package com.lorrerel.utils.extensions;

import android.os.Handler;
import android.os.Looper;

import com.lorrerel.MainApp;
import com.lorrerel.core.models.data.Single;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CommonKt {
    public static final <T> WeakReference<T> weak(T $this$weak) {
        return new WeakReference($this$weak);
    }

    /**
     * Each call starts a new thread that is not pooled or tracked, so nothing waits for it and its
     * failure is not reported back to the caller.
     */
    public static final void async(final Function0<Unit> thread) {
        Intrinsics.checkParameterIsNotNull(thread, "thread");
        new Thread(new Runnable() {
           @Override
           public void run() {
                thread.invoke();
           }
        }).start();
    }

    /**
     * Runs action only when the receiver is null; a non-null receiver skips it silently.
     */
    public static final void letNull(Object $this$letNull, Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if ($this$letNull == null) {
            action.invoke();
        }

    }

    // Uses a no-op callback when bit 0 of the mask marks the argument as defaulted.
    public static boolean isTablet$default(Function0<Unit> tablet, int defaultTablet, Object object) {
        boolean useDefault = (defaultTablet & 1) != 0;
        if (useDefault) {
            tablet = (Function0)IsTabletNoOpAction.INSTANCE;
        }

        return isTablet(tablet);
    }

    public static final <T> Single<T> single(T $this$single) {
        return new Single($this$single);
    }

    /**
     * Posting always queues the callback, so it runs later on the main thread even when ui is
     * called from the main thread.
     */
    public static final void ui(final Function0<Unit> ui) {
        Intrinsics.checkParameterIsNotNull(ui, "ui");
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                ui.invoke();
            }
        });
    }

    // Uses a no-op callback when bit 0 of the mask marks the argument as defaulted.
    public static boolean isPhone$default(Function0 phone, int defaultPhone, Object object) {
        boolean useDefault = (defaultPhone & 1) != 0;
        if (useDefault) {
            phone = IsPhoneNoOpAction.INSTANCE;
        }

        return isPhone(phone);
    }

    public static final boolean isTablet(Function0<Unit> tablet) {
        Intrinsics.checkParameterIsNotNull(tablet, "tablet");
        if (MainApp.Companion.isTablet()) {
            tablet.invoke();
            return true;
        } else {
            return false;
        }
    }

    public static final boolean isPhone(Function0<Unit> phone) {
        Intrinsics.checkParameterIsNotNull(phone, "phone");
        if (MainApp.Companion.isTablet()) {
            return false;
        } else {
            phone.invoke();
            return true;
        }

    }
}
