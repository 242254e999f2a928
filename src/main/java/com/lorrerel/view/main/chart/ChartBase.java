package com.lorrerel.view.main.chart;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.lorrerel.colmex.R;
import com.lorrerel.core.settings.chart.ChartSettingsManager;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.boxes.SubscribeBox;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.view.main.chart.proChart.views.EmptyContentView;

import java.util.HashMap;

@Metadata(mv = {1, 1, 15}, k=1, d1={"\u0000\u0090\u0001\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0010\u0006\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0015\b&\u0018\u00002\u00020\u00012\u00020\u0002:\u0002deB\u000f\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u00a2\u0006\u0002\u0010\u0005B!\b\u0016\u0012\u0006\u0010\u0003\u001a\u00020\u0004\u0012\b\u0010\u0006\u001a\u0004\u0018\u00010\u0007\u0012\u0006\u0010\b\u001a\u00020\t\u00a2\u0006\u0002\u0010\nJ\u0010\u0010D\u001a\u00020E2\u0006\u0010F\u001a\u00020GH\u0004J\b\u0010H\u001a\u00020EH\u0016J\u0006\u0010I\u001a\u00020EJ\b\u0010J\u001a\u00020EH&J\b\u0010K\u001a\u00020EH\u0014J\u0018\u0010L\u001a\u00020E2\u0006\u0010M\u001a\u00020\t2\u0006\u0010N\u001a\u00020\tH\u0014J\u0010\u0010O\u001a\u00020(2\u0006\u0010P\u001a\u00020QH\u0016J\u0010\u0010R\u001a\u00020E2\u0006\u0010P\u001a\u00020QH\u0016J\"\u0010S\u001a\u00020E2\u0006\u0010T\u001a\u00020\t2\u0006\u0010U\u001a\u00020\t2\b\b\u0002\u0010V\u001a\u00020(H\u0016J\u0010\u0010W\u001a\u00020(2\u0006\u0010P\u001a\u00020QH\u0016J\u0010\u0010X\u001a\u00020(2\u0006\u0010P\u001a\u00020QH\u0016J\u0006\u0010Y\u001a\u00020EJ\u0010\u0010Z\u001a\u00020E2\b\u0010[\u001a\u0004\u0018\u00010\u0018J\u0010\u0010\\\u001a\u00020E2\u0006\u0010]\u001a\u00020(H\u0016J\b\u0010^\u001a\u00020EH\u0016J\u0006\u0010_\u001a\u00020EJ\b\u0010`\u001a\u00020EH\u0016J\u000e\u0010a\u001a\u00020E2\u0006\u00109\u001a\u000208J\b\u0010b\u001a\u00020EH\u0016J\u000e\u0010c\u001a\u00020E2\u0006\u00109\u001a\u000208R\u001c\u0010\u000b\u001a\u0004\u0018\u00010\fX\u0096\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\r\u0010\u000e\"\u0004\b\u000f\u0010\u0010R\u001a\u0010\u0011\u001a\u00020\u0012X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\u001c\u0010\u0017\u001a\u0004\u0018\u00010\u0018X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR\u0011\u0010\u001d\u001a\u00020\u001e\u00a2\u0006\b\n\u0000\u001a\u0004\b\u001f\u0010 R\u000e\u0010!\u001a\u00020\"X\u0082\u0004\u00a2\u0006\u0002\n\u0000R\u0011\u0010#\u001a\u00020$\u00a2\u0006\b\n\u0000\u001a\u0004\b%\u0010&R\u001a\u0010\'\u001a\u00020(X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b)\u0010*\"\u0004\b+\u0010,R\u0011\u0010-\u001a\u00020.\u00a2\u0006\b\n\u0000\u001a\u0004\b/\u00100R\u001c\u00101\u001a\u0004\u0018\u000102X\u0096\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b3\u00104\"\u0004\b5\u00106R(\u00109\u001a\u0004\u0018\u0001082\b\u00107\u001a\u0004\u0018\u000108@VX\u0096\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b:\u0010;\"\u0004\b<\u0010=R\u001a\u0010>\u001a\u00020?X\u0086\u000e\u00a2\u0006\u000e\n\u0000\u001a\u0004\b@\u0010A\"\u0004\bB\u0010C\u00a8\u0006f"}, d2={"Lcom/lorrerel/view/main/chart/ChartBase;", "Landroid/widget/FrameLayout;", "Lcom/lorrerel/view/main/chart/ViewLayerDelegate;", "context", "Landroid/content/Context;", "(Landroid/content/Context;)V", "attrs", "Landroid/util/AttributeSet;", "defStyleAttr", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "account", "Lcom/lorrerel/profinanceapi/models/records/Account;", "getAccount", "()Lcom/lorrerel/profinanceapi/models/records/Account;", "setAccount", "(Lcom/lorrerel/profinanceapi/models/records/Account;)V", "bounds", "Landroid/graphics/RectF;", "getBounds", "()Landroid/graphics/RectF;", "setBounds", "(Landroid/graphics/RectF;)V", "chartListener", "Lcom/lorrerel/view/main/chart/ChartBase$OnChartListener;", "getChartListener", "()Lcom/lorrerel/view/main/chart/ChartBase$OnChartListener;", "setChartListener", "(Lcom/lorrerel/view/main/chart/ChartBase$OnChartListener;)V", "emptyContentView", "Lcom/lorrerel/view/main/chart/proChart/views/EmptyContentView;", "getEmptyContentView", "()Lcom/lorrerel/view/main/chart/proChart/views/EmptyContentView;", "longPressListener", "Landroid/view/GestureDetector;", "mCompositeDisposable", "Lio/reactivex/disposables/CompositeDisposable;", "getMCompositeDisposable", "()Lio/reactivex/disposables/CompositeDisposable;", "needsInvalidate", "", "getNeedsInvalidate", "()Z", "setNeedsInvalidate", "(Z)V", "settings", "Lcom/lorrerel/view/main/chart/proChart/ChartSettings;", "getSettings", "()Lcom/lorrerel/view/main/chart/proChart/ChartSettings;", "symbol", "Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "getSymbol", "()Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;", "setSymbol", "(Lcom/lorrerel/profinanceapi/models/records/SymbolInfo;)V", "value", "Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "symbolID", "getSymbolID", "()Lcom/lorrerel/profinanceapi/models/keys/SymbolID;", "setSymbolID", "(Lcom/lorrerel/profinanceapi/models/keys/SymbolID;)V", "xScale", "", "getXScale", "()D", "setXScale", "(D)V", "addLayer", "", "layer", "Lcom/lorrerel/view/main/chart/ViewLayer;", "clearAllData", "hideEmptyContentView", "layoutChart", "onDetachedFromWindow", "onMeasure", "widthMeasureSpec", "heightMeasureSpec", "onTouchEvent", "event", "Landroid/view/MotionEvent;", "processLongTap", "processScroll", "distanceX", "distanceY", "isFinished", "processSingleTap", "processTap", "setNoDataAvailable", "setOnChartListener", "listener", "setVisibleLayout", "isVisible", "startDataListener", "startLoading", "stopDataListener", "subscribeSymbol", "symbolChanged", "unsubscribeSymbolId", "GestureListener", "OnChartListener", "app_ExampleRelease"})
public abstract class ChartBase extends android.widget.FrameLayout implements com.lorrerel.view.main.chart.ViewLayerDelegate {
    @org.jetbrains.annotations.Nullable()
    private com.lorrerel.profinanceapi.models.records.Account account;
    private boolean needsInvalidate;
    @org.jetbrains.annotations.Nullable()
    private com.lorrerel.profinanceapi.models.records.SymbolInfo symbol;
    @org.jetbrains.annotations.Nullable()
    private com.lorrerel.profinanceapi.models.keys.SymbolID symbolID;
    private double xScale = 4.0;
    @org.jetbrains.annotations.NotNull()
    private final com.lorrerel.view.main.chart.proChart.ChartSettings settings = ChartSettingsManager.Companion.getChartSettings();
    @org.jetbrains.annotations.NotNull()
    private final io.reactivex.disposables.CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    @org.jetbrains.annotations.NotNull()
    private android.graphics.RectF bounds = new RectF();
    @org.jetbrains.annotations.NotNull()
    private final com.lorrerel.view.main.chart.proChart.views.EmptyContentView emptyContentView;
    private final android.view.GestureDetector longPressListener;
    @org.jetbrains.annotations.Nullable()
    private com.lorrerel.view.main.chart.ChartBase.OnChartListener chartListener;
    private java.util.HashMap viewCache;
    
