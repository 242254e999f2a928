package com.lorrerel.view.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorrerel.ViewIds;
import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.TextViewExtensionsKt;
import com.lorrerel.utils.extensions.ThemeUtils;
import com.lorrerel.utils.extensions.ViewAnimationKt;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Metadata(mv = {1, 1, 15}, d1 = "\0.\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0007\n\u0002\u0010\u000b\n\u0002\b\u000e\n\u0002\u0010\u0002\n\u0002\b\u0007\u0018\0 $2\u00020\u0001:\u0001$B%\b\u0007\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\n\b\u0002\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u0012\b\b\u0002\u0010\u0006\u001a\u00020\u0007\u00a2\u0006\u0002\u0010\bJ\b\u0010\u001d\u001a\u00020\u001eH\u0002J\b\u0010\u001f\u001a\u00020\u001eH\u0002J\b\u0010 \u001a\u00020\u001eH\u0002J\b\u0010!\u001a\u00020\u001eH\u0002J\b\u0010\"\u001a\u00020\u001eH\u0002J\u0006\u0010#\u001a\u00020\u001eR$\u0010\n\u001a\u00020\u00072\u0006\u0010\t\u001a\u00020\u0007@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000b\u0010\f\"\u0004\b\r\u0010\u000eR$\u0010\u0010\u001a\u00020\u000f2\u0006\u0010\t\u001a\u00020\u000f@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0010\u0010\u0011\"\u0004\b\u0012\u0010\u0013R\u000e\u0010\u0014\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0017\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0018\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0019\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001a\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001b\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u001c\u001a\u00020\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006%", d2 = {"Lcom/lorrerel/view/customViews/CustomBadget;", "Landroidx/appcompat/widget/AppCompatTextView;", "context", "Landroid/content/Context;", "attrs", "Landroid/util/AttributeSet;", "defStyle", "", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "value", "count", "getCount", "()I", "setCount", "(I)V", "", "isActive", "()Z", "setActive", "(Z)V", "mActiveTextColorID", "mChangeTextColorID", "mDefaultChangeAnimation", "mDefaultTextColorID", "mOnActiveBackgroundID", "mOnChangeBackgroundID", "mOnDefaultBackgroundID", "mOnMoreBackgroundID", "mPrevNumber", "setChangeBackgroundBadge", "", "setChangeBadge", "setDefaultBadge", "setMoreBadge", "setSelectedBadge", "stopAnimation", "Companion", "app_ColmexRelease"})
public final class CustomBadget extends AppCompatTextView {
    public static final Companion Companion = new Companion();
    private int count;
    private boolean isActive;
    private int mActiveTextColorID;
    private int mChangeTextColorID;
    private int mDefaultChangeAnimation;
    private int mDefaultTextColorID;
    private int mOnActiveBackgroundID = R.drawable.badge_selected_bg;
    private int mOnChangeBackgroundID = R.drawable.badge_change_bg;
    private int mOnDefaultBackgroundID = R.drawable.badge_default_bg;
    private int mOnMoreBackgroundID = R.drawable.badge_more_bg;
    private int mPrevNumber;

    @Metadata(mv = {1, 1, 15}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\b\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0005", d2 = {"Lcom/lorrerel/view/customViews/CustomBadget$Companion;", "", "()V", "MAX_COUNT_BADGE", "", "app_ColmexRelease"})
    public static final class Companion {
        private Companion() {
        }
    }

    public CustomBadget(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public CustomBadget(Context context) {
        this(context, null, 0, 6, null);
    }

    public CustomBadget(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public CustomBadget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mActiveTextColorID = ThemeUtils.resolveColor(context, R.attr.color_menu_selected, null, false, 6, null);
        this.mDefaultTextColorID = ThemeUtils.resolveColor(context, R.attr.color_badgeDefault, null, false, 6, null);
        this.mChangeTextColorID = ThemeUtils.resolveColor(context, R.attr.color_badgeChange, null, false, 6, null);
        this.mDefaultChangeAnimation = R.anim.bounce_animation;
        setVisibility(8);
        this.mPrevNumber = -1;
        TypedArray mStyleable = context.obtainStyledAttributes(attrs, ViewIds.StyleableAttrs.CustomBadget);
        Intrinsics.checkExpressionValueIsNotNull(mStyleable, "context.obtainStyledAttr\u2026R.styleable.CustomBadget)");
        this.mOnActiveBackgroundID = mStyleable.getResourceId(4, this.mOnActiveBackgroundID);
        this.mOnDefaultBackgroundID = mStyleable.getResourceId(6, this.mOnDefaultBackgroundID);
        this.mOnChangeBackgroundID = mStyleable.getResourceId(5, this.mOnChangeBackgroundID);
        this.mOnMoreBackgroundID = mStyleable.getResourceId(7, this.mOnMoreBackgroundID);
        this.mActiveTextColorID = mStyleable.getColor(0, this.mActiveTextColorID);
        this.mDefaultTextColorID = mStyleable.getColor(3, this.mDefaultTextColorID);
        this.mChangeTextColorID = mStyleable.getColor(2, this.mChangeTextColorID);
        this.mDefaultChangeAnimation = mStyleable.getResourceId(1, this.mDefaultChangeAnimation);
        mStyleable.recycle();
    }

    private final void startAnimation() {
        Function0<Unit> onStart = () -> {
            setChangeBadge();
            return Unit.INSTANCE;
        };
        Function0<Unit> onEnd = () -> {
            stopAnimation();
            return Unit.INSTANCE;
        };
        ViewAnimationKt.playAnimation$default(this, this.mDefaultChangeAnimation, null, null, onStart, onEnd, 6, null);
    }

    private final void setSelectedBadge() {
        setTextColor(this.mActiveTextColorID);
        setBackground(getContext().getDrawable(this.mOnActiveBackgroundID));
    }

    private final void setChangeBadge() {
        setTextColor(this.mChangeTextColorID);
        setBackground(getContext().getDrawable(this.mOnChangeBackgroundID));
    }

    private final void setDefaultBadge() {
        setTextColor(this.mDefaultTextColorID);
        setBackground(getContext().getDrawable(this.mOnDefaultBackgroundID));
    }

    private final void setMoreBadge() {
        setBackground(null);
        TextViewExtensionsKt.setDrawableRight(this, this.mOnMoreBackgroundID);
        setCompoundDrawablePadding((int) DimensionUtils.dpToPx(15));
    }

    public final void stopAnimation() {
        clearAnimation();
        if (this.count <= 0) {
            setVisibility(8);
        } else if (this.isActive) {
            setSelectedBadge();
        } else {
            setDefaultBadge();
        }
    }

    public final int getCount() {
        return this.count;
    }

    public final void setActive(boolean value) {
        if (value) {
            setSelectedBadge();
        } else {
            setDefaultBadge();
        }
        this.isActive = value;
    }

    public final void setCount(int value) {
        if (value == Integer.MAX_VALUE) {
            setVisibility(0);
            setText("");
            setMoreBadge();
            this.mPrevNumber = value;
        } else if (value > 0) {
            setVisibility(0);
            if (value != this.mPrevNumber) {
                this.mPrevNumber = value;
                this.count = value;
                setText((1 <= value && 999 >= value) ? String.valueOf(value) : "999+");
                TextViewExtensionsKt.setDrawableRight(this, 0);
                startAnimation();
            }
        } else {
            this.mPrevNumber = value;
            this.count = value;
            setVisibility(8);
        }
    }
}
