/*
 * Supplies the dialog title for removing an alert as a shared function object. It ignores the
 * dialog argument and returns the localized removing string.
 */
package com.lorrerel.view.main.alerts;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.view.customViews.closequantity.IDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class RemovingTitle extends Lambda<String> implements Function1<IDialog, String> {
    public static final RemovingTitle INSTANCE = new RemovingTitle();

    RemovingTitle() {
        // Arity one, matching invoke's single argument.
        super(1);
    }

    @Override
    public String invoke(IDialog dialog) {
        return StringManager.instance.getString(R.string.alerts_removing);
    }
}
