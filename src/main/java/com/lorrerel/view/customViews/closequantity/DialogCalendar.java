package com.lorrerel.view.customViews.closequantity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.widget.DatePicker;

import kotlin.Metadata;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@Metadata(
   mv = {1, 1, 15},
   d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B \b\u0016\u0012\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005\u00a2\u0006\u0002\u0010\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0007J\b\u0010\u0018\u001a\u00020\u0004H\u0016J)\u0010\u0019\u001a\u00020\u00002!\u0010\u0002\u001a\u001d\u0012\u0013\u0012\u00110\r\u00a2\u0006\f\b\u0013\u0012\b\b\u0014\u0012\u0004\b\b(\u0015\u0012\u0004\u0012\u00020\u00040\u0003J\b\u0010\u001a\u001a\u00020\u0017H\u0016J!\u0010\f\u001a\u00020\u00002\u0019\u0010\u0002\u001a\u0015\u0012\u0004\u0012\u00020\u0001\u0012\u0006\u0012\u0004\u0018\u00010\r0\u0003\u00a2\u0006\u0002\b\u0005J!\u0010\u000e\u001a\u00020\u00002\u0019\u0010\u0002\u001a\u0015\u0012\u0004\u0012\u00020\u0001\u0012\u0006\u0012\u0004\u0018\u00010\r0\u0003\u00a2\u0006\u0002\b\u0005J!\u0010\u000f\u001a\u00020\u00002\u0019\u0010\u0002\u001a\u0015\u0012\u0004\u0012\u00020\u0001\u0012\u0006\u0012\u0004\u0018\u00010\r0\u0003\u00a2\u0006\u0002\b\u0005J\u0014\u0010\u0010\u001a\u00020\u00002\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0011J\u001f\u0010\u0016\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\u00170\u0003\u00a2\u0006\u0002\b\u0005J\u0018\u0010\u001b\u001a\u00020\u00042\u000e\u0010\u001c\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u001e0\u001dH\u0016R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\n\u001a\u00020\u000bX\u0082\u0004\u00a2\u0006\u0002\n\0R\u0010\u0010\f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000e\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u0004\u0018\u00010\rX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0014\u0010\u0010\u001a\b\u0012\u0004\u0012\u00020\u00040\u0011X\u0082\u000e\u00a2\u0006\u0002\n\0R)\u0010\u0012\u001a\u001d\u0012\u0013\u0012\u00110\r\u00a2\u0006\f\b\u0013\u0012\b\b\u0014\u0012\u0004\b\b(\u0015\u0012\u0004\u0012\u00020\u00040\u0003X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0017X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u001f",
   d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogCalendar;", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "dialog", "Landroid/app/Dialog;", "mDialogListener", "Landroid/app/DatePickerDialog$OnDateSetListener;", "maxDate", "Ljava/util/Date;", "minDate", "nowDate", "onCancel", "Lkotlin/Function0;", "onSelectDate", "Lkotlin/ParameterName;", "name", "e", "saveTime", "", "closeDialog", "dateSelectListener", "isShowing", "showDialog", "weakContext", "Ljava/lang/ref/WeakReference;", "Landroid/content/Context;", "app_SampleRelease"}
)
public final class DialogCalendar implements IDialog {
   private Dialog dialog;
   private Function1<? super Date, Unit> onSelectDate = NoOpDateAction.INSTANCE;
   private Function0<Unit> onCancel = NoOpCancelAction.INSTANCE;
   private boolean saveTime;
   private Date nowDate;
   private Date minDate;
   private Date maxDate;
   private final DatePickerDialog.OnDateSetListener dateSelectListener = new DatePickerDialog.OnDateSetListener() {
      @Override
      public final void onDateSet(DatePicker view, int year, int month, int day) {
         // With saveTime set, the hour and minute of nowDate are carried over to the picked date
         Calendar time = null;
         if(DialogCalendar.getNowDate$p(DialogCalendar.this) != null && DialogCalendar.isSaveTime(DialogCalendar.this)) {
            time = Calendar.getInstance();
            Date nowDate = DialogCalendar.getNowDate$p(DialogCalendar.this);
            if(nowDate != null) {
               time.setTime(nowDate);
            }
         }

         Calendar pickDate = Calendar.getInstance();
         pickDate.set(1, year);
         pickDate.set(2, month);
         pickDate.set(5, day);
         pickDate.set(11, time != null?time.get(11):0);
         pickDate.set(12, time != null?time.get(12):0);
         pickDate.set(13, 0);
         pickDate.set(14, 0);
         Function1 listener = DialogCalendar.getOnSelectDate$p(DialogCalendar.this);
         Date time1 = pickDate.getTime();
         listener.invoke(time1);
      }
   };

