package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.managers.repository.RepositoryManager;
import com.lorrerel.profinanceapi.models.enums.CorporateActionType;
import com.lorrerel.profinanceapi.models.enums.EExerciseStatus;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.enums.OptionExerciseStatus;
import com.lorrerel.profinanceapi.events2.ESoundEvent;
import com.lorrerel.profinanceapi.events2.OrderActionInnerRefuseEvent;
import com.lorrerel.profinanceapi.events2.PositionAddEvent;
import com.lorrerel.profinanceapi.events2.PositionChangeEvent;
import com.lorrerel.profinanceapi.events2.PositionRemoveEvent;
import com.lorrerel.profinanceapi.models.keys.PositionBalanceID;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.PositionBalance;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.client.PFixDataClientHandler;
import com.lorrerel.profinanceapi.pfix.messages.BaseMessage;
import com.lorrerel.profinanceapi.pfix.messages.PositionMessage;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.profinanceapi.utils.ObjectUtils;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000n\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\n\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\t\u0018\u00002\u00020\u0001B\u0007\b\u0000\u00a2\u0006\u0002\u0010\u0002J\u0015\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0000\u00a2\u0006\u0002\b\fJ\u0016\u0010\r\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\u000e\u001a\u00020\u000fJ\u0016\u0010\u0010\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\u0011\u001a\u00020\u0012J\u0015\u0010\u0013\u001a\u00020\t2\u0006\u0010\u0014\u001a\u00020\u0015H\u0000\u00a2\u0006\u0002\b\u0016J\u001d\u0010\u0017\u001a\u00020\u00182\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010\u0011\u001a\u00020\u0012H\u0000\u00a2\u0006\u0002\b\u0019J\u0018\u0010\u001a\u001a\u00020\u001b2\u0006\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\u001fH\u0002J\u000e\u0010 \u001a\u00020\t2\u0006\u0010!\u001a\u00020\u000bJ\u001d\u0010\"\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010#\u001a\u00020\u000bH\u0000\u00a2\u0006\u0002\b$J\u0018\u0010%\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010#\u001a\u00020\u000bH\u0002J\u001d\u0010&\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000b2\u0006\u0010#\u001a\u00020\u000bH\u0000\u00a2\u0006\u0002\b'J\u001d\u0010(\u001a\u00020\t2\u0006\u0010)\u001a\u00020*2\u0006\u0010+\u001a\u00020\u0007H\u0000\u00a2\u0006\u0002\b,J\u0018\u0010-\u001a\u00020\t2\u0006\u0010.\u001a\u00020\u00072\u0006\u0010/\u001a\u000200H\u0002J\r\u00101\u001a\u00020\tH\u0000\u00a2\u0006\u0002\b2J\r\u00103\u001a\u00020\tH\u0000\u00a2\u0006\u0002\b4J\u0012\u00105\u001a\u0004\u0018\u00010\u000b2\u0006\u00106\u001a\u00020\u0015H\u0002J\u0010\u00107\u001a\u00020\t2\u0006\u00108\u001a\u00020\u0007H\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u000e\u00a2\u0006\u0002\n\u0000R\u0014\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00070\u0006X\u0082\u000e\u00a2\u0006\u0002\n\u0000\u00a8\u00069"}, d2 = {"Lcom/lorrerel/profinanceapi/models/boxes/PositionBox;", "", "()V", "repositoryManager", "Lcom/lorrerel/profinanceapi/managers/repository/RepositoryManager;", "tempPositions", "Ljava/util/ArrayList;", "Lcom/lorrerel/profinanceapi/pfix/messages/PositionMessage;", "addPositionToPositionBalance", "", "position", "Lcom/lorrerel/profinanceapi/models/records/Position;", "addPositionToPositionBalance$ProfinanceApi_release", "changeExerciseStatus", "exerciseStatus", "Lcom/lorrerel/profinanceapi/models/enums/EExerciseStatus;", "closePosition", "amount", "Ljava/math/BigDecimal;", "closePositionMessageProcessing", "positionID", "", "closePositionMessageProcessing$ProfinanceApi_release", "createClosePositionOrder", "Lcom/lorrerel/profinanceapi/models/records/Order;", "createClosePositionOrder$ProfinanceApi_release", "getPositionBalanceID", "Lcom/lorrerel/profinanceapi/models/keys/PositionBalanceID;", "realQK", "Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "tradingMode", "Lcom/lorrerel/profinanceapi/models/enums/EProductType;", "modifyPosition", "newPosition", "modifySL", "modifyingPosition", "modifySL$ProfinanceApi_release", "modifySLTP", "modifyTP", "modifyTP$ProfinanceApi_release", "positionMessageProcessing", "dataHandler", "Lcom/lorrerel/profinanceapi/pfix/client/PFixDataClientHandler;", "message", "positionMessageProcessing$ProfinanceApi_release", "processPosition", "positionMessage", "isUpdate", "", "processTempPositions", "processTempPositions$ProfinanceApi_release", "recalculatePositionBalances", "recalculatePositionBalances$ProfinanceApi_release", "removePosition", "positionId", "saveTempPosition", "positionMessage", "ProfinanceApi_release"})
public final class PositionBox {
    private RepositoryManager repositoryManager = ServerApi.Companion.getRepositoryManager();
    private ArrayList<PositionMessage> tempPositions = new ArrayList<>();

    private final PositionBalanceID createPositionKey(SymbolID symbolID, ProductType productType) {
        long tradableID = symbolID.getTradableID();
        return new PositionBalanceID(tradableID, productType);
    }

    private final void saveTempPosition(PositionMessage positionMessage) {
        this.tempPositions.add(positionMessage);
    }

    private final void processPosition(PositionMessage positionMessage, boolean isUpdate) {
        Position position;
        DataCache dataCache = this.repositoryManager.getDataCache();
        Account account = dataCache.getAccounts().get(positionMessage.getAccountId());
        if (account == null) {
            return;
        }
        SymbolID symbolID = positionMessage.getSymbolID();
        if (symbolID == null) {
            return;
        }
        SymbolInfo symbolInfo = dataCache.getSymbolMap().get(symbolID);
        if (symbolInfo == null) {
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(symbolInfo, "dataCache.symbolMap[symbolID] ?: return");
        // Rebind not yet activated orders that point at this position
        for (Order it : dataCache.getOrders().values()) {
            if (!it.isActivated() && it.getBoundPositionId() == positionMessage.getPositionId()) {
                it.setPositionId(positionMessage.getPositionId());
            }
        }
        if (Intrinsics.areEqual(positionMessage.getQuantity(), 0.0d)) {
            closePositionMessageProcessing$ProfinanceApi_release(positionMessage.getPositionId());
            return;
        }
        boolean isAdd = false;
        if (positionMessage.getParentPositionId() != -1 && positionMessage.getParentPositionId() != positionMessage.getPositionId()) {
            if (dataCache.getPositionsDictionary().get(Long.valueOf(positionMessage.getParentPositionId())) == null) {
                isAdd = true;
                Position parentPosition = new Position(symbolID);
                dataCache.getPositionsDictionary().put(Long.valueOf(positionMessage.getParentPositionId()), parentPosition);
                SymbolID symbolID2 = positionMessage.getSymbolID();
                if (symbolID2 != null) {
                    // Subscriptions use the default value of their third argument
                    SubscribeBox.subscribeLevel1$default(this.repositoryManager.getSubscribeBox(), symbolID2, parentPosition, null, 4, null);
                    SubscribeBox.subscribeLevel2$default(this.repositoryManager.getSubscribeBox(), symbolID2, parentPosition, null, 4, null);
                }
            }
            Position existingSubPosition = dataCache.getSubPositionsDictionary().get(Long.valueOf(positionMessage.getPositionId()));
            position = existingSubPosition != null ? existingSubPosition : new Position(symbolID);
            if (existingSubPosition == null) {
                isAdd = true;
                dataCache.getSubPositionsDictionary().put(Long.valueOf(positionMessage.getPositionId()), position);
                Position parentPosition2 = dataCache.getPositionsDictionary().get(Long.valueOf(positionMessage.getParentPositionId()));
                if (parentPosition2 != null) {
                    HashMap<Long, Position> subPositions = parentPosition2.getSubPositions();
                    if (subPositions != null) {
                        subPositions.put(Long.valueOf(positionMessage.getPositionId()), position);
                    }
                }
            }
        } else {
            Position existingPosition = dataCache.getPositionsDictionary().get(Long.valueOf(positionMessage.getPositionId()));
            position = existingPosition != null ? existingPosition : new Position(symbolID);
            if (existingPosition == null) {
                isAdd = true;
                dataCache.getPositionsDictionary().put(Long.valueOf(positionMessage.getPositionId()), position);
                SymbolID symbolID3 = positionMessage.getSymbolID();
                if (symbolID3 != null) {
                    SubscribeBox.subscribeLevel1$default(this.repositoryManager.getSubscribeBox(), symbolID3, position, null, 4, null);
                    SubscribeBox.subscribeLevel2$default(this.repositoryManager.getSubscribeBox(), symbolID3, position, null, 4, null);
                }
            }
        }
        Position position2 = position;
        Long stopLossOrderId = positionMessage.getStopLossOrderId();
        position2.setStopLossOrderId(stopLossOrderId != null ? stopLossOrderId.longValue() : position2.getStopLossOrderId());
        position2.setStopLossOrder(dataCache.getOrders().get(Long.valueOf(position2.getStopLossOrderId())));
        Long takeProfitOrderId = positionMessage.getTakeProfitOrderId();
        position2.setTakeProfitOrderId(takeProfitOrderId != null ? takeProfitOrderId.longValue() : position2.getTakeProfitOrderId());
        position2.setTakeProfitOrder(dataCache.getOrders().get(Long.valueOf(position2.getTakeProfitOrderId())));
        position2.setSourceMessage((BaseMessage) positionMessage);
        position2.setPositionId(positionMessage.getPositionId());
        // A sub-position that moved to another parent is re-linked
        if (position2.isSubPosition() && position2.getParentPositionId() != positionMessage.getParentPositionId()) {
            Position parentPosition3 = dataCache.getPositionsDictionary().get(position2.getParentPositionId());
            if (parentPosition3 != null) {
                HashMap<Long, Position> subPositions2 = parentPosition3.getSubPositions();
                if (subPositions2 != null) {
                    subPositions2.remove(Long.valueOf(position2.getPositionId()));
                }
            }
            Position parentPosition4 = dataCache.getPositionsDictionary().get(Long.valueOf(positionMessage.getParentPositionId()));
            if (parentPosition4 != null) {
                HashMap<Long, Position> subPositions3 = parentPosition4.getSubPositions();
                if (subPositions3 != null) {
                    subPositions3.put(Long.valueOf(position2.getPositionId()), position2);
                }
            }
        }
        position2.setParentPositionId(positionMessage.getParentPositionId());
        position2.setAccount(account);
        Double accruedInterest = positionMessage.getAccruedInterest();
        position2.setAccruedInterest(accruedInterest != null ? accruedInterest.doubleValue() : position2.getAccruedInterest());
        Double closePrice = positionMessage.getClosePrice();
        position2.setClosePrice(closePrice != null ? closePrice.doubleValue() : position2.getClosePrice());
        BigDecimal closePriceDecimal = DoubleUtils.toBigDecimal(position2.getClosePrice());
        position2.setClosePriceDecimal(closePriceDecimal != null ? closePriceDecimal : position2.getClosePriceDecimal());
        Double swaps = positionMessage.getSwaps();
        position2.setSwaps(swaps != null ? swaps.doubleValue() : position2.getSwaps());
        position2.setSymbolInfo(symbolInfo);
        Double commission = positionMessage.getCommission();
        position2.setCommission(commission != null ? commission.doubleValue() : position2.getCommission());
        Double margin = positionMessage.getInitMargin();
        position2.setHoldMargin(margin != null ? margin.doubleValue() : position2.getHoldMargin());
        Double openPrice = positionMessage.getOpenPrice();
        position2.setOpenPrice(openPrice != null ? openPrice.doubleValue() : position2.getOpenPrice());
        Long openTime = positionMessage.getOpenTime();
        position2.setOpenTime(openTime != null ? openTime.longValue() : position2.getOpenTime());
        CorporateActionType corporateActionType = positionMessage.getCorporateActionType();
        position2.setCorporateActionType(corporateActionType != null ? corporateActionType : position2.getCorporateActionType());
        if (isUpdate) {
            OptionExerciseStatus previousExerciseStatus = position2.getExerciseStatus();
            position2.setExerciseStatus(positionMessage.getExerciseStatus());
            ServerApi.Companion.getNotificationManager().onExerciseStatusChanged(position2, previousExerciseStatus);
        }
        position2.setExerciseStatus(positionMessage.getExerciseStatus());
        if (position2.isValid()) {
            addPositionToPositionBalance$ProfinanceApi_release(position2);
        }
        if (isAdd) {
            ServerApi.Companion.getEventManager().fireEvent(new PositionAddEvent(position2));
        }
        ServerApi.Companion.getEventManager().fireEvent(new PositionChangeEvent(position2));
    }

    private final Position removePosition(long positionId) {
        DataCache dataCache = this.repositoryManager.getDataCache();
        Ref.ObjectRef targetPosition = new Ref.ObjectRef();
        targetPosition.element = dataCache.getPositionsDictionary().remove(Long.valueOf(positionId));
        if (((Position) targetPosition.element) == null) {
            Position subPosition = dataCache.getSubPositionsDictionary().remove(Long.valueOf(positionId));
            if (subPosition == null) {
                return null;
            }
            targetPosition.element = subPosition;
            Position parentPosition = dataCache.getPositionsDictionary().get(Long.valueOf(((Position) targetPosition.element).getParentPositionId()));
            if (parentPosition == null) {
                return null;
            }
            Intrinsics.checkExpressionValueIsNotNull(parentPosition, "dataCache.positionsDicti\u2026ositionID] ?: return null");
            if (parentPosition.getSubPositions().remove(Long.valueOf(positionId)) == null) {
                return null;
            }
        } else {
            Collection values = dataCache.getSubPositionsDictionary().values();
            Intrinsics.checkExpressionValueIsNotNull(values, "dataCache.subPositionsDictionary.values");
            CollectionsKt.removeAll(values, new PositionIdMatcher(targetPosition));
        }
        PositionBalanceID positionBalance = createPositionKey(((Position) targetPosition.element).getSymbolID(), ((Position) targetPosition.element).getProductType());
        PositionBalance it = dataCache.getPositionBalances().get(positionBalance);
        if (it != null && it.removePosition(Long.valueOf(positionId))) {
            dataCache.getPositionBalances().remove(positionBalance);
        }
        return (Position) targetPosition.element;
    }

    private final void synchronizePositions(Position newPosition, Position existingPosition) {
        newPosition.updateSLTPOrders();
        modifySL$ProfinanceApi_release(newPosition, existingPosition);
        modifyTP$ProfinanceApi_release(newPosition, existingPosition);
    }

    public final void processTempPositions$ProfinanceApi_release() {
        for (PositionMessage positionMessage : this.tempPositions) {
            Intrinsics.checkExpressionValueIsNotNull(positionMessage, "positionMessage");
            processPosition(positionMessage, false);
        }
        this.tempPositions.clear();
    }

    public final void closePositionMessageProcessing$ProfinanceApi_release(long positionID) {
        ServerApi.Companion.getSoundManager().playSound(ESoundEvent.CLOSE_POSITION);
        Position removedPosition = removePosition(positionID);
        if (removedPosition != null) {
            ServerApi.Companion.getEventManager().fireEvent(new PositionChangeEvent(removedPosition));
            if (!removedPosition.isSubPosition()) {
                this.repositoryManager.getSubscribeBox().unsubscribeLevel1(removedPosition.getSymbolID(), removedPosition);
                this.repositoryManager.getSubscribeBox().unsubscribeLevel2(removedPosition.getSymbolID(), removedPosition);
            }
            ServerApi.Companion.getEventManager().fireEvent(new PositionRemoveEvent(removedPosition));
            ServerApi.Companion.getSoundManager().playSound(ESoundEvent.REMOVE_POSITION);
        }
    }

    public final void addPositionToPositionBalance$ProfinanceApi_release(Position position) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        DataCache dataCache = this.repositoryManager.getDataCache();
        SymbolInfo symbolInfo = dataCache.getSymbolMap().get(position.getSymbolID());
        if (symbolInfo == null) {
            return;
        }
        Intrinsics.checkExpressionValueIsNotNull(symbolInfo, "dataCache.symbolMap[position.symbolID] ?: return");
        PositionBalanceID positionBalance = createPositionKey(position.getSymbolID(), position.getProductType());
        PositionBalance it = dataCache.getPositionBalances().get(positionBalance);
        if (it == null) {
            it = new PositionBalance(symbolInfo);
            dataCache.getPositionBalances().put(positionBalance, it);
        }
        it.addPosition(position);
    }

    public final void changeExerciseStatus(Position position, EExerciseStatus exerciseStatus) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        Intrinsics.checkParameterIsNotNull(exerciseStatus, "exerciseStatus");
        switch (exerciseStatus) {
            case EXERCISED:
                ServerApi.Companion.getNotificationManager().notifyPosition(position, 2);
                break;
            case CANCELLED:
                ServerApi.Companion.getNotificationManager().notifyPosition(position, 3);
                break;
            default:
                break;
        }
        ServerApi.Companion.getTradingApi().changeExerciseStatus(position, exerciseStatus);
    }

    public final void modifySL$ProfinanceApi_release(Position position, Position modifyingPosition) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        Intrinsics.checkParameterIsNotNull(modifyingPosition, "modifyingPosition");
        OrderBox orderBox = this.repositoryManager.getOrderBox();
        Order sl = position.getStopLossOrder();
        if (sl == null) {
            Order orderOperation = modifyingPosition.getStopLossOrder();
            if (orderOperation != null) {
                ServerApi.Companion.getNotificationManager().notifyOrder(orderOperation, null, 2);
                orderBox.cancelOrder(orderOperation, position.getAccount());
                return;
            }
            return;
        }
        if (modifyingPosition.getStopLossOrder() != null) {
            // Order type 5 is compared by its trailing offset, the others by their prices
            if (sl.getOrderType() == 5) {
                Order orderOperation1 = modifyingPosition.getStopLossOrder();
                if (ObjectUtils.areEqual(orderOperation1 != null ? orderOperation1.getTrailingOffset() : null, sl.getTrailingOffset())) {
                    Order orderOperation2 = modifyingPosition.getStopLossOrder();
                    if (orderOperation2 != null && orderOperation2.getOrderType() == sl.getOrderType()) {
                        ServerApi.Companion.getEventManager().fireEvent(new OrderActionInnerRefuseEvent(sl));
                        return;
                    }
                }
            }
            if (sl.getOrderType() != 5) {
                Order orderOperation3 = modifyingPosition.getStopLossOrder();
                if (ObjectUtils.areEqual(orderOperation3 != null ? orderOperation3.getPrice() : null, sl.getPrice())) {
                    Order orderOperation4 = modifyingPosition.getStopLossOrder();
                    if (ObjectUtils.areEqual(orderOperation4 != null ? orderOperation4.getTriggerPrice() : null, sl.getTriggerPrice())) {
                        Order orderOperation5 = modifyingPosition.getStopLossOrder();
                        if (orderOperation5 != null && orderOperation5.getOrderType() == sl.getOrderType()) {
                            ServerApi.Companion.getEventManager().fireEvent(new OrderActionInnerRefuseEvent(sl));
                            return;
                        }
                    }
                }
            }
            orderBox.modifyOrder(sl);
            return;
        }
        orderBox.placeOrder(sl);
    }

    public final void modifyTP$ProfinanceApi_release(Position position, Position modifyingPosition) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        Intrinsics.checkParameterIsNotNull(modifyingPosition, "modifyingPosition");
        OrderBox orderBox = this.repositoryManager.getOrderBox();
        Order tp = position.getTakeProfitOrder();
        if (tp == null) {
            Order orderOperation = modifyingPosition.getTakeProfitOrder();
            if (orderOperation != null) {
                ServerApi.Companion.getNotificationManager().notifyOrder(orderOperation, null, 2);
                orderBox.cancelOrder(orderOperation, position.getAccount());
                return;
            }
            return;
        }
        if (modifyingPosition.getTakeProfitOrder() != null) {
            Order orderOperation2 = modifyingPosition.getTakeProfitOrder();
            if (ObjectUtils.areEqual(orderOperation2 != null ? orderOperation2.getPrice() : null, tp.getPrice())) {
                Order orderOperation3 = modifyingPosition.getTakeProfitOrder();
                if (orderOperation3 != null && orderOperation3.getOrderType() == tp.getOrderType()) {
                    ServerApi.Companion.getEventManager().fireEvent(new OrderActionInnerRefuseEvent(tp));
                    return;
                }
            }
            orderBox.modifyOrder(tp);
            return;
        }
        orderBox.placeOrder(tp);
    }

    public final void closePosition(Position position, BigDecimal amount) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Order closePositionOrder = createClosePositionOrder$ProfinanceApi_release(position, amount);
        ServerApi.Companion.getTradingApi().placeOrder(closePositionOrder);
    }

    public final void positionMessageProcessing$ProfinanceApi_release(PFixDataClientHandler dataHandler, PositionMessage message) {
        Intrinsics.checkParameterIsNotNull(dataHandler, "dataHandler");
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (dataHandler.isInitialized()) {
            processPosition(message, true);
        } else {
            saveTempPosition(message);
        }
    }

    public final Order createClosePositionOrder$ProfinanceApi_release(Position position, BigDecimal amount) {
        Intrinsics.checkParameterIsNotNull(position, "position");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Order order = new Order(position.getSymbolID());
        order.setAccount(position.getAccount());
        order.setOrderType(1);
        order.setTimeInForce(1);
        order.setRouteName(position.getRouteName());
        order.setPositionId(position.getPositionId());
        order.setQuantity(amount);
        order.setProductType(position.getProductType());
        // The closing order goes to the opposite side
        order.setSide(position.getSide() != 0 ? 0 : 1);
        order.setActivated(false);
        SymbolInfo symbolInfo = position.getSymbolInfo();
        if (symbolInfo != null) {
            BigDecimal price = position.isBuy() ? DoubleUtils.toBigDecimal(symbolInfo.getQuote().getBid()) : DoubleUtils.toBigDecimal(symbolInfo.getQuote().getAsk());
            if (price == null) {
                price = BigDecimal.ONE.negate();
                Intrinsics.checkExpressionValueIsNotNull(price, "this.negate()");
            }
            order.setPrice(price);
        }
        return order;
    }

    public final void recalculatePositionBalances$ProfinanceApi_release() {
        for (PositionBalance positionBalance : this.repositoryManager.getDataCache().getPositionBalances().values()) {
            positionBalance.recalculate();
        }
    }

    public final void modifyPosition(Position newPosition) {
        Intrinsics.checkParameterIsNotNull(newPosition, "newPosition");
        Position existingPosition = this.repositoryManager.getCurrentDataCache().getPositionsDictionary().get(Long.valueOf(newPosition.getPositionId()));
        if (existingPosition != null && newPosition.isValid()) {
            Intrinsics.checkExpressionValueIsNotNull(existingPosition, "positionForModification");
            synchronizePositions(newPosition, existingPosition);
        }
        Position subPosition = this.repositoryManager.getCurrentDataCache().getSubPositionsDictionary().get(Long.valueOf(newPosition.getPositionId()));
        if (subPosition != null && subPosition.getProductType() != newPosition.getProductType()) {
            ServerApi.Companion.getNotificationManager().notifyPosition(newPosition, 0);
            ServerApi.Companion.getTradingApi().modifyPosition(newPosition);
        }
    }

    /** The message listener's names: a position message (17) and a closed position (18). */
    public final void handle(PFixDataClientHandler dataHandler, PositionMessage message) {
        positionMessageProcessing$ProfinanceApi_release(dataHandler, message);
    }

    public final void handle(long positionID) {
        closePositionMessageProcessing$ProfinanceApi_release(positionID);
    }

    /** The positions screen's names: change, close (part of) and exercise a position. */
    public final void modify(Position newPosition) {
        modifyPosition(newPosition);
    }

    public final void closeRecord(Position position, BigDecimal amount) {
        closePosition(position, amount);
    }

    /** Asks the exercise, or its cancel while the position's exercise is pending. */
    public final void exercise(Position position) {
        changeExerciseStatus(position, position.getOptionExerciseStatus() == OptionExerciseStatus.PENDING_EXERCISE ? EExerciseStatus.CANCELLED : EExerciseStatus.EXERCISED);
    }
}
