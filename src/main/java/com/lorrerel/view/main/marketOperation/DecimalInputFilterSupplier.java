package com.lorrerel.view.main.marketOperation;

import android.text.InputFilter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.utils.filters.InputFilterNumber;

final class DecimalInputFilterSupplier extends Lambda
	implements Function0 {
	public static final DecimalInputFilterSupplier INSTANCE;

	static {
		INSTANCE = new DecimalInputFilterSupplier();
	}

	DecimalInputFilterSupplier() {
		super(0);
	}

	public final InputFilter[] createFilters() {
		// Same arguments as DecimalInputFilterSupplier2 and 3. The non-negative variant differs only in
		// the second flag. Each call builds a new array.
		return new InputFilter[]{new InputFilterNumber(true, true, 0.0, 0.0, 0, 28, null)};
	}

	@Override
	public Object invoke() {
		return this.createFilters();
	}
}
