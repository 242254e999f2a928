package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.registry.Registry;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
        "", "it", "", "invoke"})
final class VolatilityValueSetter
extends Lambda
implements kotlin.jvm.functions.Function1 {
    public static final VolatilityValueSetter INSTANCE;

    static {
        INSTANCE = new VolatilityValueSetter();
    }

    VolatilityValueSetter() {
        super(1);
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Double parsed = StringsKt.toDoubleOrNull(it);
        if (parsed != null) {
            double volatility = parsed;
            Registry.AppSession.getOptionMasterSettings().setVolatility(volatility);
        }
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }
}
