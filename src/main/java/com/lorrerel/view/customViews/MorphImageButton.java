/*
 * Image button that switches between two drawables taken from the MorphImageButton styleable
 * attributes, and starts the new drawable when it is an AnimatedVectorDrawable. Clicks go through
 * an internal listener that morphs first, then passes the click to the listener stored by
 * setOnClickListener. That internal listener is registered only when setOnClickListener is called,
 * so a button that never gets a listener does not morph on click.
 */
package com.lorrerel.view.customViews;

import android.content.res.TypedArray;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public final class MorphImageButton extends android.widget.ImageButton {
    private final android.view.View.OnClickListener defaultOnClickListener;
    private boolean showingFrom;
    private android.view.View.OnClickListener onClickListener;
    /**
     * Both default to the same drawable, which is used when an attribute is missing from the
     * layout.
     */
    private int mImageFromTo = com.lorrerel.colmex.R.drawable.ic_attachment_image;
    private int mImageToFrom = com.lorrerel.colmex.R.drawable.ic_attachment_image;

    public MorphImageButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Indexes 0 and 1 are positions in the styleable array. Reordering its attributes would
        // swap the two roles.
        TypedArray array = context.obtainStyledAttributes(attrs, com.lorrerel.R.styleable.MorphImageButton);
        mImageFromTo = array.getResourceId(0, mImageFromTo);
        mImageToFrom = array.getResourceId(1, mImageToFrom);
        array.recycle();
        setScaleType(ImageView.ScaleType.CENTER);
        setImageResource(mImageFromTo);
        showingFrom = true;
        // Morphs on every click, then forwards the click to the listener set from outside
        defaultOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                morph();
                View.OnClickListener listener = onClickListener;
                if (listener != null) {
                    listener.onClick(MorphImageButton.this);
                }
            }
        };
    }

    /**
     * When showingFrom is true, it loads and animates the from-to drawable, then flips the flag,
     * so successive calls alternate. The first call replays the from-to drawable that the
     * constructor already set.
     */
    public final void morph() {
        setImageResource(showingFrom ? mImageFromTo : mImageToFrom);
        Drawable drawable = getDrawable();
        AnimatedVectorDrawable animatedDrawable = drawable instanceof AnimatedVectorDrawable
                ? (AnimatedVectorDrawable) drawable : null;
        if (animatedDrawable != null) {
            animatedDrawable.start();
        }
        showingFrom = !showingFrom;
    }

    @java.lang.Override()
    public void setOnClickListener(@org.jetbrains.annotations.Nullable()
    android.view.View.OnClickListener l) {
        // Keeps the caller's listener and always registers the internal one in its place. Passing
        // null stops the forwarding but keeps the morphing.
        this.onClickListener = l;
        super.setOnClickListener(defaultOnClickListener);
    }

    public MorphImageButton(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
