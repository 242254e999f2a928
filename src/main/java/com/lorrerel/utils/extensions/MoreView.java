/*
 * Adapts three Kotlin callbacks to Android's AnimationListener: each listener event runs its own
 * function with no arguments, so the Animation itself is not passed on.
 */
package com.lorrerel.utils.extensions;

import android.view.animation.Animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hands an animation's repeat, start and end on to playAnimation's callbacks. */
final class MoreView implements Animation.AnimationListener {
    private final Function0<Unit> onAnimationRepeat;
    private final Function0<Unit> onAnimationStart;
    private final Function0<Unit> onAnimationEnd;

    /**
     * Arguments come in repeat, start, end order; none is null-checked here, so a null one fails
     * only when its event fires.
     */
    MoreView(Function0<Unit> onAnimationRepeat, Function0<Unit> onAnimationStart, Function0<Unit> onAnimationEnd) {
        this.onAnimationRepeat = onAnimationRepeat;
        this.onAnimationStart = onAnimationStart;
        this.onAnimationEnd = onAnimationEnd;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        onAnimationRepeat.invoke();
    }

    @Override
    public void onAnimationStart(Animation animation) {
        onAnimationStart.invoke();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        onAnimationEnd.invoke();
    }
}
