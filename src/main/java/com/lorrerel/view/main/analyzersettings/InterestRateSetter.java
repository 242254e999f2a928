package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "", "invoke"})
final class InterestRateSetter extends Lambda implements Function1 {
    public static final InterestRateSetter INSTANCE = new InterestRateSetter();

    InterestRateSetter() {
        super(1);
    }

    public final void setInterestRate(String str) {
        Intrinsics.checkParameterIsNotNull(str, "it");
        Double value = StringsKt.toDoubleOrNull(str);
        if (value != null) {
            double doubleValue = value.doubleValue();
            AppSession.INSTANCE.getCalculationData().setInterestRate(doubleValue / 100);
        }
    }

    @Override
    public Object invoke(Object o) {
        setInterestRate((String) o);
        return Unit.INSTANCE;
    }
}
