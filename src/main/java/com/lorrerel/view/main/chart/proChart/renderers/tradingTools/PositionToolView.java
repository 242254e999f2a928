package com.lorrerel.view.main.chart.proChart.renderers.tradingTools;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.OrderOperation;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.MarketOperationValidator;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;

import java.math.BigDecimal;

@Metadata(mv = {1, 1, 15}, d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0007\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0006\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\b\u0010$\u001a\u00020%H\u0016J\n\u0010&\u001a\u0004\u0018\u00010\u0003H\u0016J\b\u0010'\u001a\u00020(H\u0016R\u0014\u0010\u0007\u001a\u00020\b8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\t\u0010\nR\u001a\u0010\u000b\u001a\u00020\bX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\n\"\u0004\b\r\u0010\u000eR\u001a\u0010\u000f\u001a\u00020\u0010X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u0016\u0010\u0015\u001a\u0004\u0018\u00010\u00168VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0017\u0010\u0018R\u0014\u0010\u0019\u001a\u00020\u001a8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001b\u0010\u001cR\u0016\u0010\u001d\u001a\u0004\u0018\u00010\u001e8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u001f\u0010 R\u0014\u0010!\u001a\u00020\u001a8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\"\u0010\u001cR\u0010\u0010#\u001a\u0004\u0018\u00010\u0016X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006)", d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/tradingTools/PositionToolView;", "Lcom/lorrerel/view/main/chart/proChart/renderers/tradingTools/OrderToolView;", "marketOperation", "Lcom/lorrerel/profinanceapi/models/records/MarketOperation;", "renderer", "Lcom/lorrerel/view/main/chart/proChart/renderers/TradingToolsRenderer;", "(Lcom/lorrerel/profinanceapi/models/records/MarketOperation;Lcom/lorrerel/view/main/chart/proChart/renderers/TradingToolsRenderer;)V", "allowCancel", "", "getAllowCancel", "()Z", "allowModify", "getAllowModify", "setAllowModify", "(Z)V", "dashStyle", "Lcom/lorrerel/utils/enums/DashStyle;", "getDashStyle", "()Lcom/lorrerel/utils/enums/DashStyle;", "setDashStyle", "(Lcom/lorrerel/utils/enums/DashStyle;)V", "leftImage", "Landroid/graphics/drawable/Drawable;", "getLeftImage", "()Landroid/graphics/drawable/Drawable;", "orderType", "", "getOrderType", "()I", "price", "", "getPrice", "()Ljava/lang/Double;", "side", "getSide", "toolsPositionImage", "descriptionText", "", "generateModifyOperation", "pressClose", "", "app_BrokerRelease"})
public final class PositionToolView extends OrderToolView {
    private boolean allowModify;
    private final Drawable toolsPositionImage = AppCompatResources.getDrawable(getContext(), R.drawable.ic_trade_tools_position);
    private DashStyle dashStyle = DashStyle.SOLID;

    public PositionToolView(MarketOperation marketOperation, TradingToolsRenderer renderer) {
        super(marketOperation, renderer);
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public Drawable getLeftImage() {
        return this.toolsPositionImage;
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public int getOrderType() {
        MarketOperation mainMarketOperation = getMainMarketOperation();
        return mainMarketOperation != null ? mainMarketOperation.getOrderType() : 1;
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public MarketOperation generateModifyOperation() {
        MarketOperation mainMarketOperation = getMainMarketOperation();
        TradePosition position = (TradePosition) (!(mainMarketOperation instanceof TradePosition) ? null : mainMarketOperation);
        SymbolInfo symbolInfo2 = position != null ? position.getSymbolInfo() : null;
        if (position != null && symbolInfo2 != null) {
            TradePosition tradePosition = new TradePosition(position);
            StopLossToolView stopLossToolView = getCommonTool();
            OrderOperation stopLossOrder = tradePosition.getStopLossOrder();
            if (stopLossOrder != null || (stopLossToolView != null && stopLossToolView.isAllowed())) {
                if (stopLossOrder != null) {
                    tradePosition.setStopLossOrder(new OrderOperation(stopLossOrder));
                } else {
                    tradePosition.setStopLossOrder(new OrderOperation(symbolInfo2.getDefaultOrderData()));
                    OrderOperation stopLossOrder2 = tradePosition.getStopLossOrder();
                    if (stopLossOrder2 != null) {
                        stopLossOrder2.setActivated(false);
                    }
                    OrderOperation stopLossOrder3 = tradePosition.getStopLossOrder();
                    if (stopLossOrder3 != null) {
                        stopLossOrder3.setMasterID(tradePosition.getSuperPositionID());
                    }
                }
                BigDecimal bigDecimal = null;
                Double price2 = stopLossToolView != null ? stopLossToolView.getPrice() : null;
                if (price2 != null) {
                    bigDecimal = new BigDecimal(String.valueOf(price2.doubleValue()));
                    if (stopLossToolView.getOrderType() == 5) {
                        OrderOperation stopLossOrder4 = tradePosition.getStopLossOrder();
                        if (stopLossOrder4 != null) {
                            stopLossOrder4.setOrderType(5);
                        }
                        tradePosition.setSlPriceType(PriceOffsetType.TR_OFFSET);
                        BigDecimal subtract = symbolInfo2.normalizePrice(bigDecimal).subtract(symbolInfo2.normalizePrice(new BigDecimal(String.valueOf(stopLossToolView.getStopDistance()))));
                        BigDecimal abs = subtract.abs();
                        tradePosition.setSlTrailingOffset(abs);
                        OrderOperation stopLossOrder5 = tradePosition.getStopLossOrder();
                        if (stopLossOrder5 != null) {
                            stopLossOrder5.setTrailingOffset(abs);
                        }
                        tradePosition.setSlTrailingPrice(new BigDecimal(String.valueOf(price2.doubleValue())));
                    } else {
                        if (stopLossToolView.getOrderType() == 4) {
                            OrderOperation stopLossOrder6 = tradePosition.getStopLossOrder();
                            if (stopLossOrder6 != null) {
                                stopLossOrder6.setOrderType(4);
                            }
                            SLLToolView sllOrder = stopLossToolView.getSllOrder();
                            Double price3 = sllOrder != null ? sllOrder.getPrice() : null;
                            if (price3 != null) {
                                tradePosition.setSlPrice(new BigDecimal(String.valueOf(price3.doubleValue())));
                            }
                            MarketOperation mainMarketOperation2 = stopLossToolView.getMainMarketOperation();
                            OrderOperation orderOperation = (OrderOperation) (!(mainMarketOperation2 instanceof OrderOperation) ? null : mainMarketOperation2);
                            if (orderOperation == null || !orderOperation.isAutotradeOrder()) {
                                tradePosition.setSlValue(bigDecimal);
                                OrderOperation stopLossOrder7 = tradePosition.getStopLossOrder();
                                if (stopLossOrder7 != null) {
                                    stopLossOrder7.setPrice2(bigDecimal);
                                }
                            } else {
                                tradePosition.setSlPrice(bigDecimal);
                                OrderOperation stopLossOrder8 = tradePosition.getStopLossOrder();
                                if (stopLossOrder8 != null) {
                                    stopLossOrder8.setPrice(bigDecimal);
                                }
                            }
                        } else {
                            OrderOperation stopLossOrder9 = tradePosition.getStopLossOrder();
                            if (stopLossOrder9 != null) {
                                stopLossOrder9.setOrderType(2);
                            }
                            tradePosition.setSlValue(bigDecimal);
                            OrderOperation stopLossOrder10 = tradePosition.getStopLossOrder();
                            if (stopLossOrder10 != null) {
                                stopLossOrder10.setPrice(bigDecimal);
                            }
                        }
                        tradePosition.setSlPriceType(PriceOffsetType.PRICE);
                    }
                }
            } else {
                tradePosition.setSlPriceType(null);
                tradePosition.setSlValue(null);
                tradePosition.setStopLossOrder(null);
            }
            ModifyToolView marketTool = getMarketTool();
            OrderOperation takeProfitOrder = tradePosition.getTakeProfitOrder();
            if (takeProfitOrder != null || (marketTool != null && marketTool.isAllowed())) {
                if (takeProfitOrder != null) {
                    tradePosition.setTakeProfitOrder(new OrderOperation(takeProfitOrder));
                } else {
                    tradePosition.setTakeProfitOrder(new OrderOperation(symbolInfo2.getDefaultOrderData()));
                    OrderOperation takeProfitOrder2 = tradePosition.getTakeProfitOrder();
                    if (takeProfitOrder2 != null) {
                        takeProfitOrder2.setActivated(false);
                    }
                    OrderOperation takeProfitOrder3 = tradePosition.getTakeProfitOrder();
                    if (takeProfitOrder3 != null) {
                        takeProfitOrder3.setOrderType(3);
                    }
                    OrderOperation takeProfitOrder4 = tradePosition.getTakeProfitOrder();
                    if (takeProfitOrder4 != null) {
                        takeProfitOrder4.setMasterID(tradePosition.getSuperPositionID());
                    }
                }
                Double price4 = marketTool != null ? marketTool.getPrice() : null;
                if (price4 != null) {
                    tradePosition.setTpPriceType(PriceOffsetType.PRICE);
                    BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(price4.doubleValue()));
                    tradePosition.setTpValue(bigDecimal2);
                    OrderOperation takeProfitOrder5 = tradePosition.getTakeProfitOrder();
                    if (takeProfitOrder5 != null) {
                        takeProfitOrder5.setPrice(bigDecimal2);
                    }
                }
            } else {
                tradePosition.setTpPriceType(null);
                tradePosition.setTpValue(null);
                tradePosition.setTakeProfitOrder(null);
            }
            tradePosition.fillSLTPOrdersFromPrices();
            if (tradePosition.positionIsNotEqual(position)) {
                return tradePosition;
            }
            return null;
        }
        return null;
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public boolean getAllowModify() {
        return this.allowModify;
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public Double getPrice() {
        BigDecimal price2;
        MarketOperation mainMarketOperation = getMainMarketOperation();
        if (mainMarketOperation == null || (price2 = mainMarketOperation.getPrice()) == null) {
            return null;
        }
        return Double.valueOf(price2.doubleValue());
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public int getSide() {
        MarketOperation mainMarketOperation = getMainMarketOperation();
        if (mainMarketOperation != null) {
            return mainMarketOperation.getSide();
        }
        return 0;
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public String descriptionText() {
        MarketOperation mainMarketOperation = getMainMarketOperation();
        TradePosition tradePosition = (TradePosition) (!(mainMarketOperation instanceof TradePosition) ? null : mainMarketOperation);
        if (tradePosition != null) {
            int i = 2;
            Account account = tradePosition.getAccount();
            AssetAccountGroup assetAccountGroup = account != null ? account.getAssetAccountGroup() : null;
            PFixAssetTypeMessage assetType = assetAccountGroup != null ? assetAccountGroup.getAssetType() : null;
            if (assetType != null) {
                i = assetType.getPrecision();
            }
            return StringCurrencyKt.addCurrency(DimensionUtils.formatPrice(tradePosition.getOpenPrice(), i, null, 2, null), tradePosition);
        }
        return "";
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public boolean getAllowCancel() {
        MarketOperation mainMarketOperation = getMainMarketOperation();
        TradePosition tradePosition = (TradePosition) (!(mainMarketOperation instanceof TradePosition) ? null : mainMarketOperation);
        if (tradePosition != null) {
            MarketOperation mainMarketOperation2 = getMainMarketOperation();
            SymbolInfo symbolInfo2 = mainMarketOperation2 != null ? mainMarketOperation2.getSymbolInfo() : null;
            if (symbolInfo2 != null) {
                MarketOperation mainMarketOperation3 = getMainMarketOperation();
                Account account = mainMarketOperation3 != null ? mainMarketOperation3.getAccount() : null;
                if (account != null) {
                    return MarketOperationValidator.INSTANCE.isAllowPositionClose(tradePosition, symbolInfo2, account, false);
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public void pressClose() {
        MarketOperation mainMarketOperation = getMainMarketOperation();
        TradePosition tradePosition = (TradePosition) (!(mainMarketOperation instanceof TradePosition) ? null : mainMarketOperation);
        if (tradePosition != null) {
            getRenderer().closePosition(tradePosition);
        }
    }

    @Override // com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView
    public DashStyle getDashStyle() {
        return this.dashStyle;
    }
}
