package com.lorrerel.utils.extensions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorrerel.colmex.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata(mv = {1, 1, 15}, d1 = "\0>\n\0\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\b\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\b\n\u0002\b\u000b\n\u0002\u0018\u0002\n\u0002\b\u0003\u001a-\u0010\0\u001a\u00020\u0001*\u00020\u00022!\u0010\u0003\u001a\u001d\u0012\u0013\u0012\u00110\u0005\u00a2\u0006\f\b\u0006\u0012\b\b\u0007\u0012\u0004\b\b(\b\u0012\u0004\u0012\u00020\u00010\u0004\u001a-\u0010\t\u001a\u00020\u0001*\u00020\u00022!\u0010\u0003\u001a\u001d\u0012\u0013\u0012\u00110\u0005\u00a2\u0006\f\b\u0006\u0012\b\b\u0007\u0012\u0004\b\b(\b\u0012\u0004\u0012\u00020\u00010\u0004\u001a\n\u0010\n\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u000b\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\f\u001a\u00020\u0001*\u00020\u0002\u001a-\u0010\r\u001a\u00020\u0001*\u00020\u00022!\u0010\u0003\u001a\u001d\u0012\u0013\u0012\u00110\u0005\u00a2\u0006\f\b\u0006\u0012\b\b\u0007\u0012\u0004\b\b(\b\u0012\u0004\u0012\u00020\u00010\u0004\u001a/\u0010\u000e\u001a\u00020\u0001*\u00020\u000f2\u001e\u0010\u0010\u001a\u0010\u0012\f\b\u0001\u0012\b\u0012\u0004\u0012\u00020\u000f0\u00120\u0011\"\b\u0012\u0004\u0012\u00020\u000f0\u0012\u00a2\u0006\u0002\u0010\u0013\u001a\"\u0010\u0014\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u00052\u0006\u0010\u0016\u001a\u00020\u00172\u0006\u0010\u0018\u001a\u00020\u0017\u001a\u001a\u0010\u0019\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u00052\u0006\u0010\u0016\u001a\u00020\u0017\u001a\u0012\u0010\u001a\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u001b\u001a\u00020\u0017\u001a\u0012\u0010\u001c\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u001b\u001a\u00020\u0017\u001a\u0012\u0010\u001d\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u001b\u001a\u00020\u0017\u001a\u0012\u0010\u001e\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u001b\u001a\u00020\u0017\u001a\u001a\u0010\u001f\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u0015\u001a\u00020\u00052\u0006\u0010 \u001a\u00020\u0017\u001a\u0012\u0010!\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\"\u001a\u00020#\u001a\n\u0010$\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010%\u001a\u00020\u0001*\u00020\u0002\u00a8\u0006&", d2 = {"afterTextChangedListener",
        "", "Landroid/widget/TextView;", "listener", "Lkotlin/Function1;", "", "Lkotlin/ParameterName;", "name", "e",
        "beforeTextChangedListener", "bold", "clearDrawable", "deleteLine", "onTextChangedListener", "sameTextSizes",
        "Landroidx/appcompat/widget/AppCompatTextView;", "views", "", "Ljava/lang/ref/WeakReference;",
        "(Landroidx/appcompat/widget/AppCompatTextView;[Ljava/lang/ref/WeakReference;)V", "setColorAndSizeOfSubstring",
        "substring", "color", "", "size", "setColorOfSubstring", "setDrawableBottom", "drawableResId",
        "setDrawableLeft", "setDrawableRight", "setDrawableTop", "setSizeOfSubstring", "sizeRes", "signUpMessage",
        "context", "Landroid/content/Context;", "underLine", "underLineGone", "app_ColmexRelease"})
public final class TextViewExtensionsKt {
    /**
     * A list cell's value colour; 0 (no colour of its own) gives the view's own colours again, kept in
     * its tag at the first call, so a reused row doesn't keep the colour of the one bound before.
     */
    public static final void setValueColor(TextView view, int color) {
        if (!(view.getTag() instanceof ColorStateList)) {
            view.setTag(view.getTextColors());
        }
        if (color != 0) {
            view.setTextColor(color);
        } else {
            view.setTextColor((ColorStateList) view.getTag());
        }
    }

    public static final void underLine(TextView underLine) {
        TextPaint textPaint = underLine.getPaint();
        TextPaint textPaint2 = underLine.getPaint();
        textPaint.setFlags(textPaint2.getFlags()
                | Paint.UNDERLINE_TEXT_FLAG);
        textPaint = underLine.getPaint();
        textPaint.setAntiAlias(true);
    }

    public static final void underLineGone(TextView underLineGone) {
        TextPaint textPaint = underLineGone.getPaint();
        textPaint.setFlags(0);
        textPaint = underLineGone.getPaint();
        textPaint.setAntiAlias(true);
    }