    public void processScroll(int distanceX, int distanceY, boolean isFinished) {
    }
    
    // Falls back to isFinished = false when bit 4 of the mask is set.
    public static void processScroll$default(com.lorrerel.view.main.chart.ChartBase chartBase, int distanceX, int distanceY, boolean isFinished, int mask, java.lang.Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: processScroll");
        }
        chartBase.processScroll(distanceX, distanceY, (mask & 4) != 0 ? false : isFinished);
    }
    
    @org.jetbrains.annotations.Nullable()
    @java.lang.Override()
    public com.lorrerel.profinanceapi.models.records.Account getAccount() {
        return account;
    }
    
    @java.lang.Override()
    public void setAccount(@org.jetbrains.annotations.Nullable()
    com.lorrerel.profinanceapi.models.records.Account account) {
        this.account = account;
    }
    
    @java.lang.Override()
    public boolean processTap(@org.jetbrains.annotations.NotNull()
    android.view.MotionEvent event) {
        return false;
    }
    
    @java.lang.Override()
    public void setVisibleLayout(boolean isVisible) {
    }
    
    @java.lang.Override()
    public void startDataListener() {
    }
    
    @java.lang.Override()
    public void stopDataListener() {
    }
    
    @java.lang.Override()
    public void clearAllData() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.lorrerel.view.main.chart.proChart.ChartSettings getSettings() {
        return settings;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final io.reactivex.disposables.CompositeDisposable getMCompositeDisposable() {
        return mCompositeDisposable;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final android.graphics.RectF getBounds() {
        return bounds;
    }
    
    public final void setBounds(@org.jetbrains.annotations.NotNull()
    android.graphics.RectF bounds) {
        this.bounds = bounds;
    }
    
    public final boolean getNeedsInvalidate() {
        return needsInvalidate;
    }
    
    public final void setNeedsInvalidate(boolean needsInvalidate) {
        this.needsInvalidate = needsInvalidate;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.lorrerel.view.main.chart.proChart.views.EmptyContentView getEmptyContentView() {
        return emptyContentView;
    }
    
    @org.jetbrains.annotations.Nullable()
    public final com.lorrerel.view.main.chart.ChartBase.OnChartListener getChartListener() {
        return chartListener;
    }
    
    public final void setChartListener(@org.jetbrains.annotations.Nullable()
    com.lorrerel.view.main.chart.ChartBase.OnChartListener chartListener) {
        this.chartListener = chartListener;
    }
    
    @org.jetbrains.annotations.Nullable()
    public com.lorrerel.profinanceapi.models.records.SymbolInfo getSymbol() {
        return symbol;
    }
    
    public void setSymbol(@org.jetbrains.annotations.Nullable()
    com.lorrerel.profinanceapi.models.records.SymbolInfo symbol) {
        this.symbol = symbol;
    }
    
    @org.jetbrains.annotations.Nullable()
    public com.lorrerel.profinanceapi.models.keys.SymbolID getSymbolID() {
        return symbolID;
    }
    
    public void setSymbolID(@org.jetbrains.annotations.Nullable()
    com.lorrerel.profinanceapi.models.keys.SymbolID value) {
        if (!Intrinsics.areEqual(value, symbolID)) {
            SymbolID previous = symbolID;
            if (previous != null) {
                unsubscribeSymbolId(previous);
            }
            if (value != null) {
                setSymbol((SymbolInfo) ServerApi.Companion.getInstance().getCache().getSymbolMap().get(value));
                subscribeSymbol(value);
            }
            symbolID = value;
            symbolChanged();
        }
    }
    
    public void symbolChanged() {
    }
    
    public final double getXScale() {
        return xScale;
    }
    
    public final void setXScale(double xScale) {
        this.xScale = xScale;
    }
    
    @org.jetbrains.annotations.Nullable()
    public android.view.View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
    
    public final void subscribeSymbol(@org.jetbrains.annotations.NotNull()
    com.lorrerel.profinanceapi.models.keys.SymbolID symbolID) {
        SubscribeBox.subscribeLevel1$default(ServerApi.Companion.getInstance().getSubscribeBox(), symbolID, this, null, 4, null);
        SubscribeBox.subscribeLevel3$default(ServerApi.Companion.getInstance().getSubscribeBox(), symbolID, this, null, 4, null);
    }
    
    public final void unsubscribeSymbolId(@org.jetbrains.annotations.NotNull()
    com.lorrerel.profinanceapi.models.keys.SymbolID symbolID) {
        ServerApi.Companion.getInstance().getSubscribeBox().unsubscribeLevel1(symbolID, this);
        ServerApi.Companion.getInstance().getSubscribeBox().unsubscribeLevel3(symbolID, this);
    }
    
    public abstract void layoutChart();
    
    public final void startLoading() {
        emptyContentView.setVisibility(View.VISIBLE);
        emptyContentView.getEmptyLabel().setText(getResources().getString(R.string.simpleChart_loading));
        emptyContentView.setLoading(true);
    }
    
    public final void setNoDataAvailable() {
        emptyContentView.setVisibility(View.VISIBLE);
        emptyContentView.getEmptyLabel().setText(getResources().getString(R.string.simpleChart_noDataAvailable));
        emptyContentView.setLoading(false);
        emptyContentView.getActivityIndicator().setVisibility(View.GONE);
    }
    
    public final void hideEmptyContentView() {
        emptyContentView.setVisibility(View.GONE);
        emptyContentView.setLoading(false);
    }
    
    public final void setOnChartListener(@org.jetbrains.annotations.Nullable()
    com.lorrerel.view.main.chart.ChartBase.OnChartListener listener) {
        this.chartListener = listener;
    }
    
    protected final void addLayer(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.main.chart.ViewLayer layer) {
        layer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView((View) layer);
    }
    
    @java.lang.Override()
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAllData();
    }
    
    @java.lang.Override()
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = View.MeasureSpec.getSize(widthMeasureSpec);
        float height = View.MeasureSpec.getSize(heightMeasureSpec);
        boolean sizeChanged = width != bounds.width() || height != bounds.height();
        bounds.top = 0.0F;
        bounds.left = 0.0F;
        bounds.right = width;
        bounds.bottom = height;
        // The chart is laid out again only when the measured size changed.
        if (sizeChanged) {
            layoutChart();
        }
    }
    
    @java.lang.Override()
    public boolean onTouchEvent(@org.jetbrains.annotations.NotNull()
    android.view.MotionEvent event) {
        longPressListener.onTouchEvent(event);
        processTap(event);
        return true;
    }
    
    public void processLongTap(@org.jetbrains.annotations.NotNull()
    android.view.MotionEvent event) {
    }
    
    public boolean processSingleTap(@org.jetbrains.annotations.NotNull()
    android.view.MotionEvent event) {
        return true;
    }
    
    public ChartBase(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        super(context);
        emptyContentView = new EmptyContentView(getContext(), null, 0, 6, null);
        longPressListener = new GestureDetector(getContext(), new GestureListener());
        emptyContentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
    
    public ChartBase(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyContentView = new EmptyContentView(getContext(), null, 0, 6, null);
        longPressListener = new GestureDetector(getContext(), new GestureListener());
        emptyContentView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }
    
    @Metadata(mv = {1, 1, 15}, k=1, d1={"\u00006\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0000\n\u0002\u0010\u0002\n\u0000\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0010\u0006\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0000\bf\u0018\u00002\u00020\u0001J\u0010\u0010\u0002\u001a\u00020\u00032\u0006\u0010\u0004\u001a\u00020\u0005H\u0016J\u0017\u0010\u0006\u001a\u00020\u00032\b\u0010\u0007\u001a\u0004\u0018\u00010\bH\u0016\u00a2\u0006\u0002\u0010\tJ\b\u0010\n\u001a\u00020\u0003H\u0016J\u0012\u0010\u000b\u001a\u00020\u00032\b\u0010\f\u001a\u0004\u0018\u00010\rH\u0016J\u0010\u0010\u000e\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010\u0011\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\u0010\u0010\u0012\u001a\u00020\u00032\u0006\u0010\u000f\u001a\u00020\u0010H\u0016J\b\u0010\u0013\u001a\u00020\u0003H\u0016J\u0012\u0010\u0014\u001a\u00020\u00032\b\u0010\u0015\u001a\u0004\u0018\u00010\u0016H\u0016\u00a8\u0006\u0017"}, d2={"Lcom/lorrerel/view/main/chart/ChartBase$OnChartListener;", "", "onAlertEditClick", "", "alertId", "", "onBarClick", "barDate", "", "(Ljava/lang/Double;)V", "onCursorHide", "onCursorShow", "baseInterval", "Lcom/lorrerel/view/main/chart/proChart/BaseInterval;", "onDrawingAddClick", "toolView", "Lcom/lorrerel/view/main/chart/proChart/renderers/drawings/drawingView/ToolView;", "onDrawingRemoveClick", "onDrawingSettingClick", "onEmptyChartClick", "onTradingToolClick", "marketOperation", "Lcom/lorrerel/profinanceapi/models/records/MarketOperation;", "app_ExampleRelease"})
    public static abstract interface OnChartListener {
        
        public abstract void onCursorShow(@org.jetbrains.annotations.Nullable()
        com.lorrerel.view.main.chart.proChart.BaseInterval baseInterval);
        
        public abstract void onCursorHide();
        
        public abstract void onDrawingAddClick(@org.jetbrains.annotations.NotNull()
        com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView toolView);
        
        public abstract void onDrawingSettingClick(@org.jetbrains.annotations.NotNull()
        com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView toolView);
        
        public abstract void onDrawingRemoveClick(@org.jetbrains.annotations.NotNull()
        com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView toolView);
        
        public abstract void onAlertEditClick(int alertId);
        
        public abstract void onEmptyChartClick();
        
        public abstract void onBarClick(@org.jetbrains.annotations.Nullable()
        java.lang.Double barDate);
        
        @Metadata(mv = {1, 1, 15})
        public static final class DefaultImpls {
            
            public static void onCursorShow(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this, @org.jetbrains.annotations.Nullable()
            com.lorrerel.view.main.chart.proChart.BaseInterval baseInterval) {
            }
            
            public static void onCursorHide(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this) {
            }
            
            public static void onDrawingAddClick(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this, @org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView toolView) {
            }
            
            public static void onDrawingSettingClick(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this, @org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView toolView) {
            }
            
            public static void onDrawingRemoveClick(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this, @org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.proChart.renderers.drawings.drawingView.ToolView toolView) {
            }
            
            public static void onAlertEditClick(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this, int alertId) {
            }
            
            public static void onEmptyChartClick(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this) {
            }
            
            public static void onBarClick(@org.jetbrains.annotations.NotNull()
            com.lorrerel.view.main.chart.ChartBase.OnChartListener $this, @org.jetbrains.annotations.Nullable()
            java.lang.Double barDate) {
            }
        }
    }
    
    @Metadata(mv = {1, 1, 15}, k=1, d1={"\u0000\u001e\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0000\n\u0002\u0018\u0002\n\u0000\n\u0002\u0010\u000b\n\u0000\b\u0082\u0004\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006H\u0016J\u0010\u0010\u0007\u001a\u00020\b2\u0006\u0010\u0005\u001a\u00020\u0006H\u0016\u00a8\u0006\t"}, d2={"Lcom/lorrerel/view/main/chart/ChartBase$GestureListener;", "Landroid/view/GestureDetector$SimpleOnGestureListener;", "(Lcom/lorrerel/view/main/chart/ChartBase;)V", "onLongPress", "", "e", "Landroid/view/MotionEvent;", "onSingleTapUp", "", "app_ExampleRelease"})
    private final class GestureListener extends android.view.GestureDetector.SimpleOnGestureListener {
        
        @java.lang.Override()
        public boolean onSingleTapUp(@org.jetbrains.annotations.NotNull()
        android.view.MotionEvent e) {
            return ChartBase.this.processSingleTap(e);
        }
        
        @java.lang.Override()
        public void onLongPress(@org.jetbrains.annotations.NotNull()
        android.view.MotionEvent e) {
            ChartBase.this.processLongTap(e);
        }
        
        public GestureListener() {
            super();
        }
    }
}
