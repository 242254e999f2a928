package com.lorrerel.view.main.chart.optionChart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.testobjects.TestObjectFactory;
import com.lorrerel.core.test.chart.OptionChartTestObject;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.extensions.DateKt;
import com.lorrerel.profinanceapi.utils.DateStyle;
import com.lorrerel.utils.enums.EAnalyzerChartType;
import com.lorrerel.utils.enums.ECurrencyFormatType;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.view.main.chart.ChartWindow;
import com.lorrerel.view.main.chart.ViewLayer;
import com.lorrerel.view.main.chart.WindowContainer;
import com.lorrerel.view.main.chart.linearChart.LinearChartStyle;
import com.lorrerel.view.main.chart.linearChart.renderers.LinearLegendRenderer;
import com.lorrerel.view.main.chart.optionChart.renderers.MainOptionPriceRenderer;
import com.lorrerel.view.main.chart.optionChart.renderers.OptionCursorRenderer;
import com.lorrerel.view.main.chart.optionChart.renderers.OptionXRenderer;
import com.lorrerel.view.main.chart.proChart.XYChartBase;
import com.lorrerel.view.main.chart.proChart.geometry.ChartLabel;
import com.lorrerel.view.main.chart.proChart.renderers.BaseRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.CrossHairCursorRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.PriceScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.TimeScaleRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.WatermarkRenderer;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.AssetScaleFormatter;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IYScaleFormatter;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.PriceScaleFormatter;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.ToPrecisionYScaleFormatter;
import com.lorrerel.view.main.chart.proChart.series.ChartSeries;
import com.lorrerel.view.main.optionMaster.optionChart.chart.OptionDataSeries;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.math.MathKt;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0094\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\u000b\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u000e\n\u0002\b\b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u0018\u00002\u00020\u0001B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\u0018\u0010L\u001a\u00020M2\u0006\u0010N\u001a\u00020O2\u0006\u0010P\u001a\u00020QH\u0016J\u0006\u0010R\u001a\u00020MJ\b\u0010S\u001a\u00020MH\u0016J\u001c\u0010T\u001a\u00020M2\f\u0010U\u001a\b\u0012\u0004\u0012\u00020W0V2\u0006\u0010X\u001a\u00020YJ\u0018\u0010Z\u001a\u00020M2\u0006\u0010[\u001a\u00020\u00162\u0006\u0010\\\u001a\u00020\u0016H\u0016J\u000e\u0010]\u001a\u00020M2\u0006\u0010^\u001a\u00020&J\u0006\u0010_\u001a\u00020MR\u001c\u0010\t\u001a\u00020\n8VX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR$\u0010\u0010\u001a\u00020\u00072\u0006\u0010\u000f\u001a\u00020\u0007@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0011\u0010\u0012\"\u0004\b\u0013\u0010\u0014R\u0014\u0010\u0015\u001a\u00020\u00168VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0017\u0010\u0018R$\u0010\u0019\u001a\u00020\u00162\u0006\u0010\u000f\u001a\u00020\u0016@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0019\u0010\u0018\"\u0004\b\u001a\u0010\u001bR\u001c\u0010\u001c\u001a\u0004\u0018\u00010\u001dX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001e\u0010\u001f\"\u0004\b \u0010!R\u0016\u0010\"\u001a\u0004\u0018\u00010#8VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b$\u0010%R$\u0010'\u001a\u00020&2\u0006\u0010\u000f\u001a\u00020&@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b(\u0010)\"\u0004\b*\u0010+R\u0011\u0010,\u001a\u00020-\u00a2\u0006\b\n\0\u001a\u0004\b.\u0010/R\u001a\u00100\u001a\u000201X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u00103\"\u0004\b4\u00105R(\u00107\u001a\u0004\u0018\u0001062\b\u0010\u000f\u001a\u0004\u0018\u000106@VX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b8\u00109\"\u0004\b:\u0010;R\u0013\u0010<\u001a\u0004\u0018\u00010=\u00a2\u0006\b\n\0\u001a\u0004\b>\u0010?R\u001a\u0010@\u001a\u00020\u0007X\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bA\u0010\u0012\"\u0004\bB\u0010\u0014R\u001c\u0010C\u001a\u00020D8VX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bE\u0010F\"\u0004\bG\u0010HR\u001c\u0010I\u001a\u00020D8VX\u0096\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bJ\u0010F\"\u0004\bK\u0010H\u00a8\u0006`", d2 = {"Lcom/lorrerel/view/main/chart/optionChart/OptionChart;", "Lcom/lorrerel/view/main/chart/proChart/XYChartBase;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "DEFAULT_BARSTORIGHT_PERCENT", "", "getDEFAULT_BARSTORIGHT_PERCENT", "()D", "setDEFAULT_BARSTORIGHT_PERCENT", "(D)V", "value", "accountID", "getAccountID", "()I", "setAccountID", "(I)V", "hasCorrectData", "", "getHasCorrectData", "()Z", "isCrossHairVisible", "setCrossHairVisible", "(Z)V", "mainPriceRenderer", "Lcom/lorrerel/view/main/chart/optionChart/renderers/MainOptionPriceRenderer;", "getMainPriceRenderer", "()Lcom/lorrerel/view/main/chart/optionChart/renderers/MainOptionPriceRenderer;", "setMainPriceRenderer", "(Lcom/lorrerel/view/main/chart/optionChart/renderers/MainOptionPriceRenderer;)V", "mainSeries", "Lcom/lorrerel/view/main/chart/proChart/series/ChartSeries;", "getMainSeries", "()Lcom/lorrerel/view/main/chart/proChart/series/ChartSeries;", "Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;", "numberFormatter", "getNumberFormatter", "()Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;", "setNumberFormatter", "(Lcom/lorrerel/view/main/chart/proChart/renderers/yScaleFormatters/IYScaleFormatter;)V", "optionSeries", "Lcom/lorrerel/view/main/chart/optionChart/OptionChartSeries;", "getOptionSeries", "()Lcom/lorrerel/view/main/chart/optionChart/OptionChartSeries;", "style", "Lcom/lorrerel/view/main/chart/linearChart/LinearChartStyle;", "getStyle", "()Lcom/lorrerel/view/main/chart/linearChart/LinearChartStyle;", "setStyle", "(Lcom/lorrerel/view/main/chart/linearChart/LinearChartStyle;)V", "Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "symbolID", "getSymbolID", "()Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "setSymbolID", "(Lcom/lorrerel/profinanceapi/models/keys/SymbolID;)V", "testObject", "Lcom/lorrerel/core/models/test/chart/OptionChartTestObject;", "getTestObject", "()Lcom/lorrerel/core/models/test/chart/OptionChartTestObject;", "watermarkColor", "getWatermarkColor", "setWatermarkColor", "watermarkMinorText", "", "getWatermarkMinorText", "()Ljava/lang/String;", "setWatermarkMinorText", "(Ljava/lang/String;)V", "watermarkText", "getWatermarkText", "setWatermarkText", "draw", "", "layer", "Lcom/lorrerel/view/main/chart/ViewLayer;", "canvas", "Landroid/graphics/Canvas;", "initMainWindow", "layoutChart", "populate", "items", "", "Lcom/lorrerel/view/main/optionMaster/optionChart/chart/OptionDataSeries;", "chartType", "Lcom/lorrerel/utils/enums/EAnalyzerChartType;", "redrawBuffer", "forceRedrawPriceScale", "forceRedrawToolsLayer", "setMainNumberFormatter", "formatter", "setupXScale", "app_BrokerRelease"})
public final class OptionChart extends XYChartBase {
    private double barsToRightDefault;
    private SymbolID symbolID;
    private MainOptionPriceRenderer mainPriceRenderer;
    private HashMap viewCache;
    private final OptionChartSeries optionSeries = new OptionChartSeries();
    private IYScaleFormatter numberFormatter = new ToPrecisionYScaleFormatter(2);
    private final OptionChartTestObject testObject;
    private LinearChartStyle style;
    private boolean crossHairVisible;
    private int watermarkColor;
    private String watermarkText;
    private String watermarkMinorText;
    private int accountID;

    public OptionChart(Context context) {
        this(context, null, 0, 6, null);
    }

    public OptionChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public OptionChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        OptionChartTestObject test = TestObjectFactory.companion.createOptionChartTestObject();
        if (test != null) {
            test.setOnUpdate(new ContentDescriptionSetter(test, this));
        } else {
            test = null;
        }
        testObject = test;
        style = LinearChartStyle.LINEAR_CHART;
        setXScale((double) 30.0f);
        getEmptyContentView().getEmptyLabel().setText((CharSequence) StringManager.instance.getString(R.string.no_data_placeholder));
        initMainWindow();
        initChart();
        setupXScale();
        boolean crossHair = false;
        XYChartBase.redrawBuffer$default(this, false, false, 3, null);
        WindowContainer windowContainer = getWindowContainer();
        if (windowContainer != null) {
            CrossHairCursorRenderer cursor = windowContainer.getCursorRenderer();
            if (cursor != null) {
                crossHair = cursor.isCrossHairAvailable();
            }
        }
        crossHairVisible = crossHair;
        watermarkColor = ThemeUtils.getColorFromAttr(context, R.attr.color_chart_watermark_default, null, false, 6, null);
        watermarkText = "";
        watermarkMinorText = "";
        accountID = -1;
    }

    // Applies the default arguments selected by the mask bits.
    public OptionChart(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void draw(ViewLayer layer, Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(layer, "layer");
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        WindowContainer windowContainer = getWindowContainer();
        if (windowContainer == null) {
            return;
        }
        if (!getHasCorrectData()) {
            if (getEmptyContentView().isHidden()) {
                getEmptyContentView().setHidden(false);
                setVisibleLayout(false);
            }
            return;
        }
        if (Intrinsics.areEqual(layer, getPriceScaleLayer())) {
            for (ChartWindow window : windowContainer.getWindows()) {
                window.prepare();
                window.getPriceScaleRenderer().draw(layer, canvas, window, windowContainer);
                WatermarkRenderer watermarkRenderer = window.getWatermarkRenderer();
                if (watermarkRenderer != null) {
                    watermarkRenderer.draw(layer, canvas, window, windowContainer);
                }
            }
        }
        if (Intrinsics.areEqual(layer, getToolsLayer())) {
            for (ChartWindow window : windowContainer.getWindows()) {
                window.setLabels(new ArrayList<ChartLabel>());
                window.prepare();
                window.drawTools(canvas);
            }
        } else if (Intrinsics.areEqual(layer, getMainLayer())) {
            drawMainLayer(layer, canvas);
        } else if (Intrinsics.areEqual(layer, getCursorLayer())) {
            for (ChartWindow window : windowContainer.getWindows()) {
                for (BaseRenderer renderer : window.getCursorRenderers()) {
                    renderer.draw(layer, canvas, window, windowContainer);
                }
            }
            windowContainer.getCursorRenderer().draw(layer, canvas, null, windowContainer);
        } else if (Intrinsics.areEqual(layer, getTopLayer())) {
            for (ChartWindow window : windowContainer.getWindows()) {
                for (BaseRenderer renderer : window.getTopRenderers()) {
                    renderer.draw(layer, canvas, window, windowContainer);
                }
            }
            windowContainer.getCursorRenderer().draw(layer, canvas, null, windowContainer);
        }
        IYScaleFormatter formatter = null;
        ChartSeries chartSeries = getMainSeries();
        OptionChartSeries mainSeries;
        if (chartSeries instanceof OptionChartSeries) {
            mainSeries = (OptionChartSeries) chartSeries;
        } else {
            mainSeries = null;
        }
        WindowContainer windowContainer2 = getWindowContainer();
        TimeScaleRenderer timeScaleRenderer;
        if (windowContainer2 != null) {
            timeScaleRenderer = windowContainer2.getTimeScaleRenderer();
        } else {
            timeScaleRenderer = null;
        }
        OptionXRenderer optionXRenderer = timeScaleRenderer instanceof OptionXRenderer ? (OptionXRenderer) timeScaleRenderer : null;
        if (optionXRenderer != null) {
            formatter = optionXRenderer.getNumberFormatter();
        }
        if (mainSeries != null && formatter != null) {
            OptionChartTestObject optionChartTestObject = this.testObject;
            if (optionChartTestObject != null) {
                optionChartTestObject.populateLines(mainSeries, formatter, this.numberFormatter);
            }
        }
        if (!getEmptyContentView().isHidden()) {
            getEmptyContentView().setHidden(true);
            setVisibleLayout(true);
        }
        OptionChartTestObject optionChartTestObject2 = this.testObject;
        if (optionChartTestObject2 != null) {
            optionChartTestObject2.onChartDrawn();
        }
    }

    public final void populate(List<? extends OptionDataSeries> items, EAnalyzerChartType chartType) {
        Intrinsics.checkParameterIsNotNull(items, "items");
        Intrinsics.checkParameterIsNotNull(chartType, "chartType");
        if (items.size() == 0 || items.get(0).getItems().size() == 0) {
            setNoDataAvailable();
        }
        if (chartType == EAnalyzerChartType.P_L) {
            ConcurrentHashMap<String, PFixAssetTypeMessage> assetTypes = ServerApi.companion.getInstance().getDataCache().getAssetTypesByName();
            SymbolInfo symbol = getSymbol();
            Instrument instrument;
            String name;
            if (symbol == null || (instrument = symbol.getInstrument()) == null || (name = instrument.getName()) == null) {
                name = "";
            }
            PFixAssetTypeMessage optionAssetType = assetTypes.get(name);
            if (optionAssetType != null) {
                ChartWindow mainWindow = getMainWindow();
                if (mainWindow != null) {
                    PriceScaleRenderer priceScaleRenderer = mainWindow.getPriceScaleRenderer();
                    if (priceScaleRenderer != null) {
                        Intrinsics.checkExpressionValueIsNotNull(optionAssetType, "assetType");
                        ECurrencyFormatType none = ECurrencyFormatType.NONE;
                        priceScaleRenderer.setNumberFormatter(new AssetScaleFormatter(optionAssetType, none));
                    }
                }
            }
        } else {
            ChartWindow mainWindow2 = getMainWindow();
            if (mainWindow2 != null) {
                PriceScaleRenderer priceScaleRenderer2 = mainWindow2.getPriceScaleRenderer();
                if (priceScaleRenderer2 != null) {
                    priceScaleRenderer2.setNumberFormatter(new OptionPrecisionFormatter());
                }
            }
        }
        List<CashItem> arrayList = new ArrayList<>();
        String string = StringManager.instance.getString(R.string.fragment_option_master_chart_line_current);
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        arrayList.add(new CashItem(string, ThemeUtils.getColorFromAttr(context, R.attr.color_fragment_option_master_chart_line_current, null, false, 6, null), 1));
        string = StringManager.instance.getString(R.string.fragment_option_master_chart_line_expiration);
        Context context2 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        arrayList.add(new CashItem(string, ThemeUtils.getColorFromAttr(context2, R.attr.color_fragment_option_master_chart_line_expiration, null, false, 6, null), 2));
        string = StringManager.instance.getString(R.string.fragment_option_master_chart_line_timeline);
        Context context3 = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        arrayList.add(new CashItem(string, ThemeUtils.getColorFromAttr(context3, R.attr.color_fragment_option_master_chart_line_timeline, null, false, 6, null), 0));
        this.optionSeries.populate(items, arrayList);
        XYChartBase.redrawBuffer$default(this, true, false, 2, null);
    }

    @Override
    public void redrawBuffer(boolean forceRedrawPriceScale, boolean forceRedrawToolsLayer) {
        WindowContainer windowContainer = getWindowContainer();
        if (windowContainer == null) {
            return;
        }
        ChartWindow mainWindow = windowContainer.getMainWindow();
        if (mainWindow != null) {
            ChartSeries mainSeries = getMainSeries();
            if (mainSeries != null) {
                setBarsToRightBars(percentToBars(getBarsToRightPercent()));
                applyBarsToRight(mainWindow, mainSeries, getBarsToRightBars());
                int round = MathKt.roundToInt(mainWindow.getWidth() - mainWindow.getOffset());
                if (round > MathKt.roundToInt(mainWindow.getWidth())) {
                    return;
                }
                OptionChartSeries optionChartSeries = (OptionChartSeries) (!(mainSeries instanceof OptionChartSeries) ? null : mainSeries);
                if (optionChartSeries != null) {
                    optionChartSeries.setRange(round, ((int) Math.ceil(mainWindow.getWidth())) + 2);
                }
            }
            updateScales();
            for (ChartWindow chartWindow : windowContainer.getWindows()) {
                chartWindow.prepare();
            }
            updateLayers();
            if (isPriceScaleChanged() || forceRedrawPriceScale) {
                getPriceScaleLayer().invalidate();
            }
            getMainLayer().invalidate();
            getCursorLayer().invalidate();
            redrawToolsLayer(forceRedrawToolsLayer);
            getTopLayer().invalidate();
        }
    }

    @Override
    public void layoutChart() {
        super.layoutChart();
        setupXScale();
        XYChartBase.redrawBuffer$default(this, false, false, 3, null);
    }

    public final int getAccountID() {
        return this.accountID;
    }

    @Override
    public double getDEFAULT_BARSTORIGHT_PERCENT() {
        return this.barsToRightDefault;
    }

    @Override
    public boolean getHasCorrectData() {
        return this.optionSeries.size() > 0;
    }

    public final MainOptionPriceRenderer getMainPriceRenderer() {
        return this.mainPriceRenderer;
    }

    @Override
    public ChartSeries getMainSeries() {
        return (ChartSeries) this.optionSeries;
    }

    public final IYScaleFormatter getNumberFormatter() {
        return this.numberFormatter;
    }

    public final OptionChartSeries getOptionSeries() {
        return this.optionSeries;
    }

    public final LinearChartStyle getStyle() {
        return this.style;
    }

    @Override
    public SymbolID getSymbolID() {
        return this.symbolID;
    }

    public final OptionChartTestObject getTestObject() {
        return this.testObject;
    }

    @Override
    public int getWatermarkColor() {
        return this.watermarkColor;
    }

    @Override
    public String getWatermarkMinorText() {
        SymbolInfo symbol = getSymbol();
        Date expiry;
        String str;
        if (symbol == null || (expiry = symbol.getExpiry()) == null || (str = DateKt.formatDate(expiry, DateStyle.SHORT, null, ServerApi.companion.getSettings().getTimeZone())) == null) {
            str = "";
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = StringManager.instance.getString(R.string.fragment_option_master_chart_expiry);
        Object[] objArr = new Object[]{str};
        String text = String.format(format, Arrays.copyOf(objArr, objArr.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        return text;
    }

    @Override
    public String getWatermarkText() {
        SymbolInfo symbol = getSymbol();
        if (symbol != null) {
            String text = symbol.getText();
            if (text != null) {
                return text;
            }
        }
        return "";
    }

    public final void setupXScale() {
        setXScale((getMeasuredWidth() - DimensionUtils.getDp(45)) / 500);
        WindowContainer windowContainer = getWindowContainer();
        if (windowContainer != null) {
            ChartWindow mainWindow = windowContainer.getMainWindow();
            if (mainWindow != null) {
                mainWindow.setBarWidth(getXScale());
            }
        }
        windowContainer = getWindowContainer();
        if (windowContainer != null) {
            ChartWindow mainWindow2 = windowContainer.getMainWindow();
            if (mainWindow2 != null) {
                mainWindow2.setBarSpacing((float) (getXScale() * 10));
            }
        }
    }

    public final void initMainWindow() {
        PriceScaleRenderer renderer = new PriceScaleRenderer(this, this.numberFormatter);
        WatermarkRenderer watermarkRenderer = new WatermarkRenderer(this);
        setMainWindow(new ChartWindow(this, renderer, watermarkRenderer, null, 8, null));
        ChartWindow mainWindow = getMainWindow();
        if (mainWindow != null) {
            mainWindow.setPrimary(true);
            mainWindow.setListener(new WindowListener(new WeakReference<>(mainWindow), this.optionSeries));
            renderer.setWindow(mainWindow);
            this.mainPriceRenderer = new MainOptionPriceRenderer(this);
            WindowContainer windowContainer = new WindowContainer(this);
            windowContainer.setTimeScaleRenderer(new OptionXRenderer(this, new PriceScaleFormatter(this)));
            windowContainer.setCursorRenderer(new OptionCursorRenderer(this));
            setWindowContainer(windowContainer);
            windowContainer = getWindowContainer();
            if (windowContainer != null) {
                windowContainer.setRectangle(new RectF(0.0f, 0.0f, 100.0f, 100.0f));
            }
            windowContainer = getWindowContainer();
            if (windowContainer != null) {
                List<ChartWindow> windows = windowContainer.getWindows();
                if (windows != null) {
                    windows.add(mainWindow);
                }
            }
            MainOptionPriceRenderer priceRenderer = this.mainPriceRenderer;
            if (priceRenderer != null) {
                mainWindow.getLayers().add(priceRenderer);
            }
            mainWindow.getLayers().add(new LinearLegendRenderer(this));
            mainWindow = getMainWindow();
            if (mainWindow != null) {
                mainWindow.setContainer(getWindowContainer());
            }
        }
    }

    public final void setAccountID(int i) {
        this.accountID = i;
        setAccount(ServerApi.companion.getInstance().getAccounts().getAccount(i));
    }

    public final void setCrossHairVisible(boolean z) {
        this.crossHairVisible = z;
        WindowContainer windowContainer = getWindowContainer();
        if (windowContainer != null) {
            CrossHairCursorRenderer cursorRenderer = windowContainer.getCursorRenderer();
            if (cursorRenderer != null) {
                cursorRenderer.setCrossHairAvailable(z);
            }
        }
        invalidateLayers();
    }

    public void setDEFAULT_BARSTORIGHT_PERCENT(double d) {
        this.barsToRightDefault = d;
    }

    public final void setMainNumberFormatter(IYScaleFormatter formatter) {
        Intrinsics.checkParameterIsNotNull(formatter, "formatter");
        setNumberFormatter(formatter);
    }

    public final void setMainPriceRenderer(MainOptionPriceRenderer value) {
        this.mainPriceRenderer = value;
    }

    public final void setNumberFormatter(IYScaleFormatter value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.numberFormatter = value;
        ChartWindow mainWindow = getMainWindow();
        if (mainWindow != null) {
            PriceScaleRenderer priceScaleRenderer = mainWindow.getPriceScaleRenderer();
            if (priceScaleRenderer != null) {
                priceScaleRenderer.setNumberFormatter(this.numberFormatter);
            }
        }
    }

    public final void setStyle(LinearChartStyle linearChartStyle) {
        Intrinsics.checkParameterIsNotNull(linearChartStyle, "<set-?>");
        this.style = linearChartStyle;
    }

    @Override
    public void setSymbolID(SymbolID value) {
        if (!Intrinsics.areEqual(value, this.symbolID)) {
            if (value != null) {
                setSymbol((SymbolInfo) ServerApi.companion.getInstance().getDataCache().getSymbols().get(value));
            }
            this.symbolID = value;
            reset();
        }
    }

    @Override
    public void setWatermarkColor(int i) {
        this.watermarkColor = i;
    }

    @Override
    public void setWatermarkMinorText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        this.watermarkMinorText = string;
    }

    @Override
    public void setWatermarkText(String string) {
        Intrinsics.checkParameterIsNotNull(string, "<set-?>");
        this.watermarkText = string;
    }
}
