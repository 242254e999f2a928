/*
 * Alert tool for a newly placed alert on the pro chart, with a plate holding the alert image and
 * text followed by a done button. The constructor builds the layout once through
 * TradingToolBuilder, passing suppliers instead of values so the builder can read current sizes,
 * pens, text and flags whenever it asks. Pressing the plate goes to onToolPressed, and pressing
 * the done block hands the alert to the renderer through pressDone. The done background switches
 * between two pens according to isDoneDisabled, and the border color depends on the isActive flag
 * set through setActive.
 */
package com.lorrerel.view.main.chart.proChart.renderers.tradingTools;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.lorrerel.utils.extensions.FontUtils;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.drawBlocks.TradingToolBuilder;

public final class NewAlertTool extends com.lorrerel.view.main.chart.proChart.renderers.tradingTools.AlertTool {
    /**
     * Field initializers run after super(alert, renderer) returns, so getContext from the
     * superclass is usable here, before the constructor body.
     */
    private final android.graphics.drawable.Drawable doneImage = ContextCompat.getDrawable(getContext(),
            com.lorrerel.colmex.R.drawable.ic_trade_tools_done);
    private final com.lorrerel.utils.paths.Pen doneButtonBackgroundPen;
    private final com.lorrerel.utils.paths.Pen doneDisabledButtonBackgroundPen;
    private final com.lorrerel.view.main.chart.proChart.renderers.drawBlocks.TradingToolBuilder tradingToolBuilder;
    /**
     * Starts true, so a freshly created tool draws with the active border color until
     * setActive(false) is called.
     */
    private boolean isActive = true;
    
    public NewAlertTool(@org.jetbrains.annotations.NotNull()
    com.lorrerel.profinanceapi.models.records.Alert alert, @org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.chart.proChart.renderers.TradingToolsRenderer renderer) {
        super(alert, renderer);
        Context context = getContext();
        // Kotlin default-argument form: only the context and the attribute are given
        int doneColor = ThemeUtils.getAttrColor(context, com.lorrerel.colmex.R.attr.color_chart_TradingDone,
                null, false, 6, null);
        // Both done pens use the FILL style and differ only in their theme color;
        // getDoneBackgroundPen picks one each time the done block asks for its background.
        doneButtonBackgroundPen = new com.lorrerel.utils.paths.Pen(doneColor, 0.0F, null, false, null,
                Paint.Style.FILL, null, 94, null);
        Context disabledContext = getContext();
        int doneDisabledColor = ThemeUtils.getAttrColor(disabledContext,
                com.lorrerel.colmex.R.attr.color_chart_TradingDoneDisabled, null, false, 6, null);
        doneDisabledButtonBackgroundPen = new com.lorrerel.utils.paths.Pen(doneDisabledColor, 0.0F, null, false,
                null, Paint.Style.FILL, null, 94, null);
        // Tool plate: the alert image with its text, followed by the done button
        Function1<TradingToolBuilder, Unit> builderBlock = builder -> {
            builder.height(() -> getToolHeight());
            builder.width(() -> getToolWidth());
            builder.backgroundPen(() -> getBackgroundPen());
            builder.borderPen(() -> getBorderPen());
            // The text color comes from the shared MinusOneSupplier singleton, so it is a fixed -1
            // rather than a theme attribute.
            builder.textColor(MinusOneSupplier.INSTANCE);
            builder.blockHeight(() -> getBlockHeight());
            builder.onClick(() -> {
                onToolPressed();
                return Unit.INSTANCE;
            });
            builder.imageBlock(block -> {
                block.image(() -> getToolImage());
                block.imageSize(() -> getImageSize());
                block.height(() -> getBlockHeight());
                block.clickable(() -> isClickable());
                block.text(FontUtils.createTextStyle(getTextFont()), () -> getToolText());
                return Unit.INSTANCE;
            });
            builder.imageBlock(block -> {
                block.image(() -> doneImage);
                block.imageSize(() -> getImageSize());
                block.height(() -> getBlockHeight());
                // Routed through getDoneBackgroundPen rather than a single pen, so the done button
                // follows isDoneDisabled without rebuilding the layout.
                block.backgroundPen(() -> getDoneBackgroundPen());
                block.clickable(() -> isClickable());
                block.onClick(() -> {
                    pressDone();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        };
        // The builder keeps this block, and getTradingToolBuilder returns this same instance on
        // every call.
        tradingToolBuilder = new TradingToolBuilder(builderBlock);
    }
    
    @java.lang.Override()
    public int getToolBorderColor() {
        // For example, after setActive(false) the tool falls back to the border color inherited
        // from AlertTool.
        return isActive() ? getActiveToolBorderColor() : super.getToolBorderColor();
    }
    
    @java.lang.Override()
    public void setActive(boolean active) {
        // Only stores the flag; the border changes the next time getToolBorderColor is read.
        this.isActive = active;
    }
    
    @java.lang.Override()
    public boolean isActive() {
        return isActive;
    }
    
    @java.lang.Override()
    public boolean isNewTool() {
        return true;
    }
    
    private final com.lorrerel.utils.paths.Pen getDoneBackgroundPen() {
        // For example, when isDoneDisabled is true the FILL pen with
        // color_chart_TradingDoneDisabled is returned, otherwise the one with
        // color_chart_TradingDone.
        return isDoneDisabled() ? doneDisabledButtonBackgroundPen : doneButtonBackgroundPen;
    }
    
    @java.lang.Override()
    public boolean isClickable() {
        return true;
    }
    
    @java.lang.Override()
    public com.lorrerel.view.main.chart.proChart.renderers.drawBlocks.TradingToolBuilder getTradingToolBuilder() {
        return tradingToolBuilder;
    }
    
    private final void pressDone() {
        // The renderer is reached through a reference; when get() yields null the press is dropped
        // without notifying anyone.
        TradingToolsRenderer tradingToolsRenderer = (TradingToolsRenderer) getRendererReference().get();
        if (tradingToolsRenderer != null) {
            tradingToolsRenderer.onAlertDone(getAlert());
        }
    }
}
