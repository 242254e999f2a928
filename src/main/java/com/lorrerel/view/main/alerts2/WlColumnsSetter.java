package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.core.processors.WatchlistData;

import java.util.List;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010!\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "", "Lcom/lorrerel/core/models/processors/WatchlistData;", "invoke"})
final class WlColumnsSetter extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final WlColumnsSetter INSTANCE = new WlColumnsSetter();

    WlColumnsSetter() {
        super(1);
    }

    public final void setValue(List<WatchlistData> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        AppSession.instance.setWlColumns(it);
    }

    public Object invoke(Object obj) {
        setValue((List) obj);
        return Unit.INSTANCE;
    }
}
