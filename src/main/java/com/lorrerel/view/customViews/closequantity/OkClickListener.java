package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import com.lorrerel.ViewIds;
import com.lorrerel.profinanceapi.pfix.messages.PFixTextMessage;
import com.lorrerel.view.customViews.LocaleSafeWebView;
import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 15}, d1 = "\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006", d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "com/lorrerel/view/customViews/dialogs/DialogAlertNotification$showDialog$1$3"})
final class OkClickListener
        implements View.OnClickListener {

    final Dialog dialog;
    final DialogAlertNotification notification;
    final PFixTextMessage message;
    final DialogBrokerMessage brokerDialog;
    final DialogMultipleChoice<?> multipleChoice;

    OkClickListener(Dialog dialog, DialogAlertNotification notification) {
        this.dialog = dialog;
        this.notification = notification;
        this.message = null;
        this.brokerDialog = null;
        this.multipleChoice = null;
    }

    OkClickListener(Dialog dialog, DialogBrokerMessage brokerMessageDialog, PFixTextMessage pFixTextMessage) {
        this.dialog = dialog;
        this.brokerDialog = brokerMessageDialog;
        this.message = pFixTextMessage;
        this.notification = null;
        this.multipleChoice = null;
    }

    OkClickListener(Dialog dialog, DialogMultipleChoice<?> multipleChoice, Context context) {
        this.dialog = dialog;
        this.multipleChoice = multipleChoice;
        this.notification = null;
        this.message = null;
        this.brokerDialog = null;
    }

    @Override
    public final void onClick(View it) {
        if (this.multipleChoice != null) {
            this.multipleChoice.confirmSelection();
            this.dialog.dismiss();
            return;
        }
        if (this.brokerDialog != null) {
            // Reads the checked yes/no radio answer from the message page and hands it to the answer listener
            ((LocaleSafeWebView) this.dialog.findViewById(ViewIds.webMessage)).evaluateJavascript("\n            javascript:(function() {\n                var array = document.getElementsByTagName('input'); \n                for(var i = 0; i < array.length; i++){ \n\t                if(array[i].checked && array[i].type == \"radio\") {\n                        if (array[i].value == \"yes\"){\n\t\t                    return true;  \n                        } else {\n                            return false;  \n                        }\n\t                }\n                }; \n            })()", new ValueCallback() {
                public final void acceptAnswer(String str) {
                    Function1 answerListener = DialogBrokerMessage.getOnAnswerListener(OkClickListener.this.brokerDialog);
                    Intrinsics.checkExpressionValueIsNotNull(str, "it");
                    answerListener.invoke(str);
                }

                @Override
                public void onReceiveValue(Object obj) {
                    acceptAnswer((String) obj);
                }
            });
            DialogBrokerMessage.getOkListener(this.brokerDialog).invoke();
            this.dialog.dismiss();
            return;
        }
        DialogAlertNotification.access$getOnOk$p(this.notification).invoke();
        this.dialog.dismiss();
    }
}
