package com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters;

import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.view.main.chart.ChartBase;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0(\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\nH\u0016J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\nH\u0016R\u001f\u0010\u0002\u001a\u0010\u0012\f\u0012\n \u0006*\u0004\u0018\u00010\u00030\u00030\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\b\u00a8\u0006\u000f"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/PriceScaleFormatter;", "Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;", "chart", "Lcom/lorrerel/view/main/chart/ChartBase;", "(Lcom/lorrerel/view/main/chart/ChartBase;)V", "Ljava/lang/ref/WeakReference;", "kotlin.jvm.PlatformType", "getChart", "()Ljava/lang/ref/WeakReference;", "correctStep", "", "step", "formatNumber", "", "value", "app_SampleBrokerRelease"})
public final class PriceScaleFormatter implements IYScaleFormatter {
    private final WeakReference<ChartBase> chart;

    public PriceScaleFormatter(ChartBase chart) {
        Intrinsics.checkParameterIsNotNull(chart, "chart");
        this.chart = new WeakReference<>(chart);
    }

    @Override
    public String formatNumber(double value) {
        SymbolInfo symbol;
        ChartBase chartBase = this.chart.get();
        if (chartBase != null) {
            symbol = chartBase.getSymbol();
        } else {
            symbol = null;
        }
        String formatted = symbol != null ? symbol.formatPrice(value, false, true) : null;
        return formatted != null ? formatted : "";
    }

    // Steps below the symbol's tick size are raised to it, others are rounded to a multiple of it.
    @Override
    public double correctStep(double step) {
        SymbolInfo symbol;
        ChartBase chartBase = this.chart.get();
        if (chartBase != null) {
            symbol = chartBase.getSymbol();
        } else {
            symbol = null;
        }
        if (symbol == null) {
            return step;
        }
        if (step < symbol.getTickSize()) {
            return symbol.getTickSize();
        }
        return NumberFormatter.roundToStep(step, symbol.getTickSize());
    }
}
