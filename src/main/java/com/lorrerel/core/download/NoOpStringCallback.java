/*
 * Supplies the shared do-nothing error callback that DownloadImageTask's defaulting constructor
 * uses when no onError is given.
 */
package com.lorrerel.core.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default error callback: ignores the error message
final class NoOpStringCallback extends Lambda implements Function1 {
    public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

    public final void accept(String it) {
    }

    @Override
    public Object invoke(Object otherOp1) {
        // A non-String argument throws ClassCastException; null is accepted.
        accept((String) otherOp1);
        return Unit.INSTANCE;
    }

    NoOpStringCallback() {
        // Declares an arity of one.
        super(1);
    }
}
