package com.lorrerel.view.main.alerts2;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = {"\0\f\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003"}, d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "invoke"})
final class RiskDisclosureMessage extends kotlin.jvm.internal.Lambda<java.lang.String> implements kotlin.jvm.functions.Function1<com.lorrerel.view.customViews.closequantity.IDialog, java.lang.String> {
    public static final com.lorrerel.view.main.alerts2.RiskDisclosureMessage INSTANCE = new RiskDisclosureMessage();
    
    RiskDisclosureMessage() {
        super(1);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getRiskDisclosure(@org.jetbrains.annotations.NotNull()
    com.lorrerel.view.customViews.closequantity.IDialog $receiver) {
        return StringManager.INSTANCE.getString(R.string.message_disable_inactivity_period_risk_disclosure);
    }

    @Override
    public java.lang.String invoke(com.lorrerel.view.customViews.closequantity.IDialog dialog) {
        return getRiskDisclosure(dialog);
    }
}
