/*
 * Downloads an image on its own thread: run opens the URL stream and decodes it into a Bitmap. It
 * then hands either the bitmap to onSuccess or the exception text to onError, each wrapped in a
 * Function0 passed to CommonKt.ui. Nothing happens until the caller starts the thread.
 */
package com.lorrerel.core.download;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrerel.utils.extensions.CommonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadImageTask extends Thread {
    private final String url;
    private final Function1<Bitmap, Unit> onSuccess;
    private final Function1<String, Unit> onError;

    @Override
    public void run() {
        try {
            final Bitmap image;
            // Try-with-resources closes the stream before any callback is scheduled, even when
            // decoding throws.
            try (java.io.InputStream in = new java.net.URL(this.url).openStream()) {
                // decodeStream returns null when the bytes are not a decodable image, so onSuccess
                // can receive null without onError firing.
                image = BitmapFactory.decodeStream(in);
            }
            // Callbacks are delivered through the UI helper
            CommonKt.ui(new Function0() {
                @Override
                public Object invoke() {
                    getOnSuccess(DownloadImageTask.this).invoke(image);
                    return Unit.INSTANCE;
                }
            });
        } catch (final Exception e) {
            CommonKt.ui(new Function0() {

                @Override
                public Object invoke() {
                    getOnError(DownloadImageTask.this).invoke(e.toString());
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public DownloadImageTask(String url, Function1<? super Bitmap, Unit> onSuccess, Function1<? super String, Unit> onError) {
        super();
        this.url = url;
        // The casts only drop the wildcards; the fields are only ever invoked with a Bitmap or a
        // String.
        this.onSuccess = (Function1<Bitmap, Unit>) onSuccess;
        this.onError = (Function1<String, Unit>) onError;
    }

    public /* synthetic */ DownloadImageTask(String url, Function1 onSuccess, Function1 onError, int mask, DefaultConstructorMarker $constructor_marker) {
        // The mask marks which arguments were omitted: bit 2 for onSuccess, bit 4 for onError. For
        // example, mask 6 replaces both with no-ops, while mask 4 keeps the given onSuccess.
        this(url, (mask & 2) != 0 ? NoOpBitmapCallback.INSTANCE : onSuccess, (mask & 4) != 0 ? NoOpStringCallback.INSTANCE : onError);
    }

    /**
     * These static accessors let the anonymous Function0 objects read the private callback fields.
     */
    public static final Function1 getOnSuccess(DownloadImageTask $this) {
        return $this.onSuccess;
    }

    public static final Function1 getOnError(DownloadImageTask $this) {
        return $this.onError;
    }
}
