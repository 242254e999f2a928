package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.core.managers.sound.SoundManager;
import com.lorrerel.profinanceapi.events2.ESoundEvent;
import com.lorrerel.utils.enums.DialogConfirmationType;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata(
      mv = {1, 1, 15},
      d1 = {"\0Z\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B \b\u0016\u0012\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005\u00a2\u0006\u0002\u0010\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0007J\u0014\u0010\u001f\u001a\u00020\u00002\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u001bJ\b\u0010 \u001a\u00020\u0004H\u0016J\u001f\u0010!\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00190\u0003\u00a2\u0006\u0002\b\u0005J!\u0010\u0011\u001a\u00020\u00002\u0019\u0010\u0002\u001a\u0015\u0012\u0004\u0012\u00020\u0001\u0012\u0006\u0012\u0004\u0018\u00010\u00120\u0003\u00a2\u0006\u0002\b\u0005J!\u0010\u0013\u001a\u00020\u00002\u0019\u0010\u0002\u001a\u0015\u0012\u0004\u0012\u00020\u0001\u0012\u0006\u0012\u0004\u0018\u00010\u00140\u0003\u00a2\u0006\u0002\b\u0005J\b\u0010\"\u001a\u00020#H\u0016J\u001f\u0010$\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00190\u0003\u00a2\u0006\u0002\b\u0005J\u001f\u0010\u0018\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00190\u0003\u00a2\u0006\u0002\b\u0005J\u0014\u0010%\u001a\u00020\u00002\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u001bJ\u001f\u0010\u001d\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00190\u0003\u00a2\u0006\u0002\b\u0005J\u0018\u0010&\u001a\u00020\u00042\u000e\u0010'\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010)0(H\u0016J\u001f\u0010\u001e\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00190\u0003\u00a2\u0006\u0002\b\u0005R\u001f\u0010\b\u001a\u00060\tj\u0002`\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\r\u0010\u000e\u001a\u0004\b\u000b\u0010\fR\u0010\u0010\u000f\u001a\u0004\u0018\u00010\u0010X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0011\u001a\u0004\u0018\u00010\u0012X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0013\u001a\u0004\u0018\u00010\u0014X\u0082\u000e\u00a2\u0006\u0002\n\0R\u001f\u0010\u0015\u001a\u00060\tj\u0002`\n8BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0017\u0010\u000e\u001a\u0004\b\u0016\u0010\fR\u0010\u0010\u0018\u001a\u0004\u0018\u00010\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u001a\u001a\b\u0012\u0004\u0012\u00020\u00040\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u001c\u001a\b\u0012\u0004\u0012\u00020\u00040\u001bX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u001d\u001a\u0004\u0018\u00010\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001e\u001a\u00020\u0019X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006*"},
      d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogConfirmation;", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "detailsBuilder", "Ljava/lang/StringBuilder;", "Lkotlin/text/StringBuilder;", "getDetailsBuilder", "()Ljava/lang/StringBuilder;", "detailsBuilder$delegate", "Lkotlin/Lazy;", "dialog", "Landroid/app/Dialog;", "icon", "Landroid/graphics/drawable/Drawable;", "isAskAgainKey", "Lcom/lorrerel/utils/enums/SettingsUtil;", "messageBuilder", "getMessageBuilder", "messageBuilder$delegate", "negativeButtonName", "", "onCancel", "Lkotlin/Function0;", "onOk", "positiveButtonName", "title", "cancelListener", "closeDialog", "details", "isShowing", "", "message", "okListener", "showDialog", "weakContext", "Ljava/lang/ref/WeakReference;", "Landroid/content/Context;", "app_AcmeRelease"}
)
public final class DialogConfirmation implements IDialog {
   private final Lazy messageBuilder$delegate;
   private final Lazy detailsBuilder$delegate;
   private Dialog dialog;
   private Drawable icon;
   private DialogConfirmationType isAskAgainKey;
   private String positiveButtonName;
   private String negativeButtonName;
   private String title;
   private Function0<Unit> onOk;
   private Function0<Unit> onCancel;

   public static final DialogConfirmationType access$isAskAgainKey$p(DialogConfirmation confirmationDialog) {
      return confirmationDialog.isAskAgainKey;
   }

   public static final Function0<Unit> access$getOnOk$p(DialogConfirmation confirmationDialog) {
      return confirmationDialog.onOk;
   }

   public static final Function0<Unit> access$getOnCancel$p(DialogConfirmation confirmationDialog) {
      return confirmationDialog.onCancel;
   }

   private final StringBuilder getMessageBuilder() {
      Lazy delegate = this.messageBuilder$delegate;
      return (StringBuilder)delegate.getValue();
   }

   private final StringBuilder getDetailsBuilder() {
      Lazy delegate = this.detailsBuilder$delegate;
      return (StringBuilder)delegate.getValue();
   }

   public final DialogConfirmation setOnOk(Function0<Unit> init) {
      DialogConfirmation self = this;
      self.onOk = init;
      return self;
   }

   public final DialogConfirmation setTitle(Function1<? super IDialog, String> init) {
      DialogConfirmation self = this;
      self.title = init.invoke(self);
      return self;
   }

   /** setOnOk under the name the alert screens set it by. */
   public final DialogConfirmation setOnConfirm(Function0<Unit> init) {
      return setOnOk(init);
   }

   public final DialogConfirmation setOnCancel(Function0<Unit> init) {
      DialogConfirmation self = this;
      self.onCancel = init;
      return self;
   }

   public final DialogConfirmation setIcon(Function1<? super IDialog, ? extends Drawable> init) {
      DialogConfirmation self = this;
      self.icon = init.invoke(self);
      return self;
   }

