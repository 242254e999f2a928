package com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters;

import java.util.Arrays;
import java.util.Locale;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0006\n\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\bH\u0016R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/ToPrecisionYScaleFormatter;", "Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;", "precision", "", "(I)V", "formatNumber", "", "value", "", "app_SampleBrokerRelease"})
public final class ToPrecisionYScaleFormatter implements IYScaleFormatter {
    private final int precision;

    public ToPrecisionYScaleFormatter(int precision) {
        this.precision = precision;
    }

    @Override
    public String formatNumber(double value) {
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("%.");
        stringBuilder.append(this.precision);
        stringBuilder.append("f");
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
