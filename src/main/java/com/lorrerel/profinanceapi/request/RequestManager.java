/*
 * Turns caller parameters into protocol messages, built mostly through MessageFactory, and hands
 * them to the injected ConnectionManager. Most go on the trade channel through sendTradeMessage,
 * news and subscriptions go on the quote channel chosen by a route id, and logon, password and a
 * few callback requests go on a given connection or the client session's handler. The only shared
 * state is onRequestDoneMap: sendRequest puts a callback under the message's request id, and
 * checkRequestDone runs it and removes it when a message with that id comes back. Other requests
 * instead hand the request id to the caller at once, or return the message itself, so the caller
 * can match the reply.
 */
package com.lorrerel.profinanceapi.request;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.connection.ConnectionManager;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.enums.EAlertCommand;
import com.lorrerel.profinanceapi.models.enums.EExerciseStatus;
import com.lorrerel.profinanceapi.models.enums.EPortfolioStatisticsType;
import com.lorrerel.profinanceapi.models.enums.EProductRequestStatus;
import com.lorrerel.profinanceapi.models.enums.EProductRequestType;
import com.lorrerel.profinanceapi.models.enums.ETradingStrategySubscriptionStatus;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.ProductDocument;
import com.lorrerel.profinanceapi.models.records.QuoteHistoryParam;
import com.lorrerel.profinanceapi.messaging.MessageFactory;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.client.connection.ClientConnection;
import com.lorrerel.profinanceapi.cluster.ClientSession;
import com.lorrerel.profinanceapi.group.DocumentGroup;
import com.lorrerel.profinanceapi.pfix.messages.IdentifiedRequestMessage;
import com.lorrerel.profinanceapi.pfix.messages.Message;
import com.lorrerel.profinanceapi.pfix.messages.OrderMessage2;
import com.lorrerel.profinanceapi.pfix.messages.PFixAbstractMessage;
import com.lorrerel.profinanceapi.pfix.messages.PFixProductDocument;
import com.lorrerel.profinanceapi.pfix.messages.ProductSubscriptionMessage;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.SubscribeInstrumentMessage;
import com.lorrerel.profinanceapi.pfix.messages.TimeRangeMessage;
import com.lorrerel.profinanceapi.utils.SequenceCounter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Holds no connection of its own. Every send goes through the injected ConnectionManager, except
 * sendHelloRequest, which writes straight to the handler it is given. Two readiness checks consult
 * ServerApi's shared connection manager instead.
 */
public final class RequestManager {
    /**
     * Read only by sendQuoteHistoryRequest, for the current account and the route table.
     */
    private final RepositoryManager repositoryManager;
    private final ConnectionManager connectionManager;
    // Each callback stays until its reply comes.
    private HashMap<Integer, Function1<Integer, Unit>> onRequestDoneMap;

    public RequestManager(RepositoryManager repositoryManager, ConnectionManager connectionManager) {
        this.repositoryManager = repositoryManager;
        this.connectionManager = connectionManager;
        // Starts empty; only sendRequest adds entries and only checkRequestDone removes them.
        this.onRequestDoneMap = new HashMap<>();
    }

    // Default-argument bridge: bit 4 of the mask means instrumentID was omitted.
    public static void sendTradableInstrumentRequest$default(RequestManager requestManager, long tradableID, int routeID, Integer instrumentID, int mask, Object marker) {
        // Example: with mask 4, 4 & 4 is 4, so the placeholder becomes null before the real method
        // runs; with mask 0 the passed value is kept. The marker argument is never read.
        if ((mask & 4) != 0) {
            instrumentID = (Integer) null;
        }
        requestManager.sendTradableInstrumentRequest(tradableID, routeID, instrumentID);
    }

    // Default-argument bridge: bit 1 of the mask means assetID was omitted.
    public static void sendPortfolioModelRequestMessage$default(RequestManager requestManager, Integer assetID, int mask, Object marker) {
        // Example: mask 1 gives 1 & 1 = 1, so assetID becomes null; mask 2 gives 2 & 1 = 0, so the
        // passed value is kept.
        if ((mask & 1) != 0) {
            assetID = (Integer) null;
        }
        requestManager.sendPortfolioModelRequestMessage(assetID);
    }

