package com.lorrerel.view.main.alert;

import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\n\u00a2\u0006\u0002\b\u0005", d2 = {"<anonymous>", "", "it", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertNotificationType;", "invoke"})
final class NotificationTypesChangeHandler extends Lambda implements Function1 {
    public static final NotificationTypesChangeHandler INSTANCE;

    public final void onChange(List<? extends EAlertNotificationType> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    NotificationTypesChangeHandler() {
        super(1);
    }

    static {
        NotificationTypesChangeHandler instance = new NotificationTypesChangeHandler();
        INSTANCE = instance;
    }

    @Override
    public Object invoke(Object value) {
        onChange((List) value);
        return Unit.INSTANCE;
    }
}
