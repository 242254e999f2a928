package com.lorrerel.profinanceapi.events;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.pfix.messages.BusinessRejectMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountOperationMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixMarginCallMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductSubscriptionManagementResponse;
import com.lorrerel.profinanceapi.pfix.messages.WarningRiskMessage;

import java.math.BigDecimal;

@Metadata(mv={1, 1, 15}, d1={"\0l\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\u0010\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0007H\u0016J\u0010\u0010\b\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\nH\u0016J\u0010\u0010\u000b\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\rH\u0016J\u0010\u0010\u000e\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u000fH\u0016J\u0018\u0010\u0010\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\u00122\u0006\u0010\u0013\u001a\u00020\u0014H\u0016J\u0018\u0010\u0015\u001a\u00020\u00042\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0019H\u0016J\u0010\u0010\u001a\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020\u001bH\u0016J\"\u0010\u001c\u001a\u00020\u00042\u0006\u0010\u0011\u001a\u00020\u00122\b\u0010\u001d\u001a\u0004\u0018\u00010\u00122\u0006\u0010\u001e\u001a\u00020\u001fH\u0016J\u0018\u0010 \u001a\u00020\u00042\u0006\u0010!\u001a\u00020\u00172\u0006\u0010\"\u001a\u00020\u001fH\u0016J\u0010\u0010#\u001a\u00020\u00042\u0006\u0010\f\u001a\u00020$H\u0016J \u0010%\u001a\u00020\u00042\u0006\u0010&\u001a\u00020'2\u0006\u0010(\u001a\u00020'2\u0006\u0010)\u001a\u00020\u001fH\u0016J\u0010\u0010*\u001a\u00020\u00042\u0006\u0010+\u001a\u00020'H\u0016\u00a8\u0006,"}, d2={"Lcom/lorrerel/profinanceapi/managers/event/EventManagerStub;", "Lcom/lorrerel/profinanceapi/managers/event/IEventManager;", "()V", "clearData", "", "createBusinessRejectEvent", "businessMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/BusinessRejectMessage;", "generateAlertEvent", "alert", "Lcom/lorrerel/profinanceapi/models/records/Alert;", "generateEventFromAccountOperation", "message", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAccountOperationMessage;", "generateEventFromMarginCallMessage", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixMarginCallMessage;", "generateEventFromOrder", "order", "Lcom/lorrerel/profinanceapi/models/records/Order;", "prevAmount", "Ljava/math/BigDecimal;", "generatePendingExerciseForPositionEvent", "positionWithNewStatus", "Lcom/lorrerel/profinanceapi/models/records/Position;", "oldStatus", "Lcom/lorrerel/profinanceapi/models/enums/EOptionExerciseStatus;", "generateProductEvent", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixProductSubscriptionManagementResponse;", "generateRequestFromOrder", "order2", "orderAction", "", "generateRequestFromPosition", "position", "positionAction", "generateRiskWarningEvent", "Lcom/lorrerel/profinanceapi/pfix/messages/WarningRiskMessage;", "generateTradeStopEvent", "user", "", "account", "stopReasonCode", "generateTradingCentralErrorEvent", "errorMessage", "ProfinanceApi_release"})
public final class EventManagerStub
  implements IEventManager
{
  @Override
  public void clearData() {}
  
  @Override
  public void generateRequestFromPosition(Position position, int positionAction)
  {
    Intrinsics.checkParameterIsNotNull(position, "position");
  }
  
  @Override
  public void generatePendingExerciseForPositionEvent(Position positionWithNewStatus, OptionExerciseStatus oldStatus)
  {
    Intrinsics.checkParameterIsNotNull(positionWithNewStatus, "positionWithNewStatus");
    Intrinsics.checkParameterIsNotNull(oldStatus, "oldStatus");
  }
  
  @Override
  public void generateAlertEvent(Alert alert)
  {
    Intrinsics.checkParameterIsNotNull(alert, "alert");
  }
  
  @Override
  public void generateRequestFromOrder(Order order, Order order2, int orderAction)
  {
    Intrinsics.checkParameterIsNotNull(order, "order");
  }
  
  @Override
  public void generateEventFromOrder(Order order, BigDecimal prevAmount)
  {
    Intrinsics.checkParameterIsNotNull(order, "order");
    Intrinsics.checkParameterIsNotNull(prevAmount, "prevAmount");
  }
  
  @Override
  public void generateEventFromAccountOperation(PFixAccountOperationMessage message)
  {
    Intrinsics.checkParameterIsNotNull(message, "message");
  }
  
  @Override
  public void generateEventFromMarginCallMessage(PFixMarginCallMessage message)
  {
    Intrinsics.checkParameterIsNotNull(message, "message");
  }
  
  @Override
  public void generateProductEvent(PFixProductSubscriptionManagementResponse message)
  {
    Intrinsics.checkParameterIsNotNull(message, "message");
  }
  
  @Override
  public void generateRiskWarningEvent(WarningRiskMessage message)
  {
    Intrinsics.checkParameterIsNotNull(message, "message");
  }
  
  @Override
  public void createBusinessRejectEvent(BusinessRejectMessage businessMessage)
  {
    Intrinsics.checkParameterIsNotNull(businessMessage, "businessMessage");
  }
  
  @Override
  public void generateTradeStopEvent(String user, String account, int stopReasonCode)
  {
    Intrinsics.checkParameterIsNotNull(user, "user");
    Intrinsics.checkParameterIsNotNull(account, "account");
  }
}
