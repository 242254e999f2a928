/*
 * Renders a price alert as a horizontal tool on a pro chart: a block built from three image slots,
 * drawn at the y position of the alert's price, plus a connecting line and a price label while the
 * tool is selected. Colors are resolved once from theme attributes in the constructor and then
 * picked by the alert's importance, with a neutral pen used while the tool is in modify mode. The
 * builder is given lambdas rather than fixed values, so it reads the current alert, selection and
 * modify state each time it calls them. generateModifyOperation turns the base class's modified
 * price into a changed alert with a recomputed trigger condition.
 */
package com.lorrerel.view.main.chart.proChart.renderers.tradingTools;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorrerel.colmex.R;
import com.lorrerel.core.test.chart.ChartTestHook;
import com.lorrerel.profinanceapi.models.enums.AlertCondition;
import com.lorrerel.profinanceapi.models.enums.EAlertImportance;
import com.lorrerel.profinanceapi.models.records.Alert;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.utils.DoubleRef;
import com.lorrerel.utils.extensions.AlertTextKt;
import com.lorrerel.utils.extensions.CommonKt;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.utils.paths.CanvasDrawHelpersKt;
import com.lorrerel.utils.paths.Pen;
import com.lorrerel.view.main.chart.ChartBase;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.proChart.geometry.YScale;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawBlocks.TradingToolBuilder;

import java.util.Map;

import kotlin.Unit;

public class AlertTool extends BaseAlertToolView {
    /**
     * Each icon is loaded once per tool from a drawable resource and handed to the image blocks as
     * a supplier.
     */
    private final Drawable alertIcon;
    private final Drawable editIcon;
    private final Drawable removeIcon;

    /**
     * The background falls back to this pen whenever the tool is in modify mode, or when the
     * importance matches none of the three levels.
     */
    private final Pen defaultPen;

    private final Pen highImportancePen;
    private final Pen mediumImportancePen;
    private final Pen lowImportancePen;

    /**
     * Divider colors are kept apart from the fill pens and are chosen by importance in
     * getDividerColor.
     */
    private final int alertDividerImportanceHIGHColor;

    private final int alertDividerImportanceMEDIUMColor;

    private final int alertDividerImportanceLOWColor;

    /**
     * isModify() answers from this field, so it has to stay in step with the base class's
     * modifying state.
     */
    private boolean isModify = false;

    @Override
    public void setModify(boolean modify) {
        isModify = modify;
        setModifying(modify);
    }

    private final TradingToolBuilder tradingToolBuilder;

    /**
     * This field is not final because setAlert can replace it. Getters and builder callbacks read
     * it at call time, so a replaced alert appears on the next draw.
     */
    private Alert alert;

