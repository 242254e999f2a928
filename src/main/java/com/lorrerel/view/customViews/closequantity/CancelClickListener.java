package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.view.View;

import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;

final class CancelClickListener implements View.OnClickListener {
    final Dialog dialog;
    final PFixTextMessage message;
    final BrokerMessageDialog brokerDialog;

    CancelClickListener(Dialog dialog, BrokerMessageDialog brokerMessageDialog, PFixTextMessage pFixTextMessage) {
        this.dialog = dialog;
        this.brokerDialog = brokerMessageDialog;
        this.message = pFixTextMessage;
    }

    @Override
    public final void onClick(View view) {
        BrokerMessageDialog.getCancelListener(this.brokerDialog).invoke();
        this.dialog.dismiss();
    }
}
