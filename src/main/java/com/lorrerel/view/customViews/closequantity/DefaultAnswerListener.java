/*
 * Shared one-argument function that takes a String answer and ignores it, apart from rejecting
 * null; invoke casts its argument and always returns Unit.
 */
package com.lorrerel.view.customViews.closequantity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class DefaultAnswerListener extends Lambda implements Function1 {
    public static final DefaultAnswerListener INSTANCE = new DefaultAnswerListener();

    DefaultAnswerListener() {
        super(1);
    }

    public final void acceptAnswer(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument throws ClassCastException at this cast, before the null check
        // runs.
        acceptAnswer((String) obj);
        return Unit.INSTANCE;
    }
}
