package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.registry.Registry;
import com.lorrerel.utils.enums.EAnalyzerChartType;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
        "Lcom/lorrerel/utils/enums/EAnalyzerChartType;", "invoke"})
final class DefaultChartTypeSupplier
extends Lambda
implements kotlin.jvm.functions.Function0 {
    public static final DefaultChartTypeSupplier INSTANCE;

    static {
        INSTANCE = new DefaultChartTypeSupplier();
    }

    DefaultChartTypeSupplier() {
        super(0);
    }

    @Override
    public final EAnalyzerChartType invoke() {
        return Registry.AppSession.getOptionMasterSettings().getAnalyzerChartType();
    }
}