    public static final void onTextChangedListener(TextView onTextChangedListener, Function1<? super String, Unit> listener) {
        onTextChangedListener.addTextChangedListener((TextWatcher) new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // only edits made while the view has focus are reported
                if (onTextChangedListener.isFocused()) {
                    listener.invoke(text.toString());
                }
            }
        });
    }

    public static final void afterTextChangedListener(TextView afterTextChangedListener, Function1<? super String, Unit> listener) {
        afterTextChangedListener.addTextChangedListener((TextWatcher) new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                listener.invoke(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }
        });
    }

    public static final void setDrawableRight(TextView setDrawableRight, int drawableResId) {
        setDrawableRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableResId, 0);
    }

    public static final void setDrawableBottom(TextView setDrawableBottom, int drawableResId) {
        setDrawableBottom.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, drawableResId);
    }

    public static final void signUpMessage(TextView signUpMessage, Context context) {
        String resentSingnUpBtn = context.getResources().getString(R.string.explore_warning_btn);
        String singUpMessageFormt = context.getResources().getString(R.string.explore_warning);
        Object[] formatArgs = new Object[]{resentSingnUpBtn};
        CharSequence formattedMessage = String.format(singUpMessageFormt, Arrays.copyOf(formatArgs, formatArgs.length));
        CharSequence singUpMessage = formattedMessage;
        SpannableString spannableSingUpMessage = new SpannableString(singUpMessage);
        CharSequence messageText = spannableSingUpMessage;
        int beginSpanIndex = kotlin.text.StringsKt.indexOf(messageText, resentSingnUpBtn, 0, false);
        spannableSingUpMessage.setSpan(new UnderlineSpan(), beginSpanIndex, resentSingnUpBtn.length() + beginSpanIndex, 33);
        spannableSingUpMessage.setSpan(new ForegroundColorSpan(ThemeUtils.resolveColor(context, R.attr.color_default_blue, null, false, 6, null)), beginSpanIndex, resentSingnUpBtn.length() + beginSpanIndex, 33);
        signUpMessage.setText(spannableSingUpMessage);
    }

    public static final void clearDrawable(TextView clearDrawable) {
        clearDrawable.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public static final void setDrawableLeft(TextView setDrawableLeft, int drawableResId) {
        setDrawableLeft.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
    }

    public static final void setColorOfSubstring(TextView setColorOfSubstring, String substring, int color) {
        SpannableString spanableString = new SpannableString(setColorOfSubstring.getText());
        CharSequence text = setColorOfSubstring.getText();
        int beginSpanIndex = kotlin.text.StringsKt.indexOf(text, substring, 0, false);
        spanableString.setSpan(new ForegroundColorSpan(color), beginSpanIndex, substring.length() + beginSpanIndex, 33);
        setColorOfSubstring.setText(spanableString);
    }

    public static final void setSizeOfSubstring(TextView setSizeOfSubstring, String substring, int sizeRes) {
        CharSequence textSet = setSizeOfSubstring.getText();
        SpannableString spannableSingUpMessage = new SpannableString(textSet);
        CharSequence text = setSizeOfSubstring.getText();
        int foundIndex = kotlin.text.StringsKt.indexOf(text, substring, 0, false);
        CharSequence substringText = substring;
        Context context = setSizeOfSubstring.getContext();
        int beginSpanIndex = foundIndex;
        int spanLength = substringText.length();
        int sizePx = context.getResources().getDimensionPixelSize(sizeRes);
        spannableSingUpMessage.setSpan(new AbsoluteSizeSpan(sizePx), beginSpanIndex, spanLength + beginSpanIndex, 33);
        setSizeOfSubstring.setText(spannableSingUpMessage);
    }

    public static final void setColorAndSizeOfSubstring(TextView setColorAndSizeOfSubstring, String substring, int color, int size) {
        SpannableString spanableString = new SpannableString(setColorAndSizeOfSubstring.getText());
        CharSequence text = setColorAndSizeOfSubstring.getText();
        int beginSpanIndex = kotlin.text.StringsKt.indexOf(text, substring, 0, false);
        spanableString.setSpan(new ForegroundColorSpan(color), beginSpanIndex, substring.length() + beginSpanIndex, 33);
        spanableString.setSpan(new AbsoluteSizeSpan(size), beginSpanIndex, substring.length() + beginSpanIndex, 33);
        setColorAndSizeOfSubstring.setText(spanableString);
    }

    public static final void sameTextSizes(AppCompatTextView sameTextSizes, WeakReference<AppCompatTextView>... views) {
        ViewUtils.onPreDraw(sameTextSizes, new Function1<View, Boolean>() {
            public final boolean applyMinimumTextSize(View it) {
                Iterable referenceList = kotlin.collections.CollectionsKt.arrayListOf(Arrays.copyOf(views, views.length));
                Collection<Float> textSizes = new ArrayList<>();
                for (WeakReference reference : (Iterable<WeakReference>) referenceList) {
                    AppCompatTextView view = (AppCompatTextView) reference.get();
                    Float textSize;
                    if (view != null) {
                        textSize = view.getTextSize();
                    } else {
                        textSize = null;
                    }
                    if (textSize != null) {
                        textSizes.add(textSize);
                    }
                }

                Float resolvedSize = kotlin.collections.CollectionsKt.minOrNull((Iterable<Float>) textSizes);
                if (resolvedSize != null) {
                    float sharedSize = resolvedSize.floatValue();
                    Collection<AppCompatTextView> liveViews = new ArrayList<>();
                    for (WeakReference<AppCompatTextView> reference : views) {
                        AppCompatTextView view = reference.get();
                        if (view != null) {
                            liveViews.add(view);
                        }
                    }

                    for (AppCompatTextView view : (List<AppCompatTextView>) liveViews) {
                        androidx.core.widget.TextViewCompat.setAutoSizeTextTypeWithDefaults(view, 0);
                        // unit 0 is pixels, the unit getTextSize() reports in
                        view.setTextSize(0, sharedSize);
                    }
                }

                return true;
            }

            @Override
            public Boolean invoke(View it) {
                return applyMinimumTextSize(it);
            }
        });
    }
}
