package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class OffsetTypeGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final OffsetTypeGetter INSTANCE = new OffsetTypeGetter();

    OffsetTypeGetter() {
        super(0);
    }

    public final int getValue() {
        return AppSession.instance.getOffsetType();
    }

    public Object invoke() {
        return Integer.valueOf(getValue());
    }
}
