package com.lorrerel.view.main.analyzersettings;

import c.g.a.b_2;
import c.g.b.l;
import c.g.b.m;
import c.m.n;
import c.n_2;
import c.y;

import com.lorrerel.core.managers.session.AppSession;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010\u000e\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "", "invoke"})
final class InterestRateSetter extends m implements b_2 {
    public static final InterestRateSetter INSTANCE = new InterestRateSetter();

    InterestRateSetter() {
        super(1);
    }

    public final void setInterestRate(String str) {
        l.b(str, "it");
        Double value = n.c(str);
        if (value != null) {
            double doubleValue = value.doubleValue();
            AppSession.INSTANCE.getCalculationData().setInterestRate(doubleValue / 100);
        }
    }

    @Override
    public Object invoke(Object o) {
        setInterestRate((String) o);
        return y.a;
    }
}
