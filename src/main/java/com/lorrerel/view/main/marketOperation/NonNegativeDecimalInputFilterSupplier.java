/*
 * Supplies input filters through Function0: each invoke builds a new one-element array holding an
 * InputFilterNumber.
 */
package com.lorrerel.view.main.marketOperation;

import android.text.InputFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.utils.filters.InputFilterNumber;

final class NonNegativeDecimalInputFilterSupplier extends Lambda
	implements Function0 {
	public static final NonNegativeDecimalInputFilterSupplier INSTANCE;

	static {
		INSTANCE = new NonNegativeDecimalInputFilterSupplier();
	}

	NonNegativeDecimalInputFilterSupplier() {
		super(0);
	}

	public final InputFilter[] createFilters() {
		// Compared with DecimalInputFilterSupplier, the second argument here is false and the
		// other arguments are the same.
		return new InputFilter[]{new InputFilterNumber(true, false, 0.0, 0.0, 0, 28, null)};
	}

	@Override
	public Object invoke() {
		return this.createFilters();
	}
}
