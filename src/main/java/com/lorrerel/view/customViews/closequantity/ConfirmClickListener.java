package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.lorrerel.ViewIds;
import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.core.storage.settings.SettingsStore;
import com.lorrerel.utils.enums.DialogConfirmationType;

import kotlin.Metadata;

@Metadata(
      mv = {1, 1, 15},
      d1 = {"\0\u0014\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\b\u0003\u0010\0\u001a\u00020\u00012\u000e\u0010\u0002\u001a\n \u0004*\u0004\u0018\u00010\u00030\u0003H\n\u00a2\u0006\u0002\b\u0005\u00a8\u0006\u0006"},
      d2 = {"<anonymous>", "", "it", "Landroid/view/View;", "kotlin.jvm.PlatformType", "onClick", "com/lorrerel/view/customViews/dialogs/DialogConfirmation$showDialog$3$2"}
)
final class ConfirmClickListener implements View.OnClickListener {
   final Dialog dialog;
   final DialogConfirmation owner;

   @Override
   public final void onClick(View view) {
      DialogConfirmationType askAgainKey = DialogConfirmation.access$isAskAgainKey$p(this.owner);
      // Stores the checkbox state under the ask-again key before confirming.
      if (askAgainKey != null) {
         SettingsStore store = AccountSession.INSTANCE.getSettingsStore();
         CheckBox checkBox = (CheckBox)this.dialog.findViewById(ViewIds.Id.chkValue);
         store.setBoolean(askAgainKey, checkBox.isChecked());
      }

      DialogConfirmation.access$getOnOk$p(this.owner).invoke();
      this.dialog.dismiss();
   }

   ConfirmClickListener(Dialog dialog, DialogConfirmation owner) {
      this.dialog = dialog;
      this.owner = owner;
   }
}
