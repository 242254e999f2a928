package com.lorrerel.utils;

import android.content.Context;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.lorrerel.core.download.SvgDownloadTask;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import java.io.IOException;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\"\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a9\u0010\0\u001a\u00020\u0001*\u0004\u0018\u00010\u00022\u0006\u0010\u0003\u001a\u00020\u00042#\b\u0002\u0010\u0005\u001a\u001d\u0012\u0013\u0012\u00110\u0007\u00a2\u0006\f\b\b\u0012\b\b\t\u0012\u0004\b\b(\n\u0012\u0004\u0012\u00020\u00010\u0006\u00a8\u0006\u000b", d2 = {"downloadImage",
        "", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "context", "Landroid/content/Context;",
        "onDone", "Lkotlin/Function1;", "Lcom/caverock/androidsvg/SVG;", "Lkotlin/ParameterName;", "name", "file",
        "app_ColmexRelease"})
public final class ImageDownloadKt {
    public static final void downloadImage(SymbolInfo $receiver, Context context, Function1<? super SVG, Unit> onDone) throws SVGParseException, IOException {
        if ($receiver == null) {
            SVG svg = SVG.getFromAsset(context.getAssets(), "ic_cash.svg");
            onDone.invoke(svg);
            return;
        }
        String imageUrl = $receiver.getInstrument().getImageUrl();
        if (imageUrl == null) {
            imageUrl = "";
        }
        SVG svg = SymbolImage.INSTANCE.getSymbolImage().get(imageUrl.hashCode());
        if (svg != null) {
            onDone.invoke(svg);
        } else {
            new SvgDownloadTask(imageUrl, new CacheStoreCallback(imageUrl, onDone), new SvgFetchCallback($receiver, context, onDone)).start();
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "Lcom/caverock/androidsvg/SVG;", "invoke"})
    static final class CacheStoreCallback extends Lambda<Unit> implements Function1<SVG, Unit> {
        private final String cacheKey;
        private final Function1<? super SVG, Unit> onDone;

        CacheStoreCallback(String cacheKey, Function1<? super SVG, Unit> onDone) {
            super(1);
            this.cacheKey = cacheKey;
            this.onDone = onDone;
        }

        public final void store(SVG it) {
            SymbolImage.INSTANCE.getSymbolImage().put(cacheKey.hashCode(), it);
            onDone.invoke(it);
        }

        @Override
        public Unit invoke(SVG it) {
            store(it);
            return Unit.INSTANCE;
        }
    }

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
            "", "it", "", "invoke"})
    static final class SvgFetchCallback extends Lambda<Unit> implements Function1<String, Unit> {
        private final SymbolInfo symbolInfo;
        private final Context context;
        private final Function1<? super SVG, Unit> onDone;

        SvgFetchCallback(SymbolInfo symbolInfo, Context context, Function1<? super SVG, Unit> onDone) {
            super(1);
            this.symbolInfo = symbolInfo;
            this.context = context;
            this.onDone = onDone;
        }

        public final void fetchSvg(String it) throws SVGParseException, IOException {
            SVG svg = SVG.getFromAsset(context.getAssets(), SymbolImage.INSTANCE.getSymbolSectorImage(symbolInfo));
            onDone.invoke(svg);
        }

        @Override
        public Unit invoke(String it) {
            try {
                fetchSvg(it);
            } catch (SVGParseException | IOException e) {
                throw new RuntimeException(e);
            }
            return Unit.INSTANCE;
        }
    }
}
