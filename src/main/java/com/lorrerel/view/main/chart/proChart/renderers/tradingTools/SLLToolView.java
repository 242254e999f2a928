/*
 * Draws and prices an order marker that hangs off a ClosingOrderToolView held through a weak
 * reference. Whether the marker counts as fake depends on getBasePrice() being null. That flag,
 * together with a paired tool, picks one of two lazily built TradingToolBuilder layouts and one of
 * two drawing paths in draw. getPrice first tries the main market operation, then an offset on the
 * linked root order, then a default distance from the linked tool's price. Position, order-type
 * and description queries defer to the linked tool and fall back to defaults once the reference is
 * cleared.
 */
package com.lorrerel.view.main.chart.proChart.renderers.tradingTools;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.profinanceapi.models.enums.PriceOffsetType;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.OrderOperation;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawBlocks.TradingToolBuilder;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SLLToolView extends TradingToolView {
    private boolean isFakeOrder;
    /**
     * Nothing in this class assigns this field, so getAllowCancel reports its default false.
     */
    private boolean allowCancel;
    /**
     * Fixed to true in the constructor and returned as is by getAllowModify.
     */
    private final boolean allowModify;
    private final Lazy<TradingToolBuilder> sllFakeTradingToolBuilder;
    private final Lazy<TradingToolBuilder> sllTradingToolBuilder;

    public SLLToolView(TradingToolsRenderer renderer, ClosingOrderToolView parentToolView, MarketOperation marketOperation) {
        super(renderer);
        this.allowModify = true;
        setMarketOperation(marketOperation);
        // The parent is held weakly, so every method that reads the linked tool must cope with a
        // null reference or a cleared referent.
        setLinkedTool(CommonKt.weak(parentToolView));
        this.setAllowDescription(true);
        // Builder used while the order has no price of its own yet
        this.sllFakeTradingToolBuilder = LazyKt.lazy(() -> new TradingToolBuilder(builder -> {
            // The fake layout is half a block tall and holds one square text block whose width and
            // height both equal the block height.
            builder.height(() -> getBlockHeight() / 2.0F);
            builder.textBlock(textBlock -> {
                textBlock.fillPen(() -> getFakeTextPen2());
                textBlock.borderPen(() -> getToolBorderPen());
                textBlock.height(() -> getBlockHeight());
                textBlock.width(() -> getBlockHeight());
                textBlock.text(() -> getLeftText());
                textBlock.textPen(() -> getToolTextPen());
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
        // The full layout is used once the order has its own price or a paired tool, as chosen in
        // getTradingToolBuilder.
        this.sllTradingToolBuilder = LazyKt.lazy(() -> new TradingToolBuilder(builder -> {
            builder.width(() -> getLabelWidth());
            builder.height(() -> getRowHeight());
            builder.dividerPen(() -> getToolDividerPen());
            builder.borderPen(() -> getToolBorderPen());
            builder.backgroundColor(() -> -1);
            // Taps on the whole row are routed to handleClick.
            builder.onClick(() -> {
                handleClick();
                return Unit.INSTANCE;
            });
            builder.imageBlock(imageBlock -> {
                imageBlock.image(() -> getLeftImage());
                imageBlock.text(() -> getLeftText());
                imageBlock.textPen(() -> getToolTextPen());
                imageBlock.height(() -> getLabelHeight());
                imageBlock.spacing(() -> getLabelSpacing());
                return Unit.INSTANCE;
            });
            builder.textBlock(textBlock -> {
                textBlock.text(() -> descriptionText());
                textBlock.textPen(() -> getToolTextPen());
                textBlock.visible(() -> true);
                // The description block accepts taps only while generateModifyOperation can
                // produce an operation.
                textBlock.clickable(() -> generateModifyOperation() != null);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
    }

    public SLLToolView(TradingToolsRenderer renderer, ClosingOrderToolView parentToolView, MarketOperation marketOperation, int mask, DefaultConstructorMarker marker) {
        // When bit 4 of mask is set, the marketOperation argument is ignored and null is passed on
        // instead.
        this(renderer, parentToolView, (mask & 4) != 0 ? (MarketOperation) null : marketOperation);
    }

    private final TradingToolBuilder getSllFakeTradingToolBuilder() {
        // The first call builds the builder and later calls return that same instance, so layout
        // lambdas are evaluated on each draw rather than captured once.
        return sllFakeTradingToolBuilder.getValue();
    }

    private final TradingToolBuilder getSllTradingToolBuilder() {
        return sllTradingToolBuilder.getValue();
    }

    @Override
    public String getLeftText() {
        return getSllString2();
    }

    @Override
    public void draw(Canvas canvas, ChartWindow window) {
        float halfHeight = getToolHeight() / 2.0F;
        // Both operands of the non-short-circuit OR are evaluated. The full path runs when the
        // order has its own price or is paired, otherwise the fake path places the marker relative
        // to the linked tool.
        if (!isFakeOrder() | getPairedTool() != null) {
            WeakReference<TradingToolView> reference = getLinkedTool();
            if (reference != null) {
                TradingToolView linkedTool = reference.get();
                if (linkedTool != null) {
                    Double linkedPrice = linkedTool.getBasePrice();
                    if (linkedPrice != null) {
                        double linkedValue = linkedPrice.doubleValue();
                        YScale linkedScale;
                        float linkedY;
                        // Without a window or scale the linked y falls back to 0.
                        if (window != null && (linkedScale = window.getYScale()) != null) {
                            linkedY = linkedScale.priceToY(linkedValue);
                        } else {
                            linkedY = 0.0F;
                        }
                        // The connector's x sits half a tool height to the right of where the
                        // linked tool's builder starts.
                        float lineX = linkedTool.getTradingToolBuilder().getStartX() + halfHeight;
                        Double price = getBasePrice();
                        if (price != null) {
                            double value = price.doubleValue();
                            if (window != null) {
                                YScale scale = window.getYScale();
                                if (scale != null) {
                                    float y = scale.priceToY(value);
                                    // The connector runs between this order's own price level and
                                    // the linked tool's level, drawn in the border pen's colour.
                                    drawLines(canvas, getToolBorderPen().getColor(), y, lineX, linkedY);
                                }
                            }
                        }
                    }
                }
            }
            // The tool body is drawn after the connector, so the body covers the line ends.
            super.draw(canvas, window);
        } else {
            WeakReference<TradingToolView> reference = getLinkedTool();
            if (reference != null) {
                TradingToolView linkedTool = reference.get();
                if (linkedTool != null) {
                    Double linkedPrice = linkedTool.getBasePrice();
                    if (linkedPrice != null) {
                        double linkedValue = linkedPrice;
                        // Both paths compute the connector x the same way, so real and fake
                        // markers attach at the same point on the linked tool.
                        float lineX = linkedTool.getTradingToolBuilder().getStartX() + halfHeight;
                        if (window != null) {
                            YScale scale = window.getYScale();
                            if (scale != null) {
                                float linkedY = scale.priceToY(linkedValue);
                                // The fake order is drawn just above or below the linked tool
                                float y = getOrderType() == 1 ? linkedY - getArrowSize() : getArrowSize() + linkedY;
                                // getStartRectX puts the fake marker one tool height to the right
                                // of the linked tool's x, so it sits diagonally off the parent.
                                getTradingToolBuilder().draw(new PointF(getStartRectX(), y), canvas);
                                drawLines(canvas, getToolBorderPen().getColor(), y, lineX, linkedY);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getSide() {
        // A constant side code for this tool type.
        return 4;
    }

    @Override
    public boolean getAllowModify() {
        return allowModify;
    }

    public final void setFakeOrder(boolean isFakeOrder) {
        this.isFakeOrder = isFakeOrder;
    }

    @Override
    public Double getPrice() {
        MarketOperation mainOperation = getMainMarketOperation();
        BigDecimal decimal;
        if (mainOperation != null) {
            // The main operation's price is used only when its type is 4; any other type falls
            // through to the linked-order rules.
            if ((mainOperation.getType() == 4 ? 1 : 0) == 0) {
                mainOperation = null;
            }
            if (mainOperation != null) {
                decimal = mainOperation.getPrice();
                return decimal.doubleValue();
            }
        }
        MarketOperation rootOperation = getLinkedToolRoot();
        // Only an OrderOperation root carries a price offset; any other root skips to the default
        // distance below.
        OrderOperation orderOperation = (OrderOperation) (!(rootOperation instanceof OrderOperation) ? null : rootOperation);
        if (orderOperation != null && orderOperation.getPriceOffset() != null) {
            // With PRICE as the value type, the offset already is an absolute price and is
            // returned without using the linked tool.
            if (orderOperation.getValueType() == PriceOffsetType.PRICE) {
                BigDecimal offset = orderOperation.getPriceOffset();
                return offset != null ? Double.valueOf(offset.doubleValue()) : null;
            }
            WeakReference<TradingToolView> reference = getLinkedTool();
            if (reference != null) {
                TradingToolView linkedTool = reference.get();
                if (linkedTool != null) {
                    SymbolInfo symbolInfo = orderOperation.getSymbolInfo();
                    if (symbolInfo != null) {
                        Double linkedPrice = linkedTool.getPriceValue();
                        if (linkedPrice != null) {
                            // The offset is given in ticks from the linked tool's price
                            long linkedTicks = symbolInfo.priceToTicks(linkedPrice.doubleValue());
                            int side = orderOperation.getSideValue();
                            long ticks;
                            // Side 1 adds the tick offset and every other side subtracts it. For
                            // linked ticks 1000 and an offset of 25, side 1 gives 1025 and other
                            // sides give 975, which are then converted back to a price.
                            if (side == 1) {
                                BigDecimal offset = orderOperation.getPriceOffset();
                                ticks = linkedTicks + (offset != null ? offset.longValue() : 0L);
                            } else {
                                BigDecimal offset = orderOperation.getPriceOffset();
                                ticks = linkedTicks - (offset != null ? offset.longValue() : 0L);
                            }
                            BigDecimal ticksDecimal = BigDecimal.valueOf(ticks);
                            return symbolInfo.ticksToPrice(ticksDecimal).doubleValue();
                        }
                    }
                    // A missing symbol info or linked price ends here with null and does not fall
                    // through to the default distance.
                    return null;
                }
            }
        }
        MarketOperation operation = getLinkedToolRoot();
        // The default distance needs a connected account, because the point size comes from the
        // session.
        if (!AccountSession.Companion.isAccountConnected()) {
            return null;
        }
        WeakReference<TradingToolView> reference = getLinkedTool();
        if (reference == null) {
            return null;
        }
        TradingToolView linkedTool = reference.get();
        if (linkedTool == null) {
            return null;
        }
        Double linkedPrice = linkedTool.getPriceValue();
        if (linkedPrice == null) {
            return null;
        }
        double linkedValue = linkedPrice;
        SymbolInfo symbolInfo = operation.getSymbolInfo();
        if (symbolInfo == null) {
            return null;
        }
        // Order type 0 on the linked tool adds the point size and any other type subtracts it.
        // With linked ticks 1000 and point size 50, type 0 yields 1050 and other types yield 950.
        BigDecimal ticksDecimal = BigDecimal.valueOf(symbolInfo.priceToTicks(linkedValue)
                - (linkedTool.getOrderType() == 0 ? -AccountSession.Companion.getPointSize() : AccountSession.Companion.getPointSize()));
        decimal = symbolInfo.ticksToPrice(ticksDecimal);
        return decimal.doubleValue();
    }

    @Override
    public TradingToolBuilder getTradingToolBuilder() {
        // The full builder is used when the order has its own price or a paired tool, matching the
        // branch choice in draw.
        return !isFakeOrder() | getPairedTool() != null ? getSllTradingToolBuilder() : getSllFakeTradingToolBuilder();
    }

    @Override
    public int getOrderType() {
        WeakReference<TradingToolView> reference = getLinkedTool();
        if (reference != null) {
            TradingToolView linkedTool = reference.get();
            if (linkedTool != null) {
                // The order type mirrors the linked tool, so the fake marker's above-or-below
                // placement follows the parent.
                return linkedTool.getOrderType();
            }
        }
        // Falls back to 0 when the linked tool is gone, which getPrice's default path treats as
        // the adding case.
        return 0;
    }

    public final boolean isFakeOrder() {
        // Derived from the base price alone, so the result changes as soon as a price appears.
        return getBasePrice() == null;
    }

    @Override
    public float getStartRectX() {
        WeakReference<TradingToolView> reference = getLinkedTool();
        TradingToolView linkedTool;
        float startX;
        if (reference != null && (linkedTool = reference.get()) != null) {
            // Falls back to the superclass position when no linked tool remains.
            startX = linkedTool.getStartRectX();
        } else {
            startX = super.getStartRectX();
        }
        // Shifted by one tool height from the base x.
        return startX + getToolHeight();
    }

    @Override
    public String descriptionText() {
        WeakReference<TradingToolView> reference = getLinkedTool();
        TradingToolView linkedTool;
        if (reference != null) {
            linkedTool = reference.get();
        } else {
            linkedTool = null;
        }
        ClosingOrderToolView closingTool = (ClosingOrderToolView) (!(linkedTool instanceof ClosingOrderToolView) ? null : linkedTool);
        String text;
        // The closing tool describes this order's own price value. A missing closing tool or a
        // null description becomes an empty string.
        if (closingTool == null || (text = closingTool.describe(getPriceValue())) == null) {
            text = "";
        }
        WeakReference<TradingToolView> reference1 = getLinkedTool();
        TradingToolView linkedTool1;
        if (reference1 != null) {
            linkedTool1 = reference1.get();
        } else {
            linkedTool1 = null;
        }
        ClosingOrderToolView closingTool1 = (ClosingOrderToolView) (linkedTool1 instanceof ClosingOrderToolView ? linkedTool1 : null);
        // A hidden closing tool or an empty description gives the default text instead.
        return closingTool1 != null && closingTool1.isHidden() || text.length() == 0 ? getDefaultText() : text;
    }

    @Override
    public boolean getAllowCancel() {
        return allowCancel;
    }
}
