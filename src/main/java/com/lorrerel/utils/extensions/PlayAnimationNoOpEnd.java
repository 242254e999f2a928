/*
 * Shared do-nothing callback that playAnimation$default uses when the end-of-animation callback is
 * omitted.
 */
package com.lorrerel.utils.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlayAnimationNoOpEnd extends Lambda implements Function0 {
    public static final PlayAnimationNoOpEnd INSTANCE = new PlayAnimationNoOpEnd();

    PlayAnimationNoOpEnd() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }
}
