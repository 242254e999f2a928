package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The stop-loss limit price field has no preset value: the supplier yields null, so the field starts empty.
 */
final class NullLimitPriceSupplier extends Lambda<String> implements Function0<String> {
    public static final NullLimitPriceSupplier INSTANCE = new NullLimitPriceSupplier();

    NullLimitPriceSupplier() {
        super(0);
    }

    @Override
    public String invoke() {
        return null;
    }
}
