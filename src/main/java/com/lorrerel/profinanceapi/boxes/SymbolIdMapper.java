/*
 * Builds a new SymbolID from a SymbolInfo: its base symbol's route and tradable IDs, flag true,
 * and its instrument's ID. SubscribeBox maps active SymbolInfos through the shared INSTANCE to add
 * these IDs to a reply's fan-out.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class SymbolIdMapper extends Lambda<SymbolID> implements Function1<SymbolInfo, SymbolID> {
    public static final SymbolIdMapper INSTANCE = new SymbolIdMapper();

    SymbolIdMapper() {
        super(1);
    }

    public final SymbolID toSymbolId(SymbolInfo it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new SymbolID(it.getBaseSymbolID().getRouteID(), it.getBaseSymbolID().getTradableID(), true, it.getInstrument().getInstrumentID());
    }

    @Override
    public SymbolID invoke(SymbolInfo it) {
        return toSymbolId(it);
    }
}
