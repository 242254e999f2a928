package com.lorrerel.view.main.products.entitlement;

import c.g.a.b_2;
import c.g.b.l;
import c.g.b.m;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.view.customViews.closequantity.IDialog;

final class UnsubscribeWarningTextProvider extends m implements b_2 {

    //region Properties

    public static final UnsubscribeWarningTextProvider instance = new UnsubscribeWarningTextProvider();

    //endregion

    //region Methods

    UnsubscribeWarningTextProvider() {
        super(1);
    }

    public final String invoke(IDialog receiver) {
        l.b(receiver, "$receiver");

        return StringManager.INSTANCE.getString(R.string.fragment_entitlement_unsubscribe_warning);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((IDialog) o);
    }

    //endregion

}
