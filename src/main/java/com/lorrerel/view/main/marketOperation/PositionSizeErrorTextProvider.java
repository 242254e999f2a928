package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.view.customViews.closequantity.IDialog;

@Metadata(mv = {1, 1, 15}, d1 = {"\u0000\f\n\u0000\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0000\u0010\u0000\u001a\u00020\u0001*\u00020\u0002H\n¢\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "invoke"})
final class PositionSizeErrorTextProvider extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final PositionSizeErrorTextProvider INSTANCE = new PositionSizeErrorTextProvider();

    PositionSizeErrorTextProvider() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        String errorText;

        errorText = getErrorText((IDialog) p1);
        return errorText;
    }

    public final String getErrorText(IDialog dialog) {
        Intrinsics.checkParameterIsNotNull(dialog, "$receiver");
        return StringManager.INSTANCE.getString(R.string.fragment_position_size_error_not_sl);
    }
}
