package com.lorrerel.view.main.alerts2;

import c.a.am;
import c.g.b.m;
import c.n_2;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.events2.ESoundEvent;

import java.util.Collection;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class DisableStartEndSoundsGetter extends m implements c.g.a.a_2 {
    public static final DisableStartEndSoundsGetter INSTANCE = new DisableStartEndSoundsGetter();

    DisableStartEndSoundsGetter() {
        super(0);
    }

    // checked only when both INTRO and LOGOUT are in the stored sound event set
    public final boolean getValue() {
        return AppSession.instance.getSoundEvents().containsAll((Collection) am.b(new ESoundEvent[]{ESoundEvent.INTRO, ESoundEvent.LOGOUT}));
    }

    public Object invoke() {
        return Boolean.valueOf(getValue());
    }
}
