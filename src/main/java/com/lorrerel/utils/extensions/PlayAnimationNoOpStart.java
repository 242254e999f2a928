/*
 * Shared do-nothing callback that playAnimation$default uses when the animation-start callback is
 * omitted.
 */
package com.lorrerel.utils.extensions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PlayAnimationNoOpStart extends Lambda implements Function0 {
    public static final PlayAnimationNoOpStart INSTANCE = new PlayAnimationNoOpStart();

    PlayAnimationNoOpStart() {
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
