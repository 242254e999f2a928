/*
 * Runs on its own thread once start() is called. It names a cache file after the url's last path
 * segment, copies the url's stream into it, then posts the file to onSuccess, or any exception's
 * text to onError, through CommonKt.ui.
 */
package com.lorrerel.core.download;

import android.content.Context;
import android.net.Uri;

import com.lorrerel.utils.extensions.CommonKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Call start(): downloads the url into the app's cache, under the url's file name, off the main
 * thread; onSuccess gets the file, onError the failure as text, both through the UI helper.
 */
public final class FileDownloader extends Thread {
    private final String url;
    private final Context context;
    private final Function1<File, Unit> onSuccess;
    private final Function1<String, Unit> onError;

    @SuppressWarnings("unchecked")
    public FileDownloader(String url, Context context, Function1<? super File, Unit> onSuccess, Function1<? super String, Unit> onError) {
        this.url = url;
        this.context = context;
        this.onSuccess = (Function1<File, Unit>) onSuccess;
        this.onError = (Function1<String, Unit>) onError;
    }

    @Override
    public void run() {
        try {
            // The decoded segment is cut to its part after the last slash, so "a%2Fb.txt" becomes
            // "b.txt". A url with no path, or a segment of "." or "..", gets the name "download".
            String name = Uri.parse(url).getLastPathSegment();
            if (name != null) name = new File(name).getName();
            File file = new File(context.getCacheDir(), name == null || name.isEmpty() || name.equals(".") || name.equals("..") ? "download" : name);
            // An existing file of that name is overwritten, and both streams are closed before
            // either callback is posted.
            try (InputStream input = new java.net.URL(url).openStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = input.read(buffer)) != -1; ) {
                    output.write(buffer, 0, read);
                }
            }
            CommonKt.ui(() -> onSuccess.invoke(file));
        } catch (final Exception e) {
            CommonKt.ui(() -> onError.invoke(e.toString()));
        }
    }
}