    public AlertTool(Alert alert, TradingToolsRenderer renderer) {
        super(renderer);
        this.alert = alert;
        this.alertIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_trade_tools_alert);
        this.editIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_trade_tools_edit);
        this.removeIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_trade_tools_close);

        defaultPen = new Pen(getDefaultColor(), 0, null, false, null, Paint.Style.FILL, null);

        // Importance colors from the theme

        int alertImportanceHIGHColor = ThemeUtils.getThemeColor(getContext(), R.attr.color_alerts_notification_red, null, false);
        highImportancePen = new Pen(alertImportanceHIGHColor, 0, null, false, null, Paint.Style.FILL, null);

        int alertImportanceMEDIUMColor = ThemeUtils.getThemeColor(getContext(), R.attr.color_alerts_notification_yellow, null, false);
        mediumImportancePen = new Pen(alertImportanceMEDIUMColor, 0, null, false, null, Paint.Style.FILL, null);

        int alertImportanceLOWColor = ThemeUtils.getThemeColor(getContext(), R.attr.color_alerts_notification_green, null, false);
        lowImportancePen = new Pen(alertImportanceLOWColor, 0, null, false, null, Paint.Style.FILL, null);


        alertDividerImportanceHIGHColor = ThemeUtils.getThemeColor(getContext(), R.attr.color_chart_TradingAlertHighDividerColor, null, false);
        alertDividerImportanceMEDIUMColor = ThemeUtils.getThemeColor(getContext(), R.attr.color_chart_TradingAlertMediumDividerColor, null, false);
        alertDividerImportanceLOWColor = ThemeUtils.getThemeColor(getContext(), R.attr.color_chart_TradingAlertLowDividerColor, null, false);

        // Radius, pens, border width and selection are passed as suppliers and method references,
        // so their values are re-read from this tool each time the builder uses them instead of
        // being captured here.
        tradingToolBuilder = new TradingToolBuilder(tradingToolBuilder -> {
            tradingToolBuilder.j(() -> getRadiusStart());
            tradingToolBuilder.l(() -> getRadiusEnd());

            tradingToolBuilder.s(this::getAlertBackgroundPen);
            tradingToolBuilder.q(this::getBorderPen);

            tradingToolBuilder.t(() -> -1);

            tradingToolBuilder.r(this::getBorderWidth);

            // This callback runs the base class's requestRemove.
            tradingToolBuilder.o(() -> {
                requestRemove();
                return Unit.INSTANCE;
            });
            // Unlike the two blocks after it, this block gets no isSelected supplier. It is handed
            // the owner together with a supplier of the alert message.
            tradingToolBuilder.a(imageBlock->{

                imageBlock.q(()->alertIcon);
                imageBlock.s(this::getPadding);
                imageBlock.k(this::getBorderWidth);
                imageBlock.a(CommonKt.weak(getOwner()), this::getAlertMessage);

                return Unit.INSTANCE;
            });

            // The next two blocks receive isSelected. Their click callbacks call
            // notifyChartListener and requestEdit respectively.
            tradingToolBuilder.a(imageBlock -> {
                imageBlock.q(() -> editIcon);
                imageBlock.s(this::getPadding);
                imageBlock.k(this::getBorderWidth);
                imageBlock.m(this::isSelected);
                imageBlock.o(() -> {
                    notifyChartListener();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });

            tradingToolBuilder.a(imageBlock -> {
                imageBlock.q(() -> removeIcon);
                imageBlock.s(this::getPadding);
                imageBlock.k(this::getBorderWidth);
                imageBlock.m(this::isSelected);
                imageBlock.o(() -> {
                    requestEdit();
                    return Unit.INSTANCE;
                });

                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * The importance is checked only when the tool is not in modify mode. For example, a HIGH
     * alert that is not being modified gets the red theme pen, while any alert in modify mode gets
     * defaultPen.
     */
    public final Pen getAlertBackgroundPen() {
        if (!isModify()) {
            if (alert.getImportance() == EAlertImportance.HIGH) {
                return highImportancePen;

            }
            if (alert.getImportance() == EAlertImportance.MEDIUM) {
                return mediumImportancePen;
            }
            if (alert.getImportance() == EAlertImportance.LOW) {
                return lowImportancePen;
            }
        }

        return defaultPen;
    }


    public Alert getAlert() {
        return this.alert;
    }

    public void setAlert(@NonNull Alert alert) {
        this.alert = alert;
    }

    public Drawable getAlertIcon() {
        return alertIcon;
    }

    public String getAlertMessage() {
        return alert.getMessage();
    }

    /**
     * Widens the shared range to include the alert price. For example, with min 10, max 20 and
     * price 25, max becomes 25 and min stays 10. The top and bottom offsets are stored under the
     * price as the key, so two tools at the same price overwrite each other's entry.
     */
    @Override
    public void findMinMax(@NonNull DoubleRef min, @NonNull DoubleRef max, @NonNull Map<Double, Float> topOffsets, @NonNull Map<Double, Float> bottomOffsets, @NonNull ChartWindow window) {
        Double alertPrice = this.getTradingPrice();
        if (alertPrice != null) {
            if (alertPrice > max.getValue()) {
                max.setValue(alertPrice);
            }
            if (alertPrice < min.getValue()) {
                min.setValue(alertPrice);
            }
            topOffsets.put(alertPrice, getTopOffset());
            bottomOffsets.put(alertPrice, getBottomOffset());
        }
    }

    /**
     * The renderer comes from a reference whose get() can return null. In that case the request is
     * dropped without any action.
     */
    private void requestEdit() {
        TradingToolsRenderer renderer = getRenderer().get();
        if (renderer != null) {
            renderer.startAlertRequesting(alert);
        }
    }

    /**
     * Each link in the chain (renderer, chart base, listener) may be null, and the click is
     * dropped at the first one that is missing. The listener receives only the alert id.
     */
    private void notifyChartListener() {
        TradingToolsRenderer renderer = getRenderer().get();
        if (renderer != null) {
            ChartBase chartBase = renderer.getChartBase();
            if (chartBase != null) {
                ChartBase.OnChartListener listener = chartBase.getChartListener();
                if (listener != null) {
                    listener.onAlertEditClick(alert.getId());
                }
            }
        }
    }

    /**
     * Drawing is skipped entirely when the window, chart rect, trading price or y scale is
     * missing.
     */
    @Override
    public void draw(@NonNull Canvas canvas, @Nullable ChartWindow window) {
        if (window == null) return;
        RectF rect = window.getChartRect();
        if (rect == null) return;
        Double alertPrice = this.getTradingPrice();
        if (alertPrice == null) return;
        YScale yScale = window.getYScale();
        if (yScale == null) return;

        float yPosition = yScale.valueToY(alertPrice);

        // The clip is applied inside a save and undone in finally, so that later renderers are not
        // clipped to the chart rect even if drawing throws.
        int saveCount = canvas.save();
        canvas.clipRect(rect);
        try {
            getTradingToolBuilder().draw(new PointF(getCenterX(), yPosition), canvas);
            @Nullable ChartTestHook testHook = getOwner().getTestObject();
            if (testHook != null) {
                testHook.onDrawTool(this, rect, new PointF(getCenterX(), yPosition));
            }

            // While the tool is selected, a horizontal line runs at the price's y from the
            // builder's left edge to the viewport's left edge, and the price is labelled in the
            // border color.
            if (isSelected()) {
                float left = window.getViewportInfo().getRect().left;
                CanvasDrawHelpersKt.drawPathLine(canvas, getLinePath(), getLinePen().getPaint(), getTradingToolBuilder().getLeft(), yPosition, left, yPosition);
                drawPrice(alertPrice, window, getToolBorderColor());
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * The result is built on the object returned by alert.copy(), so the status, price, condition
     * and message changes are made on that copy.
     */
    public Alert generateModifyOperation() {
        Alert alertModify = alert.copy();
        alertModify.setStatus(9);
        Double price = this.getModifiedPrice();
        // When there is no modified price, the alert's own price is kept.
        alertModify.setPrice(price==null?alert.getPrice():price);

        double p;
        SymbolInfo symbolInfo = this.alert.getSymbolInfo();
        // Looks up the current quote that matches the alert type. If the symbol info or quote is
        // missing, or the type is not ASK, BID or LAST, p becomes NaN.
        switch (alertModify.getType()) {
            case ASK:
                p = symbolInfo != null && symbolInfo.getQuote()!=null ? symbolInfo.getQuote().getAsk() : Double.NaN;
                break;
            case BID:
                p = symbolInfo != null && symbolInfo.getQuote()!=null ? symbolInfo.getQuote().getBid() : Double.NaN;
                break;
            case LAST:
                p = symbolInfo != null && symbolInfo.getQuote()!=null ? symbolInfo.getQuote().getLastPrice() : Double.NaN;
                break;
            default:
                p = Double.NaN;
                break;
        }

        // The condition is set only when p passes DoubleUtils.isValid; otherwise the copy keeps
        // its existing condition. For example, with an ask of 100 and a new price of 105 the
        // condition becomes MORE_EQUAL, while with a new price of 95 it becomes LESS_EQUAL.
        if (DoubleUtils.isValid(p)) {
            alertModify.setCondition(p < alertModify.getPrice() ? AlertCondition.MORE_EQUAL : AlertCondition.LESS_EQUAL);
        }
        // The message is regenerated last so that its text reflects the final price and condition.
        AlertTextKt.generateMessage(alertModify);
        return alertModify;
    }

    @Override
    public Double getPrice() {
        return alert.getPrice();
    }

    /**
     * This method tests isNewTool rather than isModify. A new tool always uses the tool color, and
     * so does an importance that matches none of the three levels.
     */
    @Override
    public int getDividerColor() {
        if (!isNewTool()) {
            if (alert.getImportance() == EAlertImportance.HIGH) {
                return alertDividerImportanceHIGHColor;
            }
            if (alert.getImportance() == EAlertImportance.MEDIUM) {
                return alertDividerImportanceMEDIUMColor;
            }
            if (alert.getImportance() == EAlertImportance.LOW) {
                return alertDividerImportanceLOWColor;
            }
        }

        return getToolColor();
    }

    @Override
    public boolean getAllowModify() {
        return true;
    }

    @Override
    public boolean isModify() {
        return isModify;
    }

    /**
     * The border color follows the background pen except in modify mode, where the tool color is
     * used.
     */
    @Override
    public int getToolBorderColor() {
        return isModify() ? getToolColor() : getAlertBackgroundPen().getColor();
    }

    @Override
    public TradingToolBuilder getTradingToolBuilder() {
        return tradingToolBuilder;
    }
}
