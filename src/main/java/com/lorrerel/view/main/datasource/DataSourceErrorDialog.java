package com.lorrerel.view.main.datasource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Metadata;
import kotlin.Unit;

import com.lorrerel.view.customViews.closequantity.DialogAlert;
import com.lorrerel.view.customViews.closequantity.IDialog;

import java.util.List;

@Metadata(
   mv = {1, 1, 15},
   d1 = "\0\f\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003",
   d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/DialogAlert;", "invoke"}
)
final class DataSourceErrorDialog extends Lambda implements kotlin.jvm.functions.Function1 {
   final List<String> $messages;

   DataSourceErrorDialog(List<String> messages) {
      super(1);
      this.$messages = messages;
   }

   public final void configureDialog(DialogAlert $receiver) {
      Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
      $receiver.setMessage(new ErrorsText());
   }

   @Override
   public Object invoke(Object o) {
      this.configureDialog((DialogAlert)o);
      return Unit.INSTANCE;
   }

   @Metadata(
      mv = {1, 1, 15},
      d1 = "\0\f\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u0001*\u00020\u0002H\n\u00a2\u0006\u0002\b\u0003",
      d2 = {"<anonymous>", "", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "invoke"}
   )
   final class ErrorsText extends Lambda implements kotlin.jvm.functions.Function1 {
      ErrorsText() {
         super(1);
      }

      public final String errorsText(IDialog $receiver) {
         Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
         return kotlin.collections.CollectionsKt.first(DataSourceErrorDialog.this.$messages);
      }

      @Override
      public Object invoke(Object o) {
         return this.errorsText((IDialog)o);
      }
   }
}
