package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.registry.Registry;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
        "", "it", "", "invoke"})
final class TPlusValueSetter
extends Lambda
implements kotlin.jvm.functions.Function1 {
    public static final TPlusValueSetter INSTANCE;

    static {
        INSTANCE = new TPlusValueSetter();
    }

    TPlusValueSetter() {
        super(1);
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Integer parsed = StringsKt.toIntOrNull(it);
        if (parsed != null) {
            int tPlus = parsed;
            Registry.AppSession.getOptionMasterSettings().setTPlus(tPlus);
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }
}
