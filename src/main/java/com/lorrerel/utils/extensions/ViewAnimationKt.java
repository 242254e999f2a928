/*
 * Plays an animation resource on a view with an optional start delay and lifecycle callbacks.
 * playAnimation$default fills in omitted arguments from the mask and delegates to playAnimation.
 * playAnimation loads the animation, applies the offset and attaches a MoreView listener built
 * from the three callbacks. It then starts the animation on the view.
 */
package com.lorrerel.utils.extensions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAnimationKt {
    // Substitutes the default values for the arguments flagged in mask, then plays the animation.
    public static void playAnimation$default(View receiver, int animRes, Long startOffset, Function0 onAnimationRepeat, Function0 onAnimationStart, Function0 onAnimationEnd, int mask, Object handler) {
        // Bit values follow parameter order after the receiver: 2 startOffset, 4 repeat, 8 start,
        // 16 end; animRes has no default. For example, mask 24 keeps the given offset and repeat
        // callback but swaps in no-op start and end callbacks.
        if ((mask & 2) != 0) {
            startOffset = null;
        }
        if ((mask & 4) != 0) {
            onAnimationRepeat = PlayAnimationNoOpRepeat.INSTANCE;
        }
        if ((mask & 8) != 0) {
            onAnimationStart = PlayAnimationNoOpStart.INSTANCE;
        }
        if ((mask & 16) != 0) {
            onAnimationEnd = PlayAnimationNoOpEnd.INSTANCE;
        }
        playAnimation(receiver, animRes, startOffset, onAnimationRepeat, onAnimationStart, onAnimationEnd);
    }

    public static final void playAnimation(View $this$playAnimation, int animRes, Long startOffset, Function0<Unit> onAnimationRepeat, Function0<Unit> onAnimationStart, Function0<Unit> onAnimationEnd) {
        Intrinsics.checkParameterIsNotNull($this$playAnimation, "$this$playAnimation");
        Intrinsics.checkParameterIsNotNull(onAnimationRepeat, "onAnimationRepeat");
        Intrinsics.checkParameterIsNotNull(onAnimationStart, "onAnimationStart");
        Intrinsics.checkParameterIsNotNull(onAnimationEnd, "onAnimationEnd");
        Animation it = AnimationUtils.loadAnimation($this$playAnimation.getContext(), animRes);

        // A null startOffset leaves whatever offset the loaded resource defines.
        if (startOffset != null) {
            long longValue = startOffset.longValue();
            Intrinsics.checkExpressionValueIsNotNull(it, "this");
            it.setStartOffset(startOffset.longValue());
        }
        it.setAnimationListener(new MoreView(onAnimationRepeat, onAnimationStart, onAnimationEnd));
        $this$playAnimation.startAnimation(it);
    }
}
