package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.view.View;
import android.webkit.ValueCallback;

import com.lorrerel.ViewIds;
import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;
import com.lorrerel.view.customViews.LocaleSafeWebView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class OkClickListener implements View.OnClickListener {
    final Dialog dialog;
    final PFixTextMessage message;
    final BrokerMessageDialog brokerDialog;

    OkClickListener(Dialog dialog, BrokerMessageDialog brokerMessageDialog, PFixTextMessage pFixTextMessage) {
        this.dialog = dialog;
        this.brokerDialog = brokerMessageDialog;
        this.message = pFixTextMessage;
    }

    @Override
    public final void onClick(View view) {
        // Reads the checked yes/no radio answer from the message page and hands it to the answer listener
        ((LocaleSafeWebView) this.dialog.findViewById(ViewIds.webMessage)).evaluateJavascript("\n            javascript:(function() {\n                var array = document.getElementsByTagName('input'); \n                for(var i = 0; i < array.length; i++){ \n\t                if(array[i].checked && array[i].type == \"radio\") {\n                        if (array[i].value == \"yes\"){\n\t\t                    return true;  \n                        } else {\n                            return false;  \n                        }\n\t                }\n                }; \n            })()", new ValueCallback() {
            public final void acceptAnswer(String str) {
                Function1 answerListener = BrokerMessageDialog.getOnAnswerListener(OkClickListener.this.brokerDialog);
                Intrinsics.checkExpressionValueIsNotNull(str, "it");
                answerListener.invoke(str);
            }

            @Override
            public void onReceiveValue(Object obj) {
                acceptAnswer((String) obj);
            }
        });
        BrokerMessageDialog.getOkListener(this.brokerDialog).invoke();
        this.dialog.dismiss();
    }
}
