package com.lorrerel.profinanceapi.events;

import com.lorrerel.profinanceapi.managers.Manager;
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

/** Turns trading happenings into the app's event log entries. */
public interface IEventManager extends Manager {
    void clearData();

    void generateRequestFromPosition(Position position, int positionAction);

    void generatePendingExerciseForPositionEvent(Position positionWithNewStatus, OptionExerciseStatus oldStatus);

    void generateAlertEvent(Alert alert);

    void generateRequestFromOrder(Order order, Order order2, int orderAction);

    void generateEventFromOrder(Order order, BigDecimal prevAmount);

    void generateEventFromAccountOperation(PFixAccountOperationMessage message);

    void generateEventFromMarginCallMessage(PFixMarginCallMessage message);

    void generateProductEvent(PFixProductSubscriptionManagementResponse message);

    void generateRiskWarningEvent(WarningRiskMessage message);

    void createBusinessRejectEvent(BusinessRejectMessage businessMessage);

    void generateTradeStopEvent(String user, String account, int stopReasonCode);
}
