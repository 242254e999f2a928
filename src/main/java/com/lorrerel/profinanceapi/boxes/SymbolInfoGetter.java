/*
 * Looks a SymbolID up in the DataCache held by ServerApi's repository manager, fetched on every
 * call rather than kept. It returns null when the ID is absent, so the mapNotNull step in
 * SubscribeBox drops such IDs. This reads ServerApi's cache, not the dataCache field a
 * SubscribeBox was built with.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SymbolInfoGetter extends Lambda<SymbolInfo> implements Function1<SymbolID, SymbolInfo> {
    public static final SymbolInfoGetter INSTANCE = new SymbolInfoGetter();

    SymbolInfoGetter() {
        super(1);
    }

    public final SymbolInfo getSymbolInfo(SymbolID it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ServerApi serverApi = ServerApi.INSTANCE;
        DataCache dataCache = serverApi.getRepositoryManager().getDataCache();
        return dataCache.getSymbolInfos().get(it);
    }

    @Override
    public SymbolInfo invoke(SymbolID it) {
        return getSymbolInfo(it);
    }
}
