package com.lorrerel.core.services.notification;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import com.lorrerel.utils.enums.NotificationDestination;
import com.lorrerel.utils.enums.NotificationExtra;
import com.lorrerel.view.main.MainRouter;

import java.io.Serializable;

@Metadata(mv = {1, 1, 15}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0002J\u000e\u0010\t\u001a\u00020\u00062\u0006\u0010\n\u001a\u00020\u000bR\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\f", d2 = {"Lcom/lorrerel/core/services/notification/NotificationPresenter;", "", "router", "Lcom/lorrerel/view/main/MainRouter;", "(Lcom/lorrerel/view/main/MainRouter;)V", "notificationDealTicketOpen", "", "id", "", "onNewIntent", "intent", "Landroid/content/Intent;", "app_ColmexRelease"})
public final class NotificationPresenter {
    private final MainRouter router;

    private final void notificationDealTicketOpen(int id) {
        MainRouter.openDealTicket$default(this.router, id, false, 2, null);
    }

    public NotificationPresenter(MainRouter mainRouter) {
        Intrinsics.checkParameterIsNotNull(mainRouter, "router");
        this.router = mainRouter;
    }

    public final void onNewIntent(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        Serializable serializableExtra = intent.getSerializableExtra(NotificationExtra.NOTIFICATION_DESTINATION.getKey());
        if (!(serializableExtra instanceof NotificationDestination)) {
            serializableExtra = null;
        }
        NotificationDestination notificationDestination = (NotificationDestination) serializableExtra;
        if (notificationDestination != null) {
            switch (notificationDestination) {
                case DEAL_TICKET_OPEN:
                    notificationDealTicketOpen(intent.getIntExtra(NotificationExtra.NOTIFICATION_ID.getKey(), 0));
                    return;
                default:
                    return;
            }
        }
    }
}
