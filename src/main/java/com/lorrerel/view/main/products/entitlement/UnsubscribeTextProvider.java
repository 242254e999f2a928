package com.lorrerel.view.main.products.entitlement;

import c.g.a.b_2;
import c.g.b.l;
import c.g.b.m;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.view.customViews.closequantity.IDialog;

final class UnsubscribeTextProvider extends m implements b_2 {

    //region Properties

    public static final UnsubscribeTextProvider instance = new UnsubscribeTextProvider();

    //endregion

    //region Methods

    UnsubscribeTextProvider() {
        super(1);
    }

    public final String invoke(IDialog receiver) {
        l.b(receiver, "$receiver");

        return StringManager.INSTANCE.getString(R.string.fragment_entitlement_unsubscribe);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((IDialog) o);
    }

    //endregion

}
