/*
 * Kotlin function object that keeps a SymbolInfo when its isActive() is true. SubscribeBox uses
 * its single shared INSTANCE as the filter step for the SymbolInfos it looks up for a reply's
 * related IDs.
 */
package com.lorrerel.profinanceapi.boxes;

import com.lorrerel.profinanceapi.models.records.SymbolInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActiveSymbolFilter extends Lambda<Boolean> implements Function1<SymbolInfo, Boolean> {
    public static final ActiveSymbolFilter INSTANCE = new ActiveSymbolFilter();

    ActiveSymbolFilter() {
        super(1);
    }

    public final boolean isActive(SymbolInfo it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.isActive();
    }

    @Override
    public Boolean invoke(SymbolInfo it) {
        return isActive(it);
    }
}