    /**
     * The callback is stored before the message goes out, so it is already in place when
     * checkRequestDone sees the reply. A null onDone stores nothing, and the reply is then
     * consumed without a call. A second request with the same id replaces the earlier callback,
     * because HashMap.put overwrites.
     */
    private final void sendRequest(PFixAbstractMessage message, Function1<? super Integer, Unit> onDone) {
        if (onDone != null) {
            this.onRequestDoneMap.put(message.getRequestId(), (Function1<Integer, Unit>) onDone);
        }
        this.connectionManager.sendTradeMessage(message);
    }

    /**
     * Returns the built message so the caller can read its request id and match the reply; no
     * callback is registered.
     */
    public final PFixAbstractMessage sendByIdRequest(long messageId) {
        PFixAbstractMessage message = MessageFactory.Companion.createByIdMessage(messageId);
        this.connectionManager.sendTradeMessage(message);
        return message;
    }

    public final void sendEmptyRequest() {
        PFixAbstractMessage message = MessageFactory.Companion.createEmptyMessage();
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendByTypeRequest(byte messageId) {
        PFixAbstractMessage message = MessageFactory.Companion.createByTypeMessage(messageId);
        // This request and sendCallbackRequestById go to the client session's handler through
        // sendMessage rather than through sendTradeMessage.
        PFixDataClientHandler clientConnection = this.connectionManager.getClientSession().getHandler();

        this.connectionManager.sendMessage(message, clientConnection);
    }

    public final void sendAccountOperationRequestMessage(int accountId, int assetID, BigDecimal withdrawalValue, String basis, boolean isMultiasset) {
        PFixAbstractMessage message = MessageFactory.Companion.createAccountOperationMessage(accountId, assetID, withdrawalValue, basis, isMultiasset);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendTimeRangeRequest(int requestId, long start, long end) {
        TimeRangeMessage message = new TimeRangeMessage();
        message.setRequestId(requestId);
        message.setStart(start);
        message.setEnd(end);
        // Passes no callback, so the reply can be matched only by the id the caller chose here.
        sendRequest( message, (Function1<? super Integer, Unit>) null);
    }

    public final void sendCallbackRequestById(int callbackType, long callbackId, Function1<? super Integer, Unit> requestId) {
        PFixAbstractMessage message = MessageFactory.Companion.createCallbackMessageById(callbackType, callbackId);
        // The id is handed to the callback at once, before sending, rather than on reply, and
        // nothing is stored in onRequestDoneMap. The callback is invoked directly, so it must not
        // be null.
        requestId.invoke(message.getRequestId());
        PFixDataClientHandler clientConnection = this.connectionManager.getClientSession().getHandler();

        this.connectionManager.sendMessage(message, clientConnection);
    }

    /** Asks for a snapshot of a symbol's quote; the caller gets the request id first, to match the reply (84) by. */
    public final void requestSnapshot(int routeId, int instrumentId, Function1<? super Integer, Unit> onRequestId) {
        PFixAbstractMessage message = MessageFactory.Companion.createSnapshotMessage(routeId, instrumentId);
        // The id reaches the caller before the message is sent, so the caller already holds it by
        // the time any reply can be handled.
        onRequestId.invoke(message.getRequestId());
        this.connectionManager.sendTradeMessage(message);
    }

    /** Sends the position's stop loss and take profit to the server. */
    public final void sendPositionModifyRequest(Position position) {
        this.connectionManager.sendTradeMessage(MessageFactory.Companion.createPositionModifyMessage(position));
    }

    public final void sendCallbackRequest(int callbackType, Function1<? super Integer, Unit> onDone) {
        IdentifiedRequestMessage message = new IdentifiedRequestMessage();
        message.setCallbackType(callbackType);
        // Registers onDone so that checkRequestDone runs it when a reply with this message's
        // request id arrives.
        sendRequest(message, onDone);
    }

    /**
     * Documents become DocumentGroup entries in list order and are added in that same order. An
     * empty list sends a subscription with no documents.
     */
    // The product box's requests.
    /** Subscribes to, unsubscribes from or cancels the request about a product (the action's name is the request type's). */
    public final void sendProductRequest(int productId, EProductRequestStatus action, List<ProductDocument> documents, Function1<? super Integer, Unit> onDone) {
        // The status is mapped by constant name: a status named X becomes EProductRequestType.X.
        // valueOf throws IllegalArgumentException if the type enum has no constant of that name.
        sendProductSubscriptionRequest(productId, EProductRequestType.valueOf(action.name()), documents, onDone);
    }

    /** The user's product requests between two times, answered under the request id. */
    public final void sendHistoryRequest(int requestId, long start, long end) {
        sendTimeRangeRequest(requestId, start, end);
    }

    /** Asks for a product's documents: a callback request by the product's id for the documents message (127). */
    public final void sendDocumentRequest(int productId, Function1<? super Integer, Unit> onDone) {
        // The product id widens to the long callback id, and the type code comes from a fresh
        // PFixProductDocument. A null onDone is replaced by a no-op, because
        // sendCallbackRequestById invokes its callback unconditionally.
        sendCallbackRequestById(new PFixProductDocument().getCode(), productId, onDone != null ? onDone : (Function1<Integer, Unit>) requestId -> Unit.INSTANCE);
    }

    public final void sendProductSubscriptionRequest(int subscriptionId, EProductRequestType productRequestType, List<ProductDocument> documents, Function1<? super Integer, Unit> onDone) {
        ProductSubscriptionMessage message = new ProductSubscriptionMessage();
        message.setSubscriptionId(subscriptionId);
        message.setRequestType(productRequestType);
        Iterable<ProductDocument> documentIterable = documents;
        // collectionSizeOrDefault returns the list's own size here, since a List is a Collection;
        // the 10 applies only to iterables that are not collections. Each group copies only the
        // document id, content and name.
        Collection<DocumentGroup> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(documentIterable, 10));
        for (ProductDocument document : documentIterable) {
            DocumentGroup group = new DocumentGroup();
            group.setDocumentId(document.getDocumentId());
            group.setDocumentContent(document.getDocumentContent());
            group.setName(document.getName());
            groups.add(group);
        }
        // Groups are added in a second pass, in the order they were built. The cast holds because
        // groups was created as an ArrayList.
        for (DocumentGroup documentGroup : (List<DocumentGroup>) groups) {
            message.addDocument(documentGroup);
        }
        sendRequest(message, onDone);
    }

    /**
     * The caller's requestId is handed to the factory, and no callback is stored here.
     */
    public final void sendPortfolioStatisticsRequest(int requestId, Account account, EPortfolioStatisticsType type, Long startTime, Long endTime, Long time, Integer depth) {
        PFixAbstractMessage message = MessageFactory.Companion.createPortfolioStatisticsMessage(requestId, account, type, startTime, endTime, time, depth);

        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendTextMessage(int type, String body, int senderId, int targetId, int groupID, long time) {
        PFixAbstractMessage message = MessageFactory.Companion.createTextMessage(type, body, senderId, targetId, groupID, time);

        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendNewsRequest(int state, int[] routes, Long start, Long end) {
        PFixAbstractMessage message = MessageFactory.Companion.createNewsMessage(state, routes, start, end);
        // The quote channel is chosen by the first route only. ArraysKt.first throws
        // NoSuchElementException on an empty array, so nothing is sent in that case.
        this.connectionManager.sendQuoteMessage(message, ArraysKt.first(routes));
    }

    public final void sendTradableInstrumentRequest(long tradableID, int routeID, Integer instrumentID) {
        // Readiness is checked on ServerApi's shared connection manager, not on the injected one.
        // When it reports not connected, the request is dropped without an exception or a retry.
        if (ServerApi.Companion.getConnectionManager().isConnected()) {
            PFixAbstractMessage message = MessageFactory.Companion.createTradableInstrumentMessage(tradableID, routeID, instrumentID);
            this.connectionManager.sendTradeMessage(message);
        }
    }

    public final void sendSubscriptionStrategyMessageRequest(long systemID, ETradingStrategySubscriptionStatus subscriptionStatus) {
        PFixAbstractMessage message = MessageFactory.Companion.createSubscriptionStrategyMessage(systemID, subscriptionStatus);

        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendControlCommandAlertMessage(long alertID, EAlertCommand alertCommand) {
        PFixAbstractMessage message = MessageFactory.Companion.createControlCommandAlertMessage(alertID, alertCommand);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendBrokerResponseCaseMessage(long messageId, String answer) {
        PFixAbstractMessage message = MessageFactory.Companion.createBrokerResponseCaseMessage(messageId, answer);

        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendPositionRequest(Position position) {
        PFixAbstractMessage message = MessageFactory.Companion.createPositionMessage(position);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendExerciseRequestMessage(Position position, EExerciseStatus exerciseStatus) {
        PFixAbstractMessage message = MessageFactory.Companion.createExerciseMessage(position, exerciseStatus);
        this.connectionManager.sendTradeMessage(message);
    }

    /** The trading API's names of the position and order requests, as the position box sends them. */
    public final void modifyPosition(Position position) {
        sendPositionModifyRequest(position);
    }

    public final void changeExerciseStatus(Position position, EExerciseStatus exerciseStatus) {
        sendExerciseRequestMessage(position, exerciseStatus);
    }

    public final void placeOrder(Order order) {
        sendOrderMessage(order);
    }

    /**
     * Synchronized on this RequestManager, so concurrent history requests are built and sent one
     * at a time; no other method here is synchronized.
     */
    public final synchronized void sendQuoteHistoryRequest(QuoteHistoryParam quoteHistoryParam, boolean inQuoteNode) {
        // Example: a route key with id 5 whose RouteMessage has routeID 7 is sent on route 7 if
        // the route table also holds 7, and on route 5 otherwise. A key with no entry in the table
        // keeps 5.
        int routeId = quoteHistoryParam.getRouteKey().getId();
        Account currentAccount = this.repositoryManager.getDataCache().getCurrentAccount();
        // Without a current account nothing is sent, and the caller is not told.
        if (currentAccount != null) {
            RouteMessage routeMessage = this.repositoryManager.getDataCache().getRoutes().get(quoteHistoryParam.getRouteKey().getId());
            if (routeMessage != null) {
                if (this.repositoryManager.getDataCache().getRoutes().get(routeMessage.getRouteID()) != null) {
                    routeId = routeMessage.getRouteID();
                }
            }
            // The access token is read at send time, so the request carries whatever token the
            // connection manager holds at that moment.
            PFixAbstractMessage message = MessageFactory.Companion.createQuoteHistoryMessage(quoteHistoryParam, currentAccount, routeId, this.connectionManager.getToken().getAccessToken());
            // In or outside the quote node the request goes on the session, whose connection
            // serves every route (QuoteHistoryManager's own node connection waits for the node
            // registry).
            this.connectionManager.sendQuoteMessage(message, routeId);
        }
    }

    public final void sendCreateAlertMessage(Alert alert) {
        PFixAbstractMessage message = MessageFactory.Companion.createAlertMessage(alert);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendCheckMarginRequestMessage(Order order) {
        PFixAbstractMessage message = MessageFactory.Companion.createCheckMarginMessage(order);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendOrderModifyRequest(Order order, int panelId) {
        PFixAbstractMessage message = MessageFactory.Companion.createOrderModifyMessage(order, panelId);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendHelloRequest(PFixDataClientHandler handler) {
        // Bypasses ConnectionManager and writes to the given handler directly. Each hello takes
        // the next value of the shared SequenceCounter.
        handler.send(MessageFactory.Companion.createHelloMessage(SequenceCounter.nextValue()));
    }

    /** The signed-in user's logon, with the second factor's code when the server asked for one, on the given connection. */
    public final void sendLogonRequest(ClientConnection connection) {
        // Login, password, external account and verification code are all read from the connection
        // manager at call time, so they must be set there before this runs.
        PFixAbstractMessage message = MessageFactory.Companion.createLogonMessage(this.connectionManager.getCurrentLogin(), this.connectionManager.getPassword(),
                this.connectionManager.getExternalAccount(), this.connectionManager.getVerificationCode());
        this.connectionManager.sendMessage(message, connection);
    }

    public final void sendPasswordChangeRequest$ProfinanceApi_release(ClientConnection node, int userId, String oldPassword, String newPassword, String verificationPassword, int uniqCode) {
        PFixAbstractMessage message = MessageFactory.Companion.createPasswordChangeMessage(userId, oldPassword, newPassword, verificationPassword, uniqCode);
        // Sent on the node the caller passes in, not on the trade channel.
        this.connectionManager.sendMessage(message, node);
    }

    public final void sendTradingPasswordChangeRequest$ProfinanceApi_release(ClientConnection node, String oldPassword, String newPassword) {
        PFixAbstractMessage message = MessageFactory.Companion.createTradingPasswordChangeMessage(oldPassword, newPassword);

        // Like the password change, this goes on the caller's node rather than the trade channel.
        this.connectionManager.sendMessage(message, node);
    }

    /** Sends a subscribe request with the given action (0 subscribe, 1 unsubscribe). */
    public final void send(SubscribeInstrumentMessage message, byte subscriptionAction) {
        // Only delegates; the action byte is applied to the message in
        // sendSubscribeInstrumentMessage.
        sendSubscribeInstrumentMessage(message, subscriptionAction);
    }

    public final void sendSubscribeInstrumentMessage(SubscribeInstrumentMessage message, byte subscriptionAction) {
        // Sets the action on the caller's own message object, so the caller sees the change, and
        // then routes by the first subscription's route id. An empty subscription list makes
        // CollectionsKt.first throw NoSuchElementException before anything is sent.
        message.setSubscriptionAction(subscriptionAction);
        this.connectionManager.sendQuoteMessage(message, CollectionsKt.first(message.getSubscriptions()).getRouteId());
    }

    public final void checkRequestDone(Message message) {
        PFixAbstractMessage pfixMessage;

        // Incoming messages that are not a PFixAbstractMessage are ignored.
        if (message instanceof PFixAbstractMessage) {
            pfixMessage = (PFixAbstractMessage) message;
        } else {
            pfixMessage = null;
        }
        if (pfixMessage != null) {
            // Looked up by the reply's request id; if no callback was stored, the reply passes
            // without any call.
            Function1<Integer, Unit> onDone = this.onRequestDoneMap.get(pfixMessage.getRequestId());
            if (onDone != null) {
                onDone.invoke(pfixMessage.getRequestId());
            }
            // The entry is removed after the callback runs, and also when none was stored, so each
            // callback fires at most once. If the callback throws, the removal is skipped and the
            // entry stays.
            this.onRequestDoneMap.remove(Integer.valueOf(pfixMessage.getRequestId()));
        }
    }

    public final void sendPortfolioModelRequestMessage(Integer assetID) {
        PFixAbstractMessage message = MessageFactory.Companion.createPortfolioModelMessage(assetID);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendInstrumentRequest$ProfinanceApi_release(Integer instrumentID, int routeId) {
        // Same readiness check as sendTradableInstrumentRequest: nothing is sent while ServerApi's
        // connection manager reports not connected.
        if (ServerApi.Companion.getConnectionManager().isConnected()) {
            PFixAbstractMessage message = MessageFactory.Companion.createInstrumentMessage(instrumentID, routeId);
            this.connectionManager.sendTradeMessage(message);
        }
    }

    public final void sendInstrumentListRequest$ProfinanceApi_release(String marketName, ArrayList<Integer> instrumentTypeList, ArrayList<String> exchangeList, int limit, String assetName) {
        // The fourth factory argument is fixed at false, and the localization is read from the
        // current server settings at call time.
        PFixAbstractMessage message = MessageFactory.Companion.createInstrumentListMessage(marketName, instrumentTypeList, exchangeList, false, ServerApi.Companion.getSettingManager().getCurrentServerLocalization(), limit, assetName);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendReportGroupRequestMessage$ProfinanceApi_release(String fieldReportID, String reportName, int reportType, int reportGroup, String acc, String userID, String assetId, String locolizationKey) {
        PFixAbstractMessage message = MessageFactory.Companion.createReportGroupMessage(fieldReportID, reportName, reportType, reportGroup, acc, userID, assetId, locolizationKey);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendInformationMessage(String msgType, String[] content, long timeStamp) {
        PFixAbstractMessage message = MessageFactory.Companion.createInformationMessage(msgType, content, timeStamp);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendNewsSubscribeRequest$ProfinanceApi_release(int[] routes, byte subscribeAction) {
        PFixAbstractMessage message = MessageFactory.Companion.createNewsSubscribeMessage(routes, subscribeAction);
        // As in sendNewsRequest, the first route picks the quote channel, and an empty array
        // throws before anything is sent.
        this.connectionManager.sendQuoteMessage(message, ArraysKt.first(routes));
    }

    public final void sendTradePasswordRequest$ProfinanceApi_release(String password, long cryptoType) {
        // The third factory argument comes from the setting manager's extResource, read at call
        // time.
        PFixAbstractMessage message = MessageFactory.Companion.createTradePasswordMessage(password, cryptoType, ServerApi.Companion.getSettingManager().extResource());
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendReplaceAlertMessage$ProfinanceApi_release(Alert alert) {
        PFixAbstractMessage message = MessageFactory.Companion.createReplaceAlertMessage(alert);
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendOneTimePasswordRequest$ProfinanceApi_release() {
        PFixAbstractMessage message = MessageFactory.Companion.createOneTimePasswordMessage();
        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendOrderMessage(Order order) {
        PFixAbstractMessage message = MessageFactory.Companion.createOrderMessage(order);

        this.connectionManager.sendTradeMessage(message);
    }

    public final void sendOrderCancelRequest(Order order) {
        PFixAbstractMessage message = MessageFactory.Companion.createOrderCancelMessage(order);

        this.connectionManager.sendTradeMessage(message);
    }
}
