/*
 * Declares the contract by which trading activity becomes event-log entries: each generate and
 * create method turns one source (positions, orders, alerts, account operations, margin calls,
 * product responses, risk warnings, business rejects and trade stops) into an entry. The default
 * methods need no implementation. Logging of exceptions and errors goes to ServerApi's error
 * logger, and warnings and debug text go to Android's Log. Rejects, position, order and exercise
 * notifications are passed to the matching generate or create method, and arbitrary events are
 * published on ServerApi's bus.
 */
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
public interface IEventManager extends Manager, com.lorrerel.profinanceapi.managers.logging.ErrorLogger {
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

    /** Reports an error of the connection threads to the library's logger. */
    default void log(String tag, Throwable error) {
        com.lorrerel.profinanceapi.ServerApi.getErrorLogger().log(tag, error);
    }

    /**
     * Both logException and logError go through log, so overriding log changes where both are
     * reported.
     */
    default void logException(String tag, Throwable error) {
        log(tag, error);
    }

    default void logError(String tag, Throwable error) {
        log(tag, error);
    }

    /**
     * Warnings and debug text bypass the library's error logger and go straight to Android's Log.
     */
    default void logWarning(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    default void logDebug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** A business reject the connection could not settle itself becomes an event. */
    default void handleReject(BusinessRejectMessage businessMessage) {
        createBusinessRejectEvent(businessMessage);
    }

    /** Hands a library event (position added, changed, removed...) to whoever listens on the bus. */
    default void fireEvent(Object event) {
        // With DefaultBusManager, only subscribers whose listen class matches the event's type
        // receive it.
        com.lorrerel.profinanceapi.ServerApi.INSTANCE.getBusManager().publish(event);
    }

    /** The position boxes' names of the request events. */
    default void notifyPosition(Position position, int positionAction) {
        generateRequestFromPosition(position, positionAction);
    }

    /**
     * Both orders and the action reach generateRequestFromOrder unchanged; the pairing of order
     * and order2 is left to the implementation.
     */
    default void notifyOrder(Order order, Order order2, int orderAction) {
        generateRequestFromOrder(order, order2, orderAction);
    }

    default void onExerciseStatusChanged(Position position, OptionExerciseStatus oldStatus) {
        generatePendingExerciseForPositionEvent(position, oldStatus);
    }
}
