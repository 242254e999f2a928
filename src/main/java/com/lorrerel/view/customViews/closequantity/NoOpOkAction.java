/*
 * Zero-argument function whose invoke performs no work and returns Unit; one static INSTANCE is
 * provided for reuse.
 */
package com.lorrerel.view.customViews.closequantity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpOkAction extends Lambda implements Function0 {
    public static final NoOpOkAction INSTANCE = new NoOpOkAction();

    NoOpOkAction() {
        super(0);
    }

    public final void runNoOp() {
    }

    @Override
    public Object invoke() {
        runNoOp();
        return Unit.INSTANCE;
    }
}
