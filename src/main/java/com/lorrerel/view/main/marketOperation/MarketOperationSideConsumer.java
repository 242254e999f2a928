/*
 * Accepts a MarketOperationSide through Function1, does nothing with it beyond a null check, and
 * returns Unit.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.utils.enums.MarketOperationSide;

final class MarketOperationSideConsumer extends Lambda
	implements Function1 {
	public static final MarketOperationSideConsumer INSTANCE;

	static {
		INSTANCE = new MarketOperationSideConsumer();
	}

	MarketOperationSideConsumer() {
		super(1);
	}

	public final void accept(MarketOperationSide marketOperationSide) {
		// Throws if given null, with a message naming the parameter it.
		Intrinsics.checkParameterIsNotNull(marketOperationSide, "it");
	}

	@Override
	public Object invoke(Object object) {
		// A null passes this cast and is rejected inside accept; an argument of any other type
		// fails the cast.
		this.accept((MarketOperationSide) object);
		return Unit.INSTANCE;
	}
}
