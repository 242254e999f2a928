package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "", "invoke"})
final class LimitOffsetSetter extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final LimitOffsetSetter INSTANCE = new LimitOffsetSetter();

    LimitOffsetSetter() {
        super(1);
    }

    // text that is not a number is stored as 1
    public final void setValue(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        AppSession app = AppSession.instance;
        Long value = StringsKt.toLongOrNull(it);
        app.setLimitOffset(value != null ? value.longValue() : 1L);
    }

    public Object invoke(Object obj) {
        setValue((String) obj);
        return Unit.INSTANCE;
    }
}
