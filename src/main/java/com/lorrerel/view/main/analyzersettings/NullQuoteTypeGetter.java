package com.lorrerel.view.main.analyzersettings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u0001\n\0\u0010\0\u001a\u0004\u0018\u00010\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class NullQuoteTypeGetter extends Lambda implements Function0 {
    public static final NullQuoteTypeGetter INSTANCE = new NullQuoteTypeGetter();

    NullQuoteTypeGetter() {
        super(0);
    }

    public final Void getNullQuoteType() {
        return null;
    }

    @Override
    public Object invoke() {
        return getNullQuoteType();
    }
}
