package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.sound.SoundManager;
import com.lorrerel.profinanceapi.events2.ESoundEvent;

import java.lang.ref.WeakReference;

@Metadata(mv = {1, 1, 15}, d1 = "\0R\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B \b\u0016\u0012\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005\u00a2\u0006\u0002\u0010\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0007J!\u0010\b\u001a\u00020\u00002\u0019\u0010\u0002\u001a\u0015\u0012\u0004\u0012\u00020\u0001\u0012\u0006\u0012\u0004\u0018\u00010\t0\u0003\u00a2\u0006\u0002\b\u0005J\u0014\u0010\u0019\u001a\u00020\u00002\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0016J\b\u0010\u001a\u001a\u00020\u0004H\u0016J\b\u0010\u001b\u001a\u00020\u001cH\u0016J\u001f\u0010\u001d\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00140\u0003\u00a2\u0006\u0002\b\u0005J\u0014\u0010\u001e\u001a\u00020\u00002\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0016J\u001f\u0010\u0013\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00140\u0003\u00a2\u0006\u0002\b\u0005J\u0018\u0010\u001f\u001a\u00020\u00042\u000e\u0010 \u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\"0!H\u0016J\u001f\u0010\u0018\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00140\u0003\u00a2\u0006\u0002\b\u0005R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001f\u0010\f\u001a\u00060\rj\u0002`\u000e8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u000f\u0010\u0010R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00040\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00040\u0016X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006#", d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogAlertNotification;", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "alertImportance", "Landroid/graphics/drawable/Drawable;", "dialog", "Landroid/app/Dialog;", "messageBuilder", "Ljava/lang/StringBuilder;", "Lkotlin/text/StringBuilder;", "getMessageBuilder", "()Ljava/lang/StringBuilder;", "messageBuilder$delegate", "Lkotlin/Lazy;", "okTitle", "", "onCancel", "Lkotlin/Function0;", "onOk", "title", "cancelListener", "closeDialog", "isShowing", "", "message", "okListener", "showDialog", "weakContext", "Ljava/lang/ref/WeakReference;", "Landroid/content/Context;", "app_BrokerRelease"})
public final class DialogAlertNotification implements IDialog {
    private String okTitle;
    private Drawable alertImportance;
    private String title = "";
    private final Lazy messageBuilder$delegate = LazyKt.lazy(MessageBuilderInit.instance);
    private Dialog dialog;
    private Function0<Unit> onOk;
    private Function0<Unit> onCancel;

    static final KProperty[] $$delegatedProperties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DialogAlertNotification.class), "messageBuilder", "getMessageBuilder()Ljava/lang/StringBuilder;"))};

    private final StringBuilder getMessageBuilder() {
        Lazy lazy = this.messageBuilder$delegate;
        KProperty property = $$delegatedProperties[0];
        return (StringBuilder) lazy.getValue();
    }

    private DialogAlertNotification() {
        this.onOk = NoOpOk.INSTANCE;
        this.onCancel = NoOpCancel.INSTANCE;
    }

    public DialogAlertNotification(Function1<? super DialogAlertNotification, Unit> init) {
        this();
        init.invoke(this);
    }

    // Accessors used by the dialog's listeners
    public static final Function0 access$getOnOk$p(DialogAlertNotification notification) {
        return notification.onOk;
    }

    public static final Function0 access$getOnCancel$p(DialogAlertNotification notification) {
        return notification.onCancel;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }

    public final DialogAlertNotification message(Function1<? super IDialog, String> init) {
        DialogAlertNotification $receiver = (DialogAlertNotification) this;
        $receiver.getMessageBuilder().append((String) init.invoke(this));
        return $receiver;
    }

    /** The name most callers give message: appends the text to the message. */
    public final DialogAlertNotification appendMessage(Function1<? super IDialog, String> init) {
        return message(init);
    }

    /** What OK does besides closing the dialog. */
    public final DialogAlertNotification setOkListener(Function0<Unit> onOk) {
        this.onOk = onOk;
        return this;
    }

    public final DialogAlertNotification alertImportance(Function1<? super IDialog, ? extends Drawable> init) {
        DialogAlertNotification $receiver = this;
        $receiver.alertImportance = init.invoke(this);
        return this;
    }

    public final DialogAlertNotification title(Function1<? super IDialog, String> init) {
        DialogAlertNotification $receiver = (DialogAlertNotification) this;
        $receiver.title = (String) init.invoke(this);
        return $receiver;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = (Context) weakContext.get();
        if (context == null) {
            return;
        }
        final Dialog it = new Dialog(context, R.style.AlertDialogStyle);
        it.setCanceledOnTouchOutside(true);
        Window window = it.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        it.requestWindowFeature(1);
        it.setCancelable(false);
        it.setContentView(R.layout.dialog_alert_notification);
        TextView textView = (TextView) it.findViewById(com.lorrerel.R.id.txtTitle);
        textView.setText(this.title);
        textView = (TextView) it.findViewById(com.lorrerel.R.id.txtTitle);
        textView.setVisibility(this.title.length() > 0 ? 0 : 8);
        TextView messageView = (TextView) it.findViewById(com.lorrerel.R.id.txtMessage);
        messageView.setText(getMessageBuilder().toString());
        SoundManager.INSTANCE.playSound(ESoundEvent.ALERT);
        CharSequence text;
        if ((text = this.okTitle) != null) {
            Button button = (Button) it.findViewById(com.lorrerel.R.id.btnOk);
            button.setText(text);
        }
        Drawable drawable;
        if ((drawable = this.alertImportance) != null) {
            ImageView imageView = (ImageView) it.findViewById(com.lorrerel.R.id.imgAlert);
            imageView.setImageDrawable(drawable);
        }
        ((Button) it.findViewById(com.lorrerel.R.id.btnOk)).setOnClickListener((View.OnClickListener) new OkClickListener(it, this));
        it.setOnCancelListener((DialogInterface.OnCancelListener) new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface it) {
                DialogAlertNotification.access$getOnCancel$p(DialogAlertNotification.this).invoke();
            }
        });
        this.dialog = it;
        Dialog dialog$iv = this.dialog;
        if (dialog$iv != null) {
            dialog$iv.show();
        }
    }

    @Override
    public boolean isShowing() {
        Dialog dialog$iv = this.dialog;
        return dialog$iv != null ? dialog$iv.isShowing() : false;
    }

    @Override
    public void closeDialog() {
        Dialog dialog$iv = this.dialog;
        if (dialog$iv != null) {
            dialog$iv.dismiss();
        }
    }
}
