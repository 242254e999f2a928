package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/enums/EQuoteBarType;", "invoke"})
final class CalculationTypeSetter extends Lambda implements Function1 {
    public static final CalculationTypeSetter INSTANCE = new CalculationTypeSetter();

    CalculationTypeSetter() {
        super(1);
    }

    public final void setCalculationType(EQuoteBarType priceType) {
        Intrinsics.checkParameterIsNotNull(priceType, "it");
        AppSession.INSTANCE.getCalculationData().setCalculationType(priceType);
    }

    @Override
    public Object invoke(Object o) {
        setCalculationType((EQuoteBarType) o);
        return Unit.INSTANCE;
    }
}
