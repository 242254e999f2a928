package com.lorrerel.view.main.alert;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\f\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001H\n\u00a2\u0006\u0002\b\u0003", d2 = {"<anonymous>", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertNotificationType;", "invoke"})
final class NotificationTypesProvider extends Lambda implements Function0 {
    public static final NotificationTypesProvider INSTANCE;

    public final List<EAlertNotificationType> provide() {
        return EAlertNotificationType.Companion.fromIds(AppSession.AccountSession.getAlertSettings().getNotificationTypes());
    }

    NotificationTypesProvider() {
        super(0);
    }

    static {
        NotificationTypesProvider instance = new NotificationTypesProvider();
        INSTANCE = instance;
    }

    @Override
    public Object invoke() {
        return this.provide();
    }
}
