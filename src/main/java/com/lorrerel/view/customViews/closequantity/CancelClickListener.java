package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.view.View;
import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;
import kotlin.Metadata;

import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;

@Metadata(
      mv = {1, 1, 15},
      d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006"},
      d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "com/lorrerel/view/customViews/dialogs/DialogConfirmation$showDialog$3$3"}
)
final class CancelClickListener implements View.OnClickListener {
    final Dialog dialog;
    final PFixTextMessage message;
    final DialogBrokerMessage brokerDialog;
    final DialogConfirmation owner;

    CancelClickListener(Dialog dialog, DialogBrokerMessage brokerMessageDialog, PFixTextMessage pFixTextMessage) {
        this.dialog = dialog;
        this.brokerDialog = brokerMessageDialog;
        this.message = pFixTextMessage;
        this.owner = null;
    }

    CancelClickListener(Dialog dialog, DialogConfirmation owner) {
        this.dialog = dialog;
        this.owner = owner;
        this.brokerDialog = null;
        this.message = null;
    }

    /** Cancels the dialog, so its own cancel listener runs. */
    CancelClickListener(Dialog dialog) {
        this.dialog = dialog;
        this.owner = null;
        this.brokerDialog = null;
        this.message = null;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner != null) {
            DialogConfirmation.access$getOnCancel$p(this.owner).invoke();
            this.dialog.dismiss();
            return;
        }
        if (this.brokerDialog == null) {
            this.dialog.cancel();
            return;
        }
        DialogBrokerMessage.getCancelListener(this.brokerDialog).invoke();
        this.dialog.dismiss();
    }
}
