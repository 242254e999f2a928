package com.lorrerel.view.customViews.closequantity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.DrawableKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.BlurUtil;

import java.lang.ref.WeakReference;

@Metadata(mv = {1, 1, 15}, d1 = "\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B \b\u0016\u0012\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\0\u0012\u0004\u0012\u00020\u00040\u0003\u00a2\u0006\u0002\b\u0005\u00a2\u0006\u0002\u0010\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0007J\b\u0010\f\u001a\u00020\u0004H\u0016J\u001f\u0010\r\u001a\u00020\u00002\u0017\u0010\u0002\u001a\u0013\u0012\u0004\u0012\u00020\u0001\u0012\u0004\u0012\u00020\t0\u0003\u00a2\u0006\u0002\b\u0005J\b\u0010\u000e\u001a\u00020\u000fH\u0016J\u0018\u0010\u0010\u001a\u00020\u00042\u000e\u0010\u0011\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u00130\u0012H\u0016R\u0010\u0010\b\u001a\u0004\u0018\u00010\tX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\n\u001a\u0004\u0018\u00010\u000bX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0014", d2 = {"Lcom/lorrerel/view/customViews/dialogs/DialogBanner;", "Lcom/lorrerel/view/customViews/dialogs/IDialog;", "init", "Lkotlin/Function1;", "", "Lkotlin/ExtensionFunctionType;", "(Lkotlin/jvm/functions/Function1;)V", "()V", "banner", "Landroid/graphics/Bitmap;", "dialog", "Landroid/app/Dialog;", "closeDialog", "image", "isShowing", "", "showDialog", "weakContext", "Ljava/lang/ref/WeakReference;", "Landroid/content/Context;", "app_BrokerRelease"})
public final class DialogBanner implements IDialog {
    private Bitmap banner;
    private Function0<Unit> onClick;
    private Dialog dialog;

    private DialogBanner() {
    }

    public DialogBanner(Function1<? super DialogBanner, Unit> init) {
        this();
        init.invoke(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        IDialog.DefaultImpls.onConfigurationChanged(this, newConfig);
    }

    public final DialogBanner image(Function1<? super IDialog, Bitmap> init) {
        DialogBanner $receiver = (DialogBanner) this;
        $receiver.banner = (Bitmap) init.invoke(this);
        return $receiver;
    }

    /** What a tap on the banner does; the banner closes after it. */
    public final DialogBanner setOnClick(Function0<Unit> onClick) {
        this.onClick = onClick;
        return this;
    }

    @Override
    public void showDialog(WeakReference<Context> weakContext) {
        Context context = (Context) weakContext.get();
        if (context == null) {
            return;
        }
        Bitmap bitmap = this.banner;
        if (bitmap == null) {
            return;
        }
        final Dialog it = new Dialog(context, R.style.FullScreenDialogStyle);
        it.setCanceledOnTouchOutside(false);
        it.requestWindowFeature(1);
        it.setCancelable(false);
        it.setContentView(R.layout.dialog_banner);
        ((ImageView) it.findViewById(com.lorrerel.R.id.imgBanner)).setImageBitmap(bitmap);
        it.findViewById(com.lorrerel.R.id.imgBanner).setOnClickListener(view -> {
            if (this.onClick != null) {
                this.onClick.invoke();
            }
            it.dismiss();
        });
        ConstraintLayout constraintLayout = (ConstraintLayout) it.findViewById(com.lorrerel.R.id.dialogContainer);
        Resources resources = context.getResources();
        BlurUtil.Companion companion = BlurUtil.Companion;
        Drawable drawable = ((ImageView) it.findViewById(com.lorrerel.R.id.imgBanner)).getDrawable();
        // Blurred copy of the banner at its intrinsic size serves as the background
        Bitmap blurredBackground = companion.blur(context, DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null));
        constraintLayout.setBackground((Drawable) new BitmapDrawable(resources, blurredBackground));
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
