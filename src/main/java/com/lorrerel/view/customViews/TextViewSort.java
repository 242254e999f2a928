/*
 * TextView that shows a sort arrow in its right compound drawable slot. sortUp and sortDown place
 * the matching arrow, and clearSort removes it. Each arrow drawable is created through a lazy
 * delegate on first use and reused after that, so a view loads each arrow at most once.
 */
package com.lorrerel.view.customViews;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.DimensionUtils;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class TextViewSort extends android.widget.TextView {
    private final kotlin.Lazy arrowDown$delegate;
    private final kotlin.Lazy arrowUp$delegate;

    /**
     * Passes null for all four slots, so it also removes any left, top or bottom drawable set
     * elsewhere.
     */
    public final void clearSort() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    public final void sortUp() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, getArrowUp(), null);
    }

    public final void sortDown() {
        setCompoundDrawablesWithIntrinsicBounds(null, null, getArrowDown(), null);
    }

    public final android.graphics.drawable.Drawable getArrowDown() {
        return (Drawable) arrowDown$delegate.getValue();
    }

    public final android.graphics.drawable.Drawable getArrowUp() {
        return (Drawable) arrowUp$delegate.getValue();
    }

    public TextViewSort(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        this(context, null, 0);
    }

    public TextViewSort(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewSort(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The lambda runs only on the first getValue call, after the super constructor has set up
        // the context.
        arrowDown$delegate = LazyKt.lazy(new Function0<Drawable>() {
            @Override
            public Drawable invoke() {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_down);
            }
        });
        arrowUp$delegate = LazyKt.lazy(new Function0<Drawable>() {
            @Override
            public Drawable invoke() {
                return ContextCompat.getDrawable(getContext(), R.drawable.ic_sort_up);
            }
        });
        // A padding of 3dp, converted to pixels, separates the text from the arrow.
        setCompoundDrawablePadding((int) DimensionUtils.dpToPx(3));
    }
}
