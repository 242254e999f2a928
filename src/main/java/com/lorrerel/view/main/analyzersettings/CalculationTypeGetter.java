package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "Lcom/lorrerel/profinanceapi/models/enums/EQuoteBarType;", "invoke"})
final class CalculationTypeGetter extends Lambda implements Function0 {
    public static final CalculationTypeGetter INSTANCE = new CalculationTypeGetter();

    CalculationTypeGetter() {
        super(0);
    }

    public final EQuoteBarType getCalculationType() {
        return AppSession.INSTANCE.getCalculationData().getCalculationType();
    }

    @Override
    public Object invoke() {
        return getCalculationType();
    }
}
