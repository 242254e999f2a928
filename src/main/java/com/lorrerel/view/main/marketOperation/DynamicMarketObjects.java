/*
 * Builds the form-field descriptors for a market order-entry screen: each `create...Object` method
 * returns a new `DynamicObject` row with a title, a view id, supplier singletons for its hint,
 * filter and enabled state, and a change listener. Every row gets the same title colour, resolved
 * lazily from the context's theme. Plain rows read their title string once, when they are created.
 * The stop-loss, stop-loss-limit, take-profit and trailing rows instead take a title supplier that
 * consults the mutable `simpleOE` and `offset` flags each time it is invoked. As a result, the
 * setters can change those labels after the rows exist.
 */
package com.lorrerel.view.main.marketOperation;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.dynobject.DynamicObject;
import com.lorrerel.profinanceapi.models.enums.ProductType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.utils.extensions.ThemeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicMarketObjects {

	/**
	 * Held for the whole life of this object: the lazy title and colour initializers read it on
	 * first access, and the plain rows read it while they are built.
	 */
	private final Context context;

	/**
	 * Resolved once, on the first `getValue()`, and cached afterwards. A theme change after that
	 * first read is not reflected for this instance. Field initializers run before the constructor
	 * body, but the lambda runs later, so `context` is already assigned when it is used.
	 */
	private final Lazy colorTitleDefault = LazyKt.lazy(new Function0() {
		public final int value() {
			// Reads the `color_primary_text` attribute from the context's theme as an int colour.
			return ThemeUtils.getColorFromAttr(getContextOf(DynamicMarketObjects.this), R.attr.color_primary_text, null, false, 6, null);
		}

		@Override
		public Object invoke() {
			// Returning through `invoke()` boxes the int into an `Integer`. `getColorTitleDefault`
			// unboxes it through `Number`.
			return value();
		}
	});
	/**
	 * Each title field below loads one string resource on first use and then caches it. The "Full"
	 * variants serve the normal form and the "Short" variants serve simple order entry.
	 */
	private final Lazy titleStopLossFullPrice = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_stop_loss_price);
		}

		@Override
		public String invoke() {
			return value();
		}
	});

	private final Lazy titleStopLossLimitFullPrice = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_stop_loss_limit_price);
		}

		@Override
		public String invoke() {
			return value();
		}
	});
	private final Lazy titleStopLossFullOffset = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_stop_loss_offset);
		}

		@Override
		public String invoke() {
			return value();
		}
	});

	private final Lazy titleStopLossLimitFullOffset = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_stop_loss_limit_offset);
		}

		@Override
		public String invoke() {
			return value();
		}
	});

	private final Lazy titleStopLossShortPrice = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_sl_price);
		}

		@Override
		public String invoke() {
			return value();
		}
	});
	private final Lazy titleStopLossShortOffset = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_sl_offset);
		}

		@Override
		public String invoke() {
			return value();
		}
	});

	private final Lazy titleTakeProfitFullPrice = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_take_profit_price);
		}

		@Override
		public String invoke() {
			return value();
		}
	});
	private final Lazy titleTakeProfitFullOffset = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_take_profit_offset);
		}

		@Override
		public String invoke() {
			return value();
		}
	});

	private final Lazy titleTakeProfitShortPrice = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_tp_price);
		}

		@Override
		public String invoke() {
			return value();
		}
	});
	private final Lazy titleTakeProfitShortOffset = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_tp_offset);
		}

		@Override
		public String invoke() {
			return value();
		}
	});

	/**
	 * Trailing stop loss has only offset titles: a full one and a short one, with no price
	 * variant.
	 */
	private final Lazy titleTrailingSlFullOffset = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_tr_sl_offset);
		}

		@Override
		public String invoke() {
			return value();
		}
	});
	private final Lazy titleTrailingSlShortOffset = LazyKt.lazy(new Function0<String>() {
		public final String value() {
			return getContextOf(DynamicMarketObjects.this).getString(R.string.oe_tr_offset);
		}

		@Override
		public String invoke() {
			return value();
		}
	});

	/**
	 * Selects the short title variants when true. Read at title-supplier call time, not when a row
	 * is created.
	 */
	private boolean simpleOE;
	/**
	 * Selects the offset titles over the price titles for stop loss, stop-loss limit and take
	 * profit when true. The trailing stop-loss title ignores it.
	 */
	private boolean offset;

	public DynamicMarketObjects(Context context) {
		this.context = context;
	}

	/**
	 * Unboxes the lazily resolved theme colour. Every `setTitleColorSupplier` lambda in this class
	 * ends up here.
	 */
	private final int getColorTitleDefault() {
		return ((Number) colorTitleDefault.getValue()).intValue();
	}

	private final String getTitleStopLossFullPrice() {
		return (String) titleStopLossFullPrice.getValue();
	}

	private final String getTitleStopLossLimitFullPrice() {
		return (String) titleStopLossLimitFullPrice.getValue();
	}

	private final String getTitleStopLossFullOffset() {
		return (String) titleStopLossFullOffset.getValue();
	}

	private final String getTitleStopLossLimitFullOffset() {
		return (String) titleStopLossLimitFullOffset.getValue();
	}

	private final String getTitleStopLossShortPrice() {
		return (String) titleStopLossShortPrice.getValue();
	}

	private final String getTitleStopLossShortOffset() {
		return (String) titleStopLossShortOffset.getValue();
	}

	private final String getTitleTakeProfitFullPrice() {
		return (String) titleTakeProfitFullPrice.getValue();
	}

	private final String getTitleTakeProfitFullOffset() {
		return (String) titleTakeProfitFullOffset.getValue();
	}

	private final String getTitleTakeProfitShortPrice() {
		return (String) titleTakeProfitShortPrice.getValue();
	}

	private final String getTitleTakeProfitShortOffset() {
		return (String) titleTakeProfitShortOffset.getValue();
	}

	private final String getTitleTrailingSlFullOffset() {
		return (String) titleTrailingSlFullOffset.getValue();
	}

	private final String getTitleTrailingSlShortOffset() {
		return (String) titleTrailingSlShortOffset.getValue();
	}

	// Simple order entry shows the short titles, otherwise the full ones.
	private final String getTitleStopLossPrice() {
		String title = simpleOE ? getTitleStopLossShortPrice() : getTitleStopLossFullPrice();
		// `checkExpressionValueIsNotNull` throws `IllegalStateException` naming the chosen field
		// if the cached title is null. The name passed tracks the same branch as the value.
		Intrinsics.checkExpressionValueIsNotNull(title, simpleOE ? "titleStopLossShortPrice" : "titleStopLossFullPrice");
		return title;
	}

	private final String getTitleStopLossLimitPrice() {
		// Unlike the stop-loss price, this ignores `simpleOE` and always returns the full
		// limit-price title.
		String title = getTitleStopLossLimitFullPrice();
		Intrinsics.checkExpressionValueIsNotNull(title, "titleStopLossLimitFullPrice");
		return title;
	}

	private final String getTitleStopLossOffset() {
		String title = simpleOE ? getTitleStopLossShortOffset() : getTitleStopLossFullOffset();
		Intrinsics.checkExpressionValueIsNotNull(title, simpleOE ? "titleStopLossShortOffset" : "titleStopLossFullOffset");
		return title;
	}

	private final String getTitleStopLossLimitOffset() {
		// Also always the full variant, whatever `simpleOE` holds.
		String title = getTitleStopLossLimitFullOffset();
		Intrinsics.checkExpressionValueIsNotNull(title, "titleStopLossLimitFullOffset");
		return title;
	}

	// Offset mode shows the offset titles, otherwise the price ones.
	private final String getTitleStopLoss() {
		return offset ? getTitleStopLossOffset() : getTitleStopLossPrice();
	}

	private final String getTitleStopLossLimit() {
		// Example: with `simpleOE=true` and `offset=true`, `getTitleStopLoss` yields the
		// `oe_sl_offset` string, while this method still yields `oe_stop_loss_limit_offset`. The
		// limit title only switches between price and offset.
		return offset ? getTitleStopLossLimitOffset() : getTitleStopLossLimitPrice();
	}

	private final String getTitleTakeProfitPrice() {
		String title = simpleOE ? getTitleTakeProfitShortPrice() : getTitleTakeProfitFullPrice();
		Intrinsics.checkExpressionValueIsNotNull(title, simpleOE ? "titleTakeProfitShortPrice" : "titleTakeProfitFullPrice");
		return title;
	}

	private final String getTitleTakeProfitOffset() {
		String title = simpleOE ? getTitleTakeProfitShortOffset() : getTitleTakeProfitFullOffset();
		Intrinsics.checkExpressionValueIsNotNull(title, simpleOE ? "titleTakeProfitShortOffset" : "titleTakeProfitFullOffset");
		return title;
	}

	private final String getTitleTakeProfit() {
		// Same two-flag choice as stop loss. With `simpleOE=false` and `offset=false`, the result
		// is the `oe_take_profit_price` string.
		return offset ? getTitleTakeProfitOffset() : getTitleTakeProfitPrice();
	}

	private final String getTitleTrailingSl() {
		// Depends only on `simpleOE`. Both candidates are offset titles, so `offset` has no effect
		// on this label.
		String title = simpleOE ? getTitleTrailingSlShortOffset() : getTitleTrailingSlFullOffset();
		Intrinsics.checkExpressionValueIsNotNull(title, simpleOE ? "titleTrailingSlShortOffset" : "titleTrailingSlFullOffset");
		return title;
	}

	/**
	 * Static bridges used by the anonymous `Function0` classes below to reach the private getters
	 * through an explicit instance.
	 */
	public static final int getColorTitleDefaultFor(DynamicMarketObjects objects) {
		return objects.getColorTitleDefault();
	}

	public static final String getTitleStopLossOf(DynamicMarketObjects objects) {
		return objects.getTitleStopLoss();
	}

	public static final String getTitleStopLossLimitOf(DynamicMarketObjects objects) {
		return objects.getTitleStopLossLimit();
	}

	public static final String getTitleTakeProfitOf(DynamicMarketObjects objects) {
		return objects.getTitleTakeProfit();
	}

	public static final String getTitleTrailingSlOf(DynamicMarketObjects objects) {
		return objects.getTitleTrailingSl();
	}

	/**
	 * Used by the lazy initializers to get the context of the enclosing instance.
	 */
	public static final Context getContextOf(DynamicMarketObjects objects) {
		return objects.context;
	}

	/**
	 * Stores the flag only. Nothing is rebuilt or notified; rows see the new value the next time
	 * their title supplier is invoked.
	 */
	public final void setSimpleOE(boolean simpleOE) {
		this.simpleOE = simpleOE;
	}

	public final boolean isSimpleOE() {
		return this.simpleOE;
	}

	/**
	 * A new object is built on each call. The title here is a fixed string resolved now, so later
	 * flag changes do not touch it.
	 */
	public final DynamicObject.InputQuantityObject createQuantityObject() {
		String string = this.context.getString(R.string.oe_qty);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_qty)");
		Function0 filterSupplier = NonNegativeDecimalInputFilterSupplier.INSTANCE;
		Function0<String> hintSupplier = EmptyStringSupplier.INSTANCE;
		Function0<Boolean> enabledSupplier = SessionFlagSupplier.INSTANCE;
		Integer icon = R.drawable.ic_position_sizing_calculator;
		Function0<Unit> actionSupplier = NoOpRunnable.INSTANCE;

		// Besides the quantity input id, this row carries a second view id for position sizing,
		// the calculator icon, and an action supplier.
		DynamicObject.InputQuantityObject quantity = new DynamicObject.InputQuantityObject(string, R.id.id_market_operation_quantity, hintSupplier, null,
				filterSupplier, enabledSupplier, R.id.id_market_operation_position_size, icon, actionSupplier, 8,
				null);
		// The colour is looked up through the supplier each time it is invoked, but the value
		// comes from the cached lazy, so it is the same colour for every row.
		quantity.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		// The change listener is a shared singleton rather than a lambda over this instance, so it
		// holds no reference to this object.
		quantity.setOnValueChanged(StringConsumer.INSTANCE);
		return quantity;
	}

	/**
	 * Like `setSimpleOE`, this takes effect only when a title supplier next runs.
	 */
	public final void setOffset(boolean offset) {
		this.offset = offset;
	}

	/**
	 * Disclosed-quantity row: same shape as the quantity row, but with no second view id, icon or
	 * action.
	 */
	public final DynamicObject.InputQuantityObject createDisclosedQuantityObject() {
		String string = this.context.getString(R.string.oe_dsc_qty);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_dsc_qty)");
		Function0<Boolean> enabledSupplier = NullSupplier.INSTANCE;
		Function0 filterSupplier = NumericFilterArraySource.INSTANCE;
		Function0<String> hintSupplier = EmptyStringCarrier.INSTANCE;

		// The zero and the two nulls take the place of the quantity row's position-size id, icon
		// and action.
		DynamicObject.InputQuantityObject quantity = new DynamicObject.InputQuantityObject(string, R.id.id_market_operation_disclosed_quantity, hintSupplier,
				null, filterSupplier, enabledSupplier, 0, null, null, 456, null);

		quantity.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		quantity.setOnValueChanged(NoOpStringConsumer2.INSTANCE);
		return quantity;
	}

	/**
	 * Plain price input: fixed title, limit-price view id, hint and filter suppliers, with no
	 * enabled supplier.
	 */
	public final DynamicObject.InputObject createLimitPriceObject() {
		String string = this.context.getString(R.string.oe_limit_price);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_limit_price)");
		Function0 filterSupplier = DecimalInputFilterProvider.INSTANCE;
		Function0<String> hintSupplier = EmptyStringProvider2.INSTANCE;

		DynamicObject.InputObject limitPrice = new DynamicObject.InputObject(string, R.id.id_market_operation_limit_price, hintSupplier, null,
				filterSupplier, 8, null);

		limitPrice.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		limitPrice.setOnValueChanged(NoOpStringAction.INSTANCE);

		return limitPrice;
	}

	/**
	 * Built the same way as the limit-price row, with its own id, title and listener singleton.
	 */
	public final DynamicObject.InputObject createStopPriceObject() {
		String string = this.context.getString(R.string.oe_stopprice);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_stopprice)");
		Function0 filterSupplier = DecimalInputFilterSupplier3.INSTANCE;
		Function0<String> hintSupplier = EmptyStringSupplier4.INSTANCE;

		DynamicObject.InputObject stopPrice = new DynamicObject.InputObject(string, R.id.id_market_operation_stop_price, hintSupplier, null,
				filterSupplier, 8, null);

		stopPrice.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		stopPrice.setOnValueChanged(StringConsumer4.INSTANCE);

		return stopPrice;
	}

	/**
	 * Trailing stop price row, built the same way. The misspelt method name and view id must stay
	 * as they are for existing callers and layouts.
	 */
	public final DynamicObject.InputObject createTralingStopPriceObject() {
		String string = this.context.getString(R.string.oe_trstopprice);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_trstopprice)");
		Function0 filterSupplier = NumericFilterArrayFactory.INSTANCE;
		Function0<String> hintSupplier = EmptyStringFactory.INSTANCE;

		DynamicObject.InputObject trailingStopPrice = new DynamicObject.InputObject(string, R.id.id_market_operation_tralling_stop_price,
				hintSupplier, null, filterSupplier, 8, null);

		trailingStopPrice.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		trailingStopPrice.setOnValueChanged(NoOpStringHandler.INSTANCE);

		return trailingStopPrice;
	}

	/**
	 * Stop-loss rows take their title as a supplier so that the label follows `simpleOE` and
	 * `offset` after creation.
	 */
	public final DynamicObject.InputPlusProfitObject createStopLossPriceObject() {
		Function0<String> title = (Function0) new Function0<String>() {
			public final String value() {
				// Evaluated each time the row asks for its title, so it reflects the flags at that
				// moment, not at construction.
				return getTitleStopLossOf(DynamicMarketObjects.this);
			}

			@Override
			public String invoke() {
				return value();
			}
		};
		Function0 filterSupplier = DecimalInputFilterSupplier2.INSTANCE;
		Function0<Boolean> enabledSupplier = FalseSupplier2.INSTANCE;
		Function0 nullSupplier = NullSupplier2.INSTANCE;
		// `12290` here is the same signed-decimal input type noted below. All four
		// `InputPlusProfitObject` rows in this class use it.
		Function0<String> hintSupplier = EmptyStringSupplier3.INSTANCE;

		// 12290: input type number, signed, decimal
		DynamicObject.InputPlusProfitObject stopLossPrice = new DynamicObject.InputPlusProfitObject(title, R.id.id_market_operation_stop_loss_price, hintSupplier,
				nullSupplier, null, enabledSupplier, 12290, filterSupplier, null, false,
				784, null);

		stopLossPrice.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		stopLossPrice.setOnValueChanged(StringConsumer3.INSTANCE);
		return stopLossPrice;
	}

	/**
	 * Stop-loss limit row: same construction as the stop-loss row, plus a visibility supplier
	 * where the others pass null.
	 */
	public final DynamicObject.InputPlusProfitObject createStopLossLimitPriceObject() {
		Function0<String> title = new Function0<String>() {
			public final String value() {
				// Its title follows `offset` only; both branches return full titles.
				return getTitleStopLossLimitOf(DynamicMarketObjects.this);
			}

			@Override
			public String invoke() {
				return value();
			}
		};
		Function0 filterSupplier = DecimalInputFilterSupplier.INSTANCE;
		Function0<Boolean> enabledSupplier = FalseSupplier.INSTANCE;
		Function0 nullSupplier = NullLimitPriceSupplier.INSTANCE;
		Function0<String> hintSupplier = EmptyStringSupplier2.INSTANCE;
		Function0<Boolean> visibleSupplier = TrueSupplier.INSTANCE;

		DynamicObject.InputPlusProfitObject stopLossLimitPrice = new DynamicObject.InputPlusProfitObject(title, R.id.id_market_operation_stop_loss_limit_price,
				hintSupplier, nullSupplier, null, enabledSupplier, 12290, filterSupplier,
				visibleSupplier, false, 16, null);

		stopLossLimitPrice.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		stopLossLimitPrice.setOnValueChanged(StringConsumer2.INSTANCE);
		return stopLossLimitPrice;
	}

	/**
	 * Take-profit row. Its title supplier applies both flags, like stop loss.
	 */
	public final DynamicObject.InputPlusProfitObject createTakeProfitPriceObject() {
		Function0<String> title = new Function0<String>() {
			public final String value() {
				return getTitleTakeProfitOf(DynamicMarketObjects.this);
			}

			@Override
			public String invoke() {
				return value();
			}
		};
		Function0 filterSupplier = NumericFilterArraySupplier.INSTANCE;
		Function0<Boolean> enabledSupplier = FalseBooleanSupplier.INSTANCE;
		Function0 nullSupplier = NullReferenceSupplier.INSTANCE;
		Function0<String> hintSupplier = EmptyStringSupplier6.INSTANCE;

		DynamicObject.InputPlusProfitObject takeProfitPrice = new DynamicObject.InputPlusProfitObject(title, R.id.id_market_operation_take_profit_price, hintSupplier,
				nullSupplier, null, enabledSupplier, 12290, filterSupplier, null, false,
				784, null);
		takeProfitPrice.setTitleColorSupplier((Function0) new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		takeProfitPrice.setOnValueChanged(NoOpStringConsumer.INSTANCE);
		return takeProfitPrice;
	}

	/**
	 * Trailing-offset row. Its title supplier ignores `offset` and changes only with `simpleOE`.
	 */
	public final DynamicObject.InputPlusProfitObject createTrOffsetPriceObject() {
		Function0<String> title = (Function0) new Function0<String>() {
			public final String value() {
				return getTitleTrailingSlOf(DynamicMarketObjects.this);
			}

			@Override
			public String invoke() {
				return value();
			}
		};
		Function0 filterSupplier = NumericFilterArrayProvider.INSTANCE;
		Function0<Boolean> enabledSupplier = FalseBooleanProvider.INSTANCE;
		Function0 nullSupplier = NullReferenceProvider.INSTANCE;
		Function0<String> hintSupplier = EmptyStringProvider.INSTANCE;

		DynamicObject.InputPlusProfitObject trOffsetPrice = new DynamicObject.InputPlusProfitObject(title, R.id.id_market_operation_tr_stop_loss_price,
				hintSupplier, nullSupplier, null, enabledSupplier, 12290, filterSupplier,
				null, false, 784, null);

		trOffsetPrice.setTitleColorSupplier((Function0) new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		// Every row ends the same way: set the shared title colour supplier, attach a listener
		// singleton, and return the new object.
		trOffsetPrice.setOnValueChanged(NoOpStringReceiver.INSTANCE);

		return trOffsetPrice;
	}

	/**
	 * Time-in-force selector: a list row of `Integer` values, built from the resource title, four
	 * supplier singletons and the row's view id.
	 */
	public final DynamicObject.ListObject<Integer> createTIFObject() {
		String string = this.context.getString(R.string.oe_tif);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_tif)");
		Function0 emptyListSupplier = EmptyStringListSupplier2.INSTANCE;
		Function0 intListSupplier = EmptyIntListSupplier.INSTANCE;
		Function0 zeroSupplier = ZeroIntSupplier2.INSTANCE;
		Function0 nullSupplier = NullVoidSupplier2.INSTANCE;


		DynamicObject.ListObject<Integer> tif = new DynamicObject.ListObject<>(string, emptyListSupplier, intListSupplier, zeroSupplier,
				nullSupplier, R.id.id_market_operation_tif, null, 64, null);
		tif.setTitleColorSupplier((Function0) new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		tif.setOnValueChanged(NoOpIntConsumer.INSTANCE);
		return tif;
	}

	/**
	 * Product-type selector typed by the `ProductType` enum. `ProductTypeConsumer` receives the
	 * selected value.
	 */
	public final DynamicObject.ListObject<ProductType> createProductTypeObject() {
		String string = this.context.getString(R.string.oe_product_type);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_product_type)");

		Function0 emptyListSupplier = EmptyStringListSupplier.INSTANCE;
		Function0 emptyTypeSupplier = EmptyProductTypeListSupplier.INSTANCE;
		Function0 generalSupplier = GeneralProductTypeSupplier.INSTANCE;
		Function0 nullSupplier = NullVoidSupplier.INSTANCE;

		DynamicObject.ListObject<ProductType> productType = new DynamicObject.ListObject<>(string, emptyListSupplier, emptyTypeSupplier, generalSupplier,
				nullSupplier, R.id.id_market_operation_product_type, null, 64, null);

		productType.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		productType.setOnValueChanged(ProductTypeConsumer.INSTANCE);
		return productType;
	}

	/**
	 * Order-type selector. It takes a second view id for the info element and passes no further
	 * arguments after it, unlike the other list rows.
	 */
	public final DynamicObject.ListWithInfoObject<Integer> createOrderTypeObject() {
		String string = this.context.getString(R.string.oe_otype);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_otype)");

		Function0 listProvider = EmptyStringListProvider2.INSTANCE;
		Function0 intListProvider = EmptyIntegerListProvider.INSTANCE;
		Function0 zeroProvider = ZeroIntProvider.INSTANCE;
		Function0 nullProvider = NullProvider.INSTANCE;

		DynamicObject.ListWithInfoObject<Integer> orderType = new DynamicObject.ListWithInfoObject<>(string, listProvider, intListProvider, zeroProvider,
				nullProvider, R.id.id_market_operation_order_type, R.id.id_market_operation_info_order_type);
		orderType.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		orderType.setOnValueChanged(DiscardIntConsumer.INSTANCE);
		return orderType;
	}

	/**
	 * Account selector typed by `Account`. The title is fixed at creation like the other list
	 * rows.
	 */
	public final DynamicObject.ListObject<Account> createAccountObject() {
		String string = this.context.getString(R.string.oe_account);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_account)");
		Function0 listProvider = EmptyStringListProvider.INSTANCE;
		Function0 accountListSupplier = EmptyAccountListSupplier.INSTANCE;
		Function0 holderSupplier = NullReferenceHolder.INSTANCE;
		Function0 sourceSupplier = NullReferenceSource.INSTANCE;

		DynamicObject.ListObject<Account> account = new DynamicObject.ListObject<>(string, listProvider, accountListSupplier, holderSupplier,
				sourceSupplier, R.id.id_market_operation_account, null, 64, null);
		account.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		account.setOnValueChanged(NoOpAccountConsumer.INSTANCE);

		return account;
	}

	/**
	 * Instrument picker as a button row. It gets an action runnable rather than a value listener.
	 */
	public final DynamicObject.ButtonObject createSymbolObject() {
		String string = this.context.getString(R.string.oe_instruments);
		Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(R.string.oe_instruments)");

		Function0<String> titleSupplier = EmptyStringSupplier5.INSTANCE;

		DynamicObject.ButtonObject symbol = new DynamicObject.ButtonObject(string, titleSupplier, R.id.id_market_operation_symbol);

		symbol.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		symbol.setAction(NoOpRunnable2.INSTANCE);
		return symbol;
	}

	/**
	 * The side slider has no title string, only its view id and a supplier. It still receives the
	 * title colour supplier like every other row.
	 */
	public final DynamicObject.SliderSideObject createSliderSideObject() {
		DynamicObject.SliderSideObject side = new DynamicObject.SliderSideObject(R.id.id_market_operation_side, ZeroIntSupplier.INSTANCE);
		side.setTitleColorSupplier((Function0) new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		side.setOnValueChanged(MarketOperationSideConsumer.INSTANCE);
		return side;
	}

	public final DynamicObject.InputAccountRiskObject createAccountRiskObject() {
		// The title comes from `StringManager.instance`, not from `context`, unlike every other
		// row here.
		String title = StringManager.instance.getString(R.string.oe_account_risk);
		Function0 filterSupplier = NumericFilterArrayHolder.INSTANCE;
		Function0<Boolean> enabledSupplier = FalseBooleanHolder.INSTANCE;
		Function0<String> valueSupplier = EmptyStringHolder.INSTANCE;
		Function0<String> emptyValueSupplier = EmptyStringSource.INSTANCE;
		// Two view ids: one for the entered risk value and one for the calculated value, plus two
		// string suppliers, an enabled supplier and a filter supplier.
		DynamicObject.InputAccountRiskObject accountRisk = new DynamicObject.InputAccountRiskObject(title, R.id.id_market_operation_account_risk_value,
				R.id.id_market_operation_account_risk_calc_value, emptyValueSupplier, valueSupplier, enabledSupplier,
				filterSupplier);
		accountRisk.setTitleColorSupplier(new Function0() {
			public final int value() {
				return getColorTitleDefaultFor(DynamicMarketObjects.this);
			}

			@Override
			public Object invoke() {
				return value();
			}
		});
		// Info text is resolved once through `StringManager` and stored on the row at creation.
		accountRisk.setInfoText(StringManager.instance.getString(R.string.fragment_position_size_risk_info));
		return accountRisk;
	}

}
