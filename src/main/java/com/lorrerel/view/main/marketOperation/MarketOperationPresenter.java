package com.lorrerel.view.main.marketOperation;

import android.content.Context;

import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What the order entry, order modify and position modify presenters share: the operation being edited,
 * its instrument, the fields built for it, and whether it is being created or modified.
 */
public abstract class MarketOperationPresenter {
    private final Context context;
    private MarketOpr marketOpr;
    private SymbolInfo symbolInfo;
    private DynamicMarketObjects dynamicMarketObjects;
    private boolean createMode;
    private boolean modifyMode;
    private Function0<Unit> onComplete;

    protected MarketOperationPresenter(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final MarketOpr getMarketOpr() {
        return marketOpr;
    }

    public final void setMarketOpr(MarketOpr marketOpr) {
        this.marketOpr = marketOpr;
    }

    public final SymbolInfo getSymbolInfo() {
        return symbolInfo;
    }

    public final void setSymbolInfo(SymbolInfo symbolInfo) {
        this.symbolInfo = symbolInfo;
    }

    public final DynamicMarketObjects getDynamicMarketObjects() {
        return dynamicMarketObjects;
    }

    public final void setDynamicMarketObjects(DynamicMarketObjects dynamicMarketObjects) {
        this.dynamicMarketObjects = dynamicMarketObjects;
    }

    public final boolean isCreateMode() {
        return createMode;
    }

    public final void setCreateMode(boolean createMode) {
        this.createMode = createMode;
    }

    public final boolean isModifyMode() {
        return modifyMode;
    }

    public final void setModifyMode(boolean modifyMode) {
        this.modifyMode = modifyMode;
    }

    /** Run once an operation has been handed to the server. */
    public final Function0<Unit> getOnComplete() {
        return onComplete;
    }

    public final void setOnComplete(Function0<Unit> onComplete) {
        this.onComplete = onComplete;
    }

    /** Whether an operation has been set up for editing. */
    public final boolean isInitialized() {
        return marketOpr != null;
    }

    /** The operation with the edits applied, or null before one is set up. */
    public final MarketOperation getMarketOperation() {
        return marketOpr != null ? marketOpr.getMarketOperation() : null;
    }
}
