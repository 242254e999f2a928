/*
 * Consumes a String argument without using it; its only effect is a null check before Unit is
 * returned.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class StringConsumer2 extends Lambda
	implements Function1 {
	public static final StringConsumer2 INSTANCE;

	static {
		INSTANCE = new StringConsumer2();
	}

	StringConsumer2() {
		super(1);
	}

	public final void accept(String string) {
		// Throws for null, with a message naming the parameter it.
		Intrinsics.checkParameterIsNotNull(string, "it");
	}

	@Override
	public Object invoke(Object object) {
		this.accept((String) object);
		return Unit.INSTANCE;
	}
}
