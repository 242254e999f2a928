/*
 * Single-argument function object that returns the localized unsubscribe text and ignores its
 * IDialog receiver apart from a null check; the shared instance avoids creating one per use.
 */
package com.lorrerel.view.main.products.entitlement;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.view.customViews.closequantity.IDialog;

final class UnsubscribeTextProvider extends Lambda implements Function1 {

    //region Properties

    public static final UnsubscribeTextProvider instance = new UnsubscribeTextProvider();

    //endregion

    //region Methods

    UnsubscribeTextProvider() {
        super(1);
    }

    public final String invoke(IDialog receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

        return StringManager.INSTANCE.getString(R.string.fragment_entitlement_unsubscribe);
    }

    /**
     * Generic Function1 entry point: casts the argument to IDialog, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o) {
        return invoke((IDialog) o);
    }

    //endregion

}
