package com.lorrerel.view.main.alerts2;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.events2.ESoundEvent;


@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class DisableStartEndSoundsGetter extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final DisableStartEndSoundsGetter INSTANCE = new DisableStartEndSoundsGetter();

    DisableStartEndSoundsGetter() {
        super(0);
    }

    // checked only when both INTRO and LOGOUT are in the stored sound event set
    public final boolean getValue() {
        return AppSession.instance.getSoundEvents().containsAll(SetsKt.setOf(new ESoundEvent[]{ESoundEvent.INTRO, ESoundEvent.LOGOUT}));
    }

    public Object invoke() {
        return Boolean.valueOf(getValue());
    }
}
