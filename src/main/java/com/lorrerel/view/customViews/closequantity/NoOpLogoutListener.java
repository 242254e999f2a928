/*
 * A zero-argument function that does nothing and returns Unit. Its single shared instance is the
 * default logout callback of the countdown confirmation dialog.
 */
package com.lorrerel.view.customViews.closequantity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpLogoutListener
        extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpLogoutListener INSTANCE = new NoOpLogoutListener();

    NoOpLogoutListener() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
