package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.registry.Registry;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
        "", "invoke"})
final class VolatilityValueSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final VolatilityValueSupplier INSTANCE;

    static {
        INSTANCE = new VolatilityValueSupplier();
    }

    VolatilityValueSupplier() {
        super(0);
    }

    @Override
    public final String invoke() {
        return String.valueOf(Registry.AppSession.getOptionMasterSettings().getVolatility());
    }
}
