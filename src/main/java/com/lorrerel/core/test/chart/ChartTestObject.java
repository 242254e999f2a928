/*
 * Captures what the pro chart currently shows as strings, numbers and ids in fields with Gson
 * serialized names. Bar and volume lists are rebuilt from the main series' screen bars, while
 * position, order and alert entries are appended one tool at a time, only when the tool's start
 * point lies inside the client rectangle. Indicator values are read from each indicator's data
 * sets at the screen bars' indices and appended. Prices go through the instrument's SymbolInfo or
 * NumberFormatter. The calc methods for bars and volume replace their lists, but the add methods
 * and calcIndicators append, so the clear methods are the only way those lists are emptied between
 * captures.
 */
package com.lorrerel.core.test.chart;

import com.lorrerel.core.models.test.TestObject;
import com.lorrerel.core.test.data.OrderTestData;
import com.lorrerel.profinanceapi.group.VariableTickGroupBean;
import com.lorrerel.profinanceapi.models.enums.EQuoteBarType;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.OrderOperation;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.models.records.TradePosition;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorInterLine;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorLine;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.OrderToolView;
import com.lorrerel.view.main.chart.proChart.renderers.tradingTools.PositionToolView;
import com.lorrerel.view.main.chart.proChart.series.Bar;
import com.lorrerel.view.main.chart.proChart.series.BarSet;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChartTestObject extends TestObject implements ChartTestHook {
    
    /**
     * The string fields default to empty strings, so until a setter runs they serialize as ""
     * rather than being left out or null.
     */
    @com.google.gson.annotations.SerializedName(value = "currentPrice")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String currentPrice = "";
    @com.google.gson.annotations.SerializedName(value = "visibleBarData")
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.lorrerel.core.test.chart.VisibleBarData> visibleBarData = new ArrayList<>();
    @com.google.gson.annotations.SerializedName(value = "visibleVolume")
    @org.jetbrains.annotations.NotNull()
    private java.util.List<java.lang.String> visibleVolume = new ArrayList<>();
    @com.google.gson.annotations.SerializedName(value = "visiblePositions")
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.lorrerel.core.test.chart.VisibleMarketOperation> visiblePositions = new ArrayList<>();
    @com.google.gson.annotations.SerializedName(value = "visibleAlerts")
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.lorrerel.core.test.chart.VisibleAlertOperation> visibleAlerts = new ArrayList<>();
    @com.google.gson.annotations.SerializedName(value = "visibleOrders")
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.lorrerel.core.test.chart.VisibleMarketOperation> visibleOrders = new ArrayList<>();
    @com.google.gson.annotations.SerializedName(value = "visibleIndicators")
    @org.jetbrains.annotations.NotNull()
    private java.util.List<com.lorrerel.core.test.chart.VisibleIndicator> visibleIndicators = new ArrayList<>();
    @com.google.gson.annotations.SerializedName(value = "chartStyle")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String chartStyle = "";
    @com.google.gson.annotations.SerializedName(value = "chartAggregation")
    @org.jetbrains.annotations.NotNull()
    private java.lang.String chartAggregation = "";
    
    public ChartTestObject() {
        super();
    }
    
    /**
     * The setters store values as given, with no formatting or checks.
     */
    public final void setCurrentPrice(@org.jetbrains.annotations.NotNull()
    java.lang.String currentPrice) {
        this.currentPrice = currentPrice;
    }
    
    public final void setChartStyle(@org.jetbrains.annotations.NotNull()
    java.lang.String chartStyle) {
        this.chartStyle = chartStyle;
    }
    
    public final void setChartAggregation(@org.jetbrains.annotations.NotNull()
    java.lang.String chartAggregation) {
        this.chartAggregation = chartAggregation;
    }
    
    /**
     * Does nothing when symbol is null, so the previous bar list stays in place.
     */
    public final void calcBars(@org.jetbrains.annotations.Nullable()
    com.lorrerel.profinanceapi.models.records.SymbolInfo symbol, @org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.chart.proChart.series.CashItemSeries cashItemSeries, @org.jetbrains.annotations.Nullable()
    com.lorrerel.profinanceapi.models.enums.EQuoteBarType historyType) {
        if (symbol != null) {
            Iterable<Bar> bars = cashItemSeries.getScreenData().getBars();
            // The capacity hint is the collection size when bars is a Collection, otherwise 10.
            Collection<VisibleBarData> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bars, 10));
            for (Bar bar : bars) {
                // Trade history carries real volumes, other history types only tick counts
                String volume = historyType == EQuoteBarType.TRADE ? symbol.formatVolume(bar.getVolume()) : String.valueOf((long) bar.getVolume());
                VisibleBarData barData;
                // Each price passes through symbol.formatPrice, while time is kept exactly as the
                // bar holds it.
                barData = new VisibleBarData(bar.getTime(), symbol.formatPrice(bar.getOpen()), symbol.formatPrice(bar.getClose()),
                        symbol.formatPrice(bar.getHigh()), symbol.formatPrice(bar.getLow()), volume);
                result.add(barData);
            }
            // Replaces the whole list rather than appending, so repeated calls never pile up
            // duplicate bars.
            visibleBarData = CollectionsKt.toMutableList(result);
        }
    }
    
    /**
     * Uses the same volume rule as calcBars but fills a standalone list, and likewise keeps the
     * old list when symbol is null.
     */
    public final void calcVolume(@org.jetbrains.annotations.Nullable()
    com.lorrerel.profinanceapi.models.records.SymbolInfo symbol, @org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.chart.proChart.series.CashItemSeries cashItemSeries, @org.jetbrains.annotations.Nullable()
    com.lorrerel.profinanceapi.models.enums.EQuoteBarType historyType) {
        if (symbol != null) {
            Iterable<Bar> bars = cashItemSeries.getScreenData().getBars();
            Collection<String> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bars, 10));
            for (Bar bar : bars) {
                // For non-TRADE history the volume is cast to long, which truncates, so 12.7
                // becomes "12".
                result.add(historyType == EQuoteBarType.TRADE ? symbol.formatVolume(bar.getVolume()) : String.valueOf((long) bar.getVolume()));
            }
            visibleVolume = CollectionsKt.toMutableList(result);
        }
    }
    
    /**
     * Empties only the volume list; the volumes inside visibleBarData are kept.
     */
    public final void clearVolume() {
        visibleVolume.clear();
    }
    
    /**
     * Adds at most one entry per call, to visiblePositions for a PositionToolView or to
     * visibleOrders for an OrderToolView.
     */
    public final void addMarketOperation(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.chart.proChart.renderers.tradingTools.TradingToolView tradingTool, @org.jetbrains.annotations.NotNull()
    android.graphics.RectF clientRect, @org.jetbrains.annotations.NotNull()
    android.graphics.PointF startPoint) {
        // Tools whose start point is outside clientRect are skipped entirely.
        if (clientRect.contains(startPoint.x, startPoint.y)) {
            List<VisibleMarketOperation> target;
            VisibleMarketOperation visibleOperation;
            if (tradingTool instanceof PositionToolView) {
                MarketOperation operation = tradingTool.getMarketOperation();
                // The market operation becomes null unless it is a TradePosition, and every later
                // step falls back to defaults in that case.
                TradePosition position = (TradePosition) (!(operation instanceof TradePosition) ? null : operation);
                SymbolInfo symbol;
                byte precision;
                // Precision depends on the price, so it is looked up at the tool's price, using
                // 0.0 when the tool has no price.
                if (position != null && (symbol = position.getSymbolInfo()) != null) {
                    Double toolPrice = tradingTool.getPrice();
                    precision = symbol.getPrecision(toolPrice != null ? toolPrice.doubleValue() : 0.0);
                } else {
                    precision = 0;
                }
                double price = 0.0;
                Double toolPrice = tradingTool.getPrice();
                if (toolPrice != null) {
                    price = toolPrice;
                }
                SymbolInfo positionSymbol;
                VariableTickGroupBean tickGroup;
                byte formatType;
                // The format type comes from the symbol's variable tick group and is 0 when the
                // position, symbol or tick group is missing.
                if (position != null && (positionSymbol = position.getSymbolInfo()) != null && (tickGroup = positionSymbol.getVariableTickGroup()) != null) {
                    formatType = tickGroup.getFormatType();
                } else {
                    formatType = 0;
                }
                // With precision 0, format type 0 and price 0.0 as the fallbacks, a tool without a
                // position still gets an entry.
                String formattedPrice = NumberFormatter.formatPrice(price, formatType, precision, false);
                target = visiblePositions;
                // An id of 0 marks a position tool that carries no TradePosition.
                long positionId = position != null ? position.getPositionID() : 0L;
                String label = tradingTool.getLabel();
                visibleOperation = new VisibleMarketOperation(positionId, formattedPrice, label);
            } else {
                // Any other kind of trading tool adds nothing.
                if (!(tradingTool instanceof OrderToolView)) {
                    return;
                }
                MarketOperation operation = tradingTool.getMarketOperation();
                OrderOperation order = (OrderOperation) (!(operation instanceof OrderOperation) ? null : operation);
                String formattedPrice;
                if (order != null) {
                    SymbolInfo symbol = order.getSymbolInfo();
                    if (symbol != null) {
                        // Orders are formatted from getOrderPrice rather than getPrice, and
                        // directly through symbol.formatPrice.
                        Double orderPrice = tradingTool.getOrderPrice();
                        formattedPrice = symbol.formatPrice(orderPrice != null ? orderPrice.doubleValue() : 0.0);
                        // A null result from formatPrice, a missing symbol, or a
                        // non-OrderOperation all give an empty price string.
                        if (formattedPrice == null) {
                            formattedPrice = "";
                        }
                    } else {
                        formattedPrice = "";
                    }
                } else {
                    formattedPrice = "";
                }
                target = visibleOrders;
                long orderId = order != null ? order.getOrderID() : 0L;
                String label = tradingTool.getLabel();
                visibleOperation = new VisibleMarketOperation(orderId, formattedPrice, label);
            }
            target.add(visibleOperation);
        }
    }
    
    /**
     * Resets the three lists that the add methods append to; bars, volume and indicators are
     * untouched.
     */
    public final void clearOperation() {
        visiblePositions.clear();
        visibleOrders.clear();
        visibleAlerts.clear();
    }
    
    /**
     * Appends one alert entry when the start point is inside clientRect and the tool holds an
     * Alert.
     */
    public final void addAlertOperation(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.chart.proChart.renderers.tradingTools.AlertTool tradingTool, @org.jetbrains.annotations.NotNull()
    android.graphics.RectF clientRect, @org.jetbrains.annotations.NotNull()
    android.graphics.PointF startPoint) {
        if (clientRect.contains(startPoint.x, startPoint.y)) {
            Object operation = tradingTool.getAlert();
            Alert alert = (Alert) (!(operation instanceof Alert) ? null : operation);
            if (alert == null) {
                return;
            }
            SymbolInfo symbol = alert.getSymbolInfo();
            byte precision;
            // Precision and format type use the same rules and fallbacks as the position branch of
            // addMarketOperation.
            if (symbol != null) {
                Double toolPrice = tradingTool.getPrice();
                precision = symbol.getPrecision(toolPrice != null ? toolPrice.doubleValue() : 0.0);
            } else {
                precision = 0;
            }
            double price = 0.0;
            Double toolPrice = tradingTool.getPrice();
            if (toolPrice != null) {
                price = toolPrice;
            }
            SymbolInfo alertSymbol = alert.getSymbolInfo();
            VariableTickGroupBean tickGroup;
            byte formatType;
            if (alertSymbol != null && (tickGroup = alertSymbol.getVariableTickGroup()) != null) {
                formatType = tickGroup.getFormatType();
            } else {
                formatType = 0;
            }
            String formattedPrice = NumberFormatter.formatPrice(price, formatType, precision, false);
            List<VisibleAlertOperation> target = visibleAlerts;
            long alertId = alert.getId();
            int instrumentId = alert.getInstrumentId();
            // The enum-valued alert properties are stored as their numeric ids, so the entry holds
            // plain numbers.
            int alertType = alert.getAlertType().getId();
            int condition = alert.getCondition().getId();
            int action = alert.getAction().getId();
            int notificationType = alert.getNotificationType();
            int status = alert.getStatus();
            int expirationType = alert.getExpirationType().getId();
            int importance = alert.getImportance().getId();
            int expirationTime = alert.getExpirationTime();
            String message = alert.getMessage();
            Order order = alert.getOrder();
            // An attached order is wrapped in OrderTestData; without one, the entry's order data
            // is null.
            OrderTestData orderData = order != null ? new OrderTestData(order) : null;
            target.add(new VisibleAlertOperation(alertId, instrumentId, alertType, condition, action, notificationType, status, formattedPrice,
                    expirationType, importance, expirationTime, message, orderData));
        }
    }
    
    /**
     * Appends one VisibleIndicator per renderer, named by the indicator's short name and holding
     * one list of strings per plotted line.
     */
    public final void calcIndicators(@org.jetbrains.annotations.NotNull()
    java.util.List<com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer> indicators) {
        List<VisibleIndicator> target = visibleIndicators;
        Collection<VisibleIndicator> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indicators, 10));
        for (IndicatorRenderer renderer : indicators) {
            List<List<String>> data = new ArrayList<>();
            ChartSeries mainSeries = renderer.getChart().getMainSeries();
            // Values are only read when the chart's main series is a CashItemSeries with a
            // non-null bar set and bar list.
            CashItemSeries cashItemSeries = (CashItemSeries) (!(mainSeries instanceof CashItemSeries) ? null : mainSeries);
            ArrayList<DoubleArrayMath> arrays = null;
            if (cashItemSeries != null) {
                BarSet barSet = cashItemSeries.getScreenData();
                if (barSet != null) {
                    ArrayList<Bar> bars = barSet.getBars();
                    if (bars != null) {
                        // Bar indices are absolute, so reading starts at the first bar's index.
                        // An empty bar list starts at 0 and reads no entries.
                        int firstIndex = bars.isEmpty() ? 0 : CollectionsKt.first(bars).getIndex();
                        IndDataSource dataSource = renderer.getIndicator().getDataSource();
                        if (dataSource != null) {
                            // When the indicator has no data source, arrays stays null, no lines
                            // are read, and the indicator is still added with empty data.
                            arrays = dataSource.getDataSets();
                        }
                        for (IndicatorLine line : renderer.getIndicator().getIndicatorLines()) {
                            List<String> values = new ArrayList<>();
                            if (arrays != null) {
                                // getOrNull skips a line whose data source index is outside the
                                // data sets, instead of throwing.
                                DoubleArrayMath array = CollectionsKt.getOrNull(arrays, line.getDataSourceIndex());
                                if (array != null) {
                                    int end = bars.size() + firstIndex;
                                    for (int index = firstIndex; index < end; index++) {
                                        // The time shift moves the read position back, so with
                                        // firstIndex 100, three bars and a shift of 2, the values
                                        // come from array indices 98, 99 and 100.
                                        values.add(formatIndicatorData(array.get(index - line.getTimeShift().getValue().intValue()), renderer));
                                    }
                                    data.add(values);
                                }
                            }
                        }
                        for (IndicatorInterLine line : renderer.getIndicator().getIndicatorInterLines()) {
                            List<String> upperValues = new ArrayList<>();
                            if (arrays != null) {
                                List<DoubleArrayMath> arrayList = arrays;
                                // Inter-lines add the upper list and then the lower list, and the
                                // lower one is read only when the upper array exists.
                                DoubleArrayMath upperArray = CollectionsKt.getOrNull(arrayList, line.getDataSourceUpperIndex());
                                if (upperArray != null) {
                                    int end = bars.size() + firstIndex;
                                    for (int index = firstIndex; index < end; index++) {
                                        upperValues.add(formatIndicatorData(upperArray.get(index - line.getTimeShift().getValue().intValue()), renderer));
                                    }
                                    data.add(upperValues);
                                    List<String> lowerValues = new ArrayList<>();
                                    DoubleArrayMath lowerArray = CollectionsKt.getOrNull(arrayList, line.getDataSourceLowerIndex());
                                    if (lowerArray != null) {
                                        int lowerEnd = bars.size() + firstIndex;
                                        for (int index = firstIndex; index < lowerEnd; index++) {
                                            lowerValues.add(formatIndicatorData(lowerArray.get(index - line.getTimeShift().getValue().intValue()), renderer));
                                        }
                                        data.add(lowerValues);
                                    }
                                }
                            }
                        }
                        result.add(new VisibleIndicator(renderer.getIndicator().getIndicatorShortName(), data));
                        continue;
                    }
                }
            }
            // A renderer without bar data aborts the whole collection
            return;
        }
        // Entries are committed only after every renderer succeeds, so an early return leaves
        // visibleIndicators as it was.
        target.addAll(result);
    }
    
    /**
     * With getRoundToInstrumentTickSize set, the value is formatted through the chart symbol,
     * giving "" when there is no symbol or formatPrice returns null; otherwise the indicator's own
     * precision is used.
     */
    private final java.lang.String formatIndicatorData(double value, com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer indicatorRenderer) {
        if (indicatorRenderer.getIndicator().getRoundToInstrumentTickSize()) {
            SymbolInfo symbol = indicatorRenderer.getChart().getSymbol();
            if (symbol != null) {
                String formatted = symbol.formatPrice(value);
                if (formatted != null) {
                    return formatted;
                }
            }
            return "";
        }
        return DimensionUtils.formatDouble(value, indicatorRenderer.getIndicator().getPrecision());
    }
    
    public final void clearIndicators() {
        visibleIndicators.clear();
    }
}
