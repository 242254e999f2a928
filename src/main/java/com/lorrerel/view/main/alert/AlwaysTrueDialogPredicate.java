/*
 * A stateless, shared one-argument Kotlin function that treats any non-null IDialog as a match,
 * for use where a Function1 dialog predicate is needed.
 */
package com.lorrerel.view.main.alert;

import com.lorrerel.view.customViews.closequantity.IDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class AlwaysTrueDialogPredicate extends Lambda implements Function1 {
    public static final AlwaysTrueDialogPredicate INSTANCE = new AlwaysTrueDialogPredicate();

    AlwaysTrueDialogPredicate() {
        // The 1 is the function's arity, matching invoke's single argument.
        super(1);
    }

    // Accepts every dialog.
    public final boolean accepts(IDialog receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        return true;
    }

    @Override
    public Object invoke(Object o) {
        return Boolean.valueOf(accepts((IDialog) o));
    }
}
