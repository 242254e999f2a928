package com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters;

import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.enums.ECurrencyFormatType;
import com.lorrerel.utils.extensions.DimensionUtils;

import kotlin.Metadata;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0006\n\0\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\b\u0002\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u000b\u001a\u00020\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016R\u0011\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\b\n\0\u001a\u0004\b\u0007\u0010\bR\u0011\u0010\u0004\u001a\u00020\u0005\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\n\u00a8\u0006\u000f"}, d2 = {"Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/AssetScaleFormatter;", "Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;", "assetType", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAssetTypeMessage;", "format", "Lcom/lorrerel/utils/enums/ECurrencyFormatType;", "(Lcom/lorrerel/profinanceapi/pfix/messages/PFixAssetTypeMessage;Lcom/lorrerel/utils/enums/ECurrencyFormatType;)V", "getAssetType", "()Lcom/lorrerel/profinanceapi/pfix/messages/PFixAssetTypeMessage;", "getFormat", "()Lcom/lorrerel/utils/enums/ECurrencyFormatType;", "formatNumber", "", "value", "", "app_SampleBrokerRelease"})
public final class AssetScaleFormatter implements IYScaleFormatter {
    private final PFixAssetTypeMessage assetType;
    private final ECurrencyFormatType format;

    // Default-arguments constructor: format falls back to SHORT when its mask bit is set.
    public AssetScaleFormatter(PFixAssetTypeMessage assetType, ECurrencyFormatType format, int mask, DefaultConstructorMarker marker) {
        this(assetType, (mask & 2) != 0 ? ECurrencyFormatType.SHORT : format);
    }

    public AssetScaleFormatter(PFixAssetTypeMessage assetType, ECurrencyFormatType format) {
        Intrinsics.checkParameterIsNotNull(assetType, "assetType");
        Intrinsics.checkParameterIsNotNull(format, "format");
        this.assetType = assetType;
        this.format = format;
    }

    @Override
    public String formatNumber(double value) {
        switch (this.format) {
            case NONE:
                return DimensionUtils.format(value, this.assetType.getDecimals(), null, 2, null);
            case SHORT:
                return StringCurrencyKt.addShortCurrency(DimensionUtils.format(value, this.assetType.getDecimals(), null, 2, null), this.assetType);
            case LONG:
                return StringCurrencyKt.addCurrency(DimensionUtils.format(value, this.assetType.getDecimals(), null, 2, null), this.assetType);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public double correctStep(double step) {
        return IYScaleFormatter.DefaultImpls.correctStep(this, step);
    }
}