   public static final Function0 getOnCancel$p(DialogCalendar dialogBuilder) {
      return dialogBuilder.onCancel;
   }

   public static final Date getNowDate$p(DialogCalendar dialogBuilder) {
      return dialogBuilder.nowDate;
   }

   public static final boolean isSaveTime(DialogCalendar dialogBuilder) {
      return dialogBuilder.saveTime;
   }

   public static final Function1 getOnSelectDate$p(DialogCalendar dialogBuilder) {
      return dialogBuilder.onSelectDate;
   }

   public final DialogCalendar onSelectDate(Function1<? super Date, Unit> init) {
      DialogCalendar builder = this;
      builder.onSelectDate = init;
      return builder;
   }

   public final DialogCalendar setNowDate(Function1<? super IDialog, ? extends Date> init) {
      DialogCalendar builder = this;
      builder.nowDate = init.invoke(builder);
      return builder;
   }

   public final DialogCalendar setMinDate(Function1<? super IDialog, ? extends Date> init) {
      DialogCalendar builder = this;
      builder.minDate = init.invoke(builder);
      return builder;
   }

   public final DialogCalendar setMaxDate(Function1<? super IDialog, ? extends Date> init) {
      DialogCalendar builder = this;
      builder.maxDate = init.invoke(builder);
      return builder;
   }

   public final DialogCalendar setSaveTime(Function1<? super IDialog, Boolean> init) {
      DialogCalendar builder = this;
      builder.saveTime = init.invoke(builder).booleanValue();
      return builder;
   }

   @Override
   public boolean isShowing() {
      Dialog currentDialog = this.dialog;
      return currentDialog != null?currentDialog.isShowing():false;
   }

   @Override
   public void showDialog(WeakReference<Context> weakContext) {
      Context context = weakContext.get();
      if(context != null) {
         Calendar date = Calendar.getInstance();
         Date nowDate = this.nowDate;
         if(nowDate != null) {
            date.setTime(nowDate);
         } else {
            // Without a preset date the picker opens on tomorrow
            date.add(5, 1);
         }

         int year = date.get(1);
         int month = date.get(2);
         int dayOfMonth = date.get(5);
         DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DateDialogTheme, this.dateSelectListener, year, month, dayOfMonth);
         final Date maxDate;
         if((maxDate = this.maxDate) != null) {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            if(datePicker != null) {
               datePicker.setMaxDate(maxDate.getTime());
            }
         }

         datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface it) {
               Function0 cancelAction = DialogCalendar.getOnCancel$p(DialogCalendar.this);
               cancelAction.invoke();
            }
         });
         final Date minDate;
         if((minDate = this.minDate) != null) {
            DatePicker datePicker = datePickerDialog.getDatePicker();
            if(datePicker != null) {
               datePicker.setMinDate(minDate.getTime());
            }
         }

         datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface it) {
               Function0 cancelAction = DialogCalendar.getOnCancel$p(DialogCalendar.this);
               cancelAction.invoke();
            }
         });
         Dialog createdDialog = datePickerDialog;
         this.dialog = createdDialog;
         Dialog currentDialog = this.dialog;
         if(currentDialog != null) {
            currentDialog.show();
         }

      }
   }

   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
   }

   @Override
   public void closeDialog() {
      Dialog currentDialog = this.dialog;
      if(currentDialog != null) {
         currentDialog.dismiss();
      }

   }

   public DialogCalendar(Function1<? super DialogCalendar, Unit> init) {
      this();
      init.invoke(this);
   }

   private DialogCalendar() {
   }
}
