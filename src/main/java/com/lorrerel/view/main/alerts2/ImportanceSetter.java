package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/enums/EAlertImportance;", "invoke"})
final class ImportanceSetter
  extends Lambda<Unit>
  implements Function1<EAlertImportance, Unit>
{
  public static final ImportanceSetter INSTANCE = new ImportanceSetter();
  
  ImportanceSetter()
  {
    super(1);
  }
  
  public final Unit invoke(EAlertImportance paramEAlertImportance)
  {
    AppSession.AccountSession.getAlertSettings().setImportance(paramEAlertImportance.getId());
    return Unit.INSTANCE;
  }
}
