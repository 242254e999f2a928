package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.processors.WatchlistData;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/core/models/processors/WatchlistData;", "invoke"})
final class WlColumnsGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final WlColumnsGetter INSTANCE = new WlColumnsGetter();

    WlColumnsGetter() {
        super(0);
    }

    public final List<WatchlistData> getValue() {
        return AppSession.instance.getWlColumns();
    }

    public Object invoke() {
        return getValue();
    }
}
