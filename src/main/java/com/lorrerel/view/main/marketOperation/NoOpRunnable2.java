/*
 * Runs an empty body and hands back Unit.INSTANCE, so calling it has no side effects.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpRunnable2 extends Lambda
	implements Function0 {
	public static final NoOpRunnable2 INSTANCE;

	static {
		INSTANCE = new NoOpRunnable2();
	}

	NoOpRunnable2() {
		// Arity 0, because invoke takes no argument.
		super(0);
	}

	public final void run() {
	}

	@Override
	public Object invoke() {
		this.run();
		return Unit.INSTANCE;
	}
}
