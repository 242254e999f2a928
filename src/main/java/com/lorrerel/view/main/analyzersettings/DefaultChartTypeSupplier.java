package com.lorrerel.view.main.analyzersettings;

import c.g.b.m;
import c.n_2;

import com.lorrerel.core.managers.registry.Registry;
import com.lorrerel.utils.enums.EAnalyzerChartType;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>",
        "Lcom/lorrerel/utils/enums/EAnalyzerChartType;", "invoke"})
final class DefaultChartTypeSupplier
extends m
implements c.g.a.a_2 {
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
