package com.lorrerel.core.download;

import com.caverock.androidsvg.SVG;
import com.lorrerel.utils.extensions.CommonKt;
import java.io.InputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Downloads and parses an SVG image (a symbol's logo), as DownloadImageTask does a bitmap: call
 * start(); onSuccess gets the image, onError the failure as text, both on the UI thread.
 */
public final class SvgDownloadTask extends Thread {
    private final String url;
    private final Function1<SVG, Unit> onSuccess;
    private final Function1<String, Unit> onError;

    public SvgDownloadTask(String url, Function1<SVG, Unit> onSuccess, Function1<String, Unit> onError) {
        this.url = url;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void run() {
        try (InputStream in = new java.net.URL(url).openStream()) {
            SVG image = SVG.getFromInputStream(in);
            CommonKt.ui((Function0<Unit>) () -> onSuccess.invoke(image));
        } catch (Exception e) {
            CommonKt.ui((Function0<Unit>) () -> onError.invoke(e.toString()));
        }
    }
}
