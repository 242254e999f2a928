package com.lorrerel.view.main.alerts2;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.models.enums.EAlertCondition;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u000e\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004"}, d2 = {"<anonymous>", "", "it", "Lcom/lorrerel/profinanceapi/models/enums/EAlertCondition;", "invoke"})
final class ConditionSetter
  extends Lambda<Unit>
  implements Function1<EAlertCondition, Unit>
{
  public static final ConditionSetter INSTANCE = new ConditionSetter();
  
  ConditionSetter()
  {
    super(1);
  }
  
  public final Unit invoke(EAlertCondition paramAlertCondition)
  {
    AppSession.AccountSession.getAlertSettings().setCondition(paramAlertCondition.getId());
    return Unit.INSTANCE;
  }
}
