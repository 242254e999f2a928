package com.lorrerel.view.main.alerts2;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "", "invoke"})
final class TifSetter extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final TifSetter INSTANCE = new TifSetter();

    TifSetter() {
        super(1);
    }

    public final void setValue(int it) {
        AppSession.instance.setTif(it);
    }

    public Object invoke(Object obj) {
        setValue(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
