/*
 * Supplies the shared do-nothing success callback that DownloadImageTask's defaulting constructor
 * uses when no onSuccess is given.
 */
package com.lorrerel.core.download;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default success callback: ignores the downloaded image
final class NoOpBitmapCallback extends Lambda implements Function1 {
    public static final NoOpBitmapCallback INSTANCE = new NoOpBitmapCallback();

    public final void accept(Bitmap it) {
    }

    @Override
    public Object invoke(Object otherOp1) {
        // A non-Bitmap argument throws ClassCastException here; null passes through.
        accept((Bitmap) otherOp1);
        return Unit.INSTANCE;
    }

    NoOpBitmapCallback() {
        // Declares an arity of one.
        super(1);
    }
}
