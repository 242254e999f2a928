/*
 * Accepts an integer through Kotlin's Function1 interface, ignores it and returns Unit.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DiscardIntConsumer extends Lambda
	implements Function1 {
	public static final DiscardIntConsumer INSTANCE;

	static {
		INSTANCE = new DiscardIntConsumer();
	}

	DiscardIntConsumer() {
		super(1);
	}

	public final void accept(int n) {
	}

	@Override
	public Object invoke(Object object) {
		// The argument must be a non-null Number; anything else fails the cast or the unboxing.
		this.accept(((Number) object).intValue());
		return Unit.INSTANCE;
	}
}
