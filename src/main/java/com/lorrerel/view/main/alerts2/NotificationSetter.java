package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.EAlertNotificationType;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u0012\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\n\u00a2\u0006\u0002\b\u0005"}, d2 = {"<anonymous>", "", "it", "", "Lcom/lorrerel/profinanceapi/models/enums/EAlertNotificationType;", "invoke"})
final class NotificationSetter
  extends Lambda<Unit>
  implements Function1<List<? extends EAlertNotificationType>, Unit>
{
  public static final NotificationSetter INSTANCE = new NotificationSetter();
  
  NotificationSetter()
  {
    super(1);
  }
  
  public final Unit invoke(List<? extends EAlertNotificationType> paramList)
  {
    AppSession.AccountSession.getAlertSettings().setNotificationTypes(EAlertNotificationType.Companion.toIds(paramList));
    return Unit.INSTANCE;
  }
}
