package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.utils.extensions.DimensionUtils;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class InterestRateFormatter extends Lambda implements Function0 {
    public static final InterestRateFormatter INSTANCE = new InterestRateFormatter();

    InterestRateFormatter() {
        super(0);
    }

    public final String formatInterestRate() {
        return DimensionUtils.formatDecimal(AppSession.INSTANCE.getCalculationData().getInterestRate() * 100, 2, null, null, 6, null);
    }

    @Override
    public Object invoke() {
        return formatInterestRate();
    }
}
