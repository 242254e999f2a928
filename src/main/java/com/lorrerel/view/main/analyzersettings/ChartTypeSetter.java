package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.registry.Registry;
import com.lorrerel.utils.enums.EAnalyzerChartType;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>",
        "", "it", "Lcom/lorrerel/utils/enums/EAnalyzerChartType;", "invoke"})
final class ChartTypeSetter
extends Lambda
implements kotlin.jvm.functions.Function1 {
    public static final ChartTypeSetter INSTANCE;

    static {
        INSTANCE = new ChartTypeSetter();
    }

    ChartTypeSetter() {
        super(1);
    }

    public final void invoke(EAnalyzerChartType it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Registry.AppSession.getOptionMasterSettings().setAnalyzerChartType(it);
    }

    @Override
    public Object invoke(Object o) {
        invoke((EAnalyzerChartType) o);
        return Unit.INSTANCE;
    }
}
