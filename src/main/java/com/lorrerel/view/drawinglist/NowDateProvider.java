/*
 * A one-argument Kotlin function, shared through INSTANCE, that ignores its IDialog receiver and
 * yields a fresh Date.
 */
package com.lorrerel.view.drawinglist;

import com.lorrerel.view.customViews.closequantity.IDialog;

import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NowDateProvider extends Lambda implements Function1 {
    public static final NowDateProvider INSTANCE = new NowDateProvider();

    NowDateProvider() {
        super(1);
    }

    public final Date currentDate(IDialog receiver) {
        // Built on each call, so the date is the moment of invocation.
        return new Date();
    }

    @Override
    public Object invoke(Object obj) {
        return currentDate((IDialog) obj);
    }
}
