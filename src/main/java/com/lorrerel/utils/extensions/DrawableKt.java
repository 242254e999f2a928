/*
 * Tints a drawable with a single color, keeping its shape and alpha while replacing its colors, as
 * SRC_IN does.
 */
package com.lorrerel.utils.extensions;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

    public final class DrawableKt {
        public static final void setColor(Drawable $this$setColor, int color) {
            Intrinsics.checkParameterIsNotNull($this$setColor, "$this$setColor");
            // BlendModeColorFilter exists only from API 29 (Q); older versions use the PorterDuff
            // overload with the same SRC_IN mode.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                BlendModeColorFilter blendModeColorFilter = new BlendModeColorFilter(color, BlendMode.SRC_IN);
                $this$setColor.setColorFilter((ColorFilter) blendModeColorFilter);
            } else {
                $this$setColor.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }
