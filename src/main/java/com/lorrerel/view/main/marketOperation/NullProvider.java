package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\b\n\u0000\n\u0002\u0010\u0001\n\u0000\u0010\u0000\u001a\u0004\u0018\u00010\u0001H\n¢\u0006\u0002\b\u0002"}, d2 = {"<anonymous>", "", "invoke"})
final class NullProvider extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final NullProvider INSTANCE = new NullProvider();

    NullProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return provide();
    }

    public final Void provide() {
        return null;
    }
}
