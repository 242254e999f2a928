package com.lorrerel.view.main.alert;

import com.lorrerel.profinanceapi.models.enums.EAlertCondition;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004", d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "invoke"})
final class ConditionChangeHandler extends Lambda implements Function1 {
    public static final ConditionChangeHandler INSTANCE;

    public final void onChange(EAlertCondition it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    ConditionChangeHandler() {
        super(1);
    }

    static {
        ConditionChangeHandler instance = new ConditionChangeHandler();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        onChange((EAlertCondition) value);
        return Unit.INSTANCE;
    }
}