   public final DialogConfirmation appendMessage(Function1<? super IDialog, String> init) {
      DialogConfirmation self = this;
      self.getMessageBuilder().append(init.invoke(self));
      return self;
   }

   /** Replaces the message appended so far. */
   public final DialogConfirmation setMessage(Function1<? super IDialog, String> init) {
      this.getMessageBuilder().setLength(0);
      return this.appendMessage(init);
   }

   public final DialogConfirmation appendDetails(Function1<? super IDialog, String> init) {
      DialogConfirmation self = this;
      self.getDetailsBuilder().append(init.invoke(self));
      return self;
   }

   public final DialogConfirmation setPositiveButtonName(Function1<? super IDialog, String> init) {
      DialogConfirmation self = this;
      self.positiveButtonName = init.invoke(self);
      return self;
   }

   public final DialogConfirmation setAskAgainKey(Function1<? super IDialog, ? extends DialogConfirmationType> init) {
      DialogConfirmation self = this;
      self.isAskAgainKey = init.invoke(self);
      return self;
   }

   @Override
   public boolean isShowing() {
      Dialog current = this.dialog;
      return current != null ? current.isShowing() : false;
   }

   @Override
   public void closeDialog() {
      Dialog current = this.dialog;
      if (current != null) {
         current.cancel();
      }

   }

   @Override
   public void showDialog(WeakReference<Context> weakContext) {
      Context context = weakContext.get();
      if (context != null) {
         DialogConfirmationType askAgainKey = this.isAskAgainKey;
         // A stored choice for the ask-again key confirms right away without showing the dialog.
         if (askAgainKey != null && (AccountSession.INSTANCE.getSettingsStore().getBoolean(askAgainKey) ? askAgainKey : null) != null) {
            this.onOk.invoke();
         } else {
            Dialog newDialog = new Dialog(context, R.style.AlertDialogStyle);
            newDialog.setCanceledOnTouchOutside(true);
            Window window = newDialog.getWindow();
            if (window != null) {
               window.setBackgroundDrawable(new ColorDrawable(0));
            }

            newDialog.requestWindowFeature(1);
            newDialog.setCancelable(false);
            newDialog.setContentView(R.layout.dialog_confirmation);
            TextView textView = (TextView)newDialog.findViewById(ViewIds.Id.txtTitle);
            textView.setVisibility(this.title.length() > 0 ? 0 : 8);
            textView = (TextView)newDialog.findViewById(ViewIds.Id.txtMessage);
            textView.setVisibility(this.getMessageBuilder().length() > 0 ? 0 : 8);
            textView = (TextView)newDialog.findViewById(ViewIds.Id.txtDetails);
            textView.setVisibility(this.getDetailsBuilder().length() > 0 ? 0 : 8);
            Group askAgainGroup = (Group)newDialog.findViewById(ViewIds.Id.groupAskAgain);
            askAgainGroup.setVisibility(this.isAskAgainKey != null ? 0 : 8);
            TextView textTarget = (TextView)newDialog.findViewById(ViewIds.Id.txtTitle);
            textTarget.setText(this.title);
            textTarget = (TextView)newDialog.findViewById(ViewIds.Id.txtMessage);
            textTarget.setText(this.getMessageBuilder());
            textTarget = (TextView)newDialog.findViewById(ViewIds.Id.txtDetails);
            textTarget.setText(this.getDetailsBuilder());
            Button button = (Button)newDialog.findViewById(ViewIds.Id.btnOk);
            String buttonName = this.positiveButtonName;
            CharSequence buttonText;
            if (buttonName != null) {
               buttonText = buttonName;
            } else {
               Button okButton = (Button)newDialog.findViewById(ViewIds.Id.btnOk);
               buttonText = okButton.getText();
            }

            button.setText(buttonText);
            button = (Button)newDialog.findViewById(ViewIds.Id.btnCancel);
            buttonName = this.negativeButtonName;
            if (buttonName != null) {
               buttonText = buttonName;
            } else {
               Button cancelButton = (Button)newDialog.findViewById(ViewIds.Id.btnCancel);
               buttonText = cancelButton.getText();
            }

            button.setText(buttonText);
            Drawable currentIcon = this.icon;
            if (currentIcon != null) {
               ImageView iconView = (ImageView)newDialog.findViewById(ViewIds.Id.imgIcon);
               iconView.setVisibility(0);
               ImageView iconTarget = (ImageView)newDialog.findViewById(ViewIds.Id.imgIcon);
               iconTarget.setImageDrawable(currentIcon);
            }

            ((Button)newDialog.findViewById(ViewIds.Id.btnOk)).setOnClickListener(new ConfirmClickListener(newDialog, this));
            ((Button)newDialog.findViewById(ViewIds.Id.btnCancel)).setOnClickListener(new CancelClickListener(newDialog, this));
            this.dialog = newDialog;
            SoundManager.INSTANCE.playSound(ESoundEvent.CONFIRMATION_ALERT);
            Dialog shownDialog = this.dialog;
            if (shownDialog != null) {
               shownDialog.show();
            }
         }
      }

   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
   }

   private DialogConfirmation() {
      this.messageBuilder$delegate = LazyKt.lazy(MessageBuilderFactory.INSTANCE);
      this.detailsBuilder$delegate = LazyKt.lazy(DetailsBuilderFactory.INSTANCE);
      this.title = "";
      this.onOk = NoOpOk.INSTANCE;
      this.onCancel = NoOpCancel.INSTANCE;
   }

   public DialogConfirmation(Function1<? super DialogConfirmation, Unit> init) {
      this();
      init.invoke(this);
   }
}
