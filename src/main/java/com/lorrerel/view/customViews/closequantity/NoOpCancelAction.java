/*
 * Shared zero-argument function that does nothing when invoked and returns Unit, so callers can
 * run it without a null check.
 */
package com.lorrerel.view.customViews.closequantity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCancelAction extends Lambda implements Function0 {
    public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

    NoOpCancelAction() {
        // Arity 0 matches Function0.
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
