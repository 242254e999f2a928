package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class QtyInLotsGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final QtyInLotsGetter INSTANCE = new QtyInLotsGetter();

    QtyInLotsGetter() {
        super(0);
    }

    public final boolean getValue() {
        return AppSession.instance.isQtyInLots();
    }

    public Object invoke() {
        return Boolean.valueOf(getValue());
    }
}
