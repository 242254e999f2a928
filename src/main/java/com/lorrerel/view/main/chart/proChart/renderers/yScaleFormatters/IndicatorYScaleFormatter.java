package com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters;

import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

@Metadata(mv = {1, 1, 15}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0006\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\n\u001a\u00020\u000b2\u0006\u0010\f\u001a\u00020\rH\u0016R \u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00030\u0005X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0006\u0010\u0007\"\u0004\b\b\u0010\t\u00a8\u0006\u000e"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IndicatorYScaleFormatter;", "Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;", "indicator", "Lcom/lorrerel/view/main/chart/proChart/indicators/BaseIndicator;", "(Lcom/lorrerel/view/main/chart/proChart/indicators/BaseIndicator;)V", "Ljava/lang/ref/WeakReference;", "getIndicator", "()Ljava/lang/ref/WeakReference;", "setIndicator", "(Ljava/lang/ref/WeakReference;)V", "formatNumber", "", "value", "", "app_SampleBrokerRelease"})
public final class IndicatorYScaleFormatter implements IYScaleFormatter {
    private WeakReference<BaseIndicator> indicator;

    public IndicatorYScaleFormatter(BaseIndicator indicator) {
        Intrinsics.checkParameterIsNotNull(indicator, "indicator");
        this.indicator = new WeakReference<>(indicator);
    }

    @Override
    public String formatNumber(double value) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("%.");
        BaseIndicator baseIndicator = this.indicator.get();
        stringBuilder.append(baseIndicator != null ? baseIndicator.getPrecision() : 5);
        stringBuilder.append('f');
        String pattern = stringBuilder.toString();
        Object[] args = new Object[]{value};
        String format = String.format(locale, pattern, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }

    @Override
    public double correctStep(double step) {
        return IYScaleFormatter.DefaultImpls.correctStep(this, step);
    }
}
