package com.lorrerel.view.main.chart.proChart;

import android.content.Context;

import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.view.main.chart.proChart.arrayMath.DoubleArrayMath;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorInterLine;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen;
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax;
import com.lorrerel.view.main.chart.proChart.renderers.IndicatorRenderer;
import com.lorrerel.view.main.chart.proChart.series.ScaleType;
import com.lorrerel.view.main.chart.proChart.series.CashItemSeriesSettings;

import java.lang.ref.WeakReference;

import kotlin.Metadata;
import kotlin.jvm.internal.DoubleCompanionObject;

@Metadata(mv = {1, 1, 15}, d1 = "\u0000N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\u0017\b\u0016\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0005¢\u0006\u0002\u0010\u0006J\u0010\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0010H\u0016J\u0010\u0010\u0012\u001a\n\u0012\u0004\u0012\u00020\u0013\u0018\u00010\fH\u0016J\b\u0010\u0014\u001a\u00020\u0010H\u0016J\u0016\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u0010J\b\u0010\u001a\u001a\u00020\u0016H\u0016J\"\u0010\u001b\u001a\u00020\u00162\u0006\u0010\u001c\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00102\b\u0010\u001d\u001a\u0004\u0018\u00010\u001eH\u0016J\u0010\u0010\u001f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u0010H\u0016R\u0011\u0010\u0007\u001a\u00020\b¢\u0006\b\n\u0000\u001a\u0004\b\t\u0010\nR\u0019\u0010\u000b\u001a\n\u0012\u0004\u0012\u00020\u0005\u0018\u00010\f¢\u0006\b\n\u0000\u001a\u0004\b\r\u0010\u000e¨\u0006 ", d2 = {"Lcom/lorrerel/view/main/chart/proChart/PlateIndicator;", "Lcom/lorrerel/view/main/chart/proChart/PlateBase;", "context", "Landroid/content/Context;", "_renderer", "Lcom/lorrerel/view/main/chart/proChart/renderers/IndicatorRenderer;", "(Landroid/content/Context;Lcom/lorrerel/view/main/chart/proChart/renderers/IndicatorRenderer;)V", "indicator", "Lcom/lorrerel/view/main/chart/proChart/indicators/BaseIndicator;", "getIndicator", "()Lcom/lorrerel/view/main/chart/proChart/indicators/BaseIndicator;", "renderer", "Ljava/lang/ref/WeakReference;", "getRenderer", "()Ljava/lang/ref/WeakReference;", "getBrush", "", "lineNumber", "getCashItem", "Lcom/lorrerel/view/main/chart/proChart/CashItem;", "getLinesCount", "getPreString", "", "calculationCycle", "Lcom/lorrerel/utils/enums/ECalculationCycle;", "intradayCycle", "getTextName", "getTextValue", "lastIndex", "seriesSettings", "Lcom/lorrerel/view/main/chart/proChart/series/TerceraChartCashItemSeriesSettings;", "getTimeShift", "app_ExampleRelease"})
public final class PlateIndicator extends PlateBase {
    private final WeakReference<IndicatorRenderer> rendererRef;
    private final BaseIndicator indicator;

    public PlateIndicator(Context context, IndicatorRenderer _renderer) {
        super(context);
        rendererRef = new WeakReference<>(_renderer);
        indicator = _renderer.getIndicator();
        super.init();
    }

    // Plain lines come first; every inter line then takes two slots (upper and lower).
    @Override
    public int getTimeShift(int lineNumber) {
        NumberMinMax timeShift;
        if (indicator.getIndicatorLines().size() > lineNumber) {
            timeShift = indicator.getIndicatorLines().get(lineNumber).getTimeShift();
        } else {
            int divNum = (lineNumber - indicator.getIndicatorLines().size()) / 2;
            timeShift = indicator.getIndicatorInterLines().get(divNum).getTimeShift();
        }
        return timeShift.getValue().intValue();
    }

    @Override
    public String getTextValue(int lastIndex, int lineNumber, CashItemSeriesSettings seriesSettings) {
        IndDataSource dataSource = indicator.getDataSource();
        if (dataSource != null && lastIndex != -1) {
            int index = lastIndex - getTimeShift(lineNumber);
            DoubleArrayMath dataSet;
            if (indicator.getIndicatorLines().size() > lineNumber) {
                dataSet = dataSource.getDataSets().get(indicator.getIndicatorLines().get(lineNumber).getDataSourceIndex());
            } else {
                int interIndex = lineNumber - indicator.getIndicatorLines().size();
                int divNum = interIndex / 2;
                int modNum = interIndex % 2;
                IndicatorInterLine line = indicator.getIndicatorInterLines().get(divNum);
                if (modNum == 0) {
                    dataSet = dataSource.getDataSets().get(line.getDataSourceUpperIndex());
                } else {
                    dataSet = dataSource.getDataSets().get(line.getDataSourceLowerIndex());
                }
            }
            double value = dataSet.get(index);
            if (value != DoubleCompanionObject.INSTANCE.getMAX_VALUE() && value != -DoubleCompanionObject.INSTANCE.getMAX_VALUE() && !Double.isNaN(value)) {
                WeakReference<IndicatorRenderer> ref;
                IndicatorRenderer renderer;
                ScaleType scaleType;
                if (seriesSettings != null && (ref = this.rendererRef) != null && (renderer = ref.get()) != null && renderer.getWindowsNumber() == 0) {
                    scaleType = seriesSettings.getScaleType();
                } else {
                    scaleType = ScaleType.ABSOLUTE;
                }
                int precision;
                if (scaleType == ScaleType.RELATIVE) {
                    precision = 2;
                } else {
                    if (indicator.getRoundToInstrumentTickSize()) {
                        WeakReference<IndicatorRenderer> symbolRef = this.rendererRef;
                        if (symbolRef != null) {
                            IndicatorRenderer symbolRenderer = symbolRef.get();
                            if (symbolRenderer != null) {
                                ProChart chart = symbolRenderer.getChart();
                                if (chart != null) {
                                    SymbolInfo symbol = chart.getSymbol();
                                    if (symbol != null) {
                                        String formatted = symbol.formatPrice(value);
                                        if (formatted != null) {
                                            return formatted;
                                        }
                                    }
                                }
                            }
                        }
                        return "";
                    }
                    precision = indicator.getPrecision();
                }
                return DimensionUtils.formatDouble(value, precision);
            }
            return "---";
        }
        return "---";
    }

    @Override
    public int getBrush(int lineNumber) {
        IndicatorPen pen;
        if (indicator.getIndicatorLines().size() > lineNumber) {
            pen = indicator.getIndicatorLines().get(lineNumber).getPen();
        } else {
            int interIndex = lineNumber - indicator.getIndicatorLines().size();
            int divNum = interIndex / 2;
            int modNum = interIndex % 2;
            IndicatorInterLine line = indicator.getIndicatorInterLines().get(divNum);
            pen = modNum == 0 ? line.getUpperPen() : line.getLowerPen();
        }
        return pen.getColor();
    }

    @Override
    public String getTextName() {
        return indicator.getIndicatorShortName();
    }

    @Override
    public int getLinesCount() {
        return indicator.getIndicatorLines().size() + indicator.getIndicatorInterLines().size() * 2;
    }

    @Override
    public WeakReference<CashItem> getCashItem() {
        IndDataSource dataSource = indicator.getDataSource();
        return dataSource != null ? dataSource.getCashItem() : null;
    }

    public final WeakReference<IndicatorRenderer> getRenderer() {
        return rendererRef;
    }
}
