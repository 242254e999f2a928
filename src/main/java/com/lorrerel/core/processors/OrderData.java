/*
 * Maps each order field to three Android resource ints: a string resource for its label and the
 * ids of the key and value views that show it. The constructor sets these once per constant, and
 * the three getters only read them back. Name lookups go through the single Companion instance.
 * Its valueOfOrNull scans the constants and returns null instead of throwing on an unknown name,
 * and fromString delegates to it.
 */
package com.lorrerel.core.processors;

import com.lorrerel.colmex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Some constants carry identical triples, so two fields render into the same key and value views:
 * PRICE and MARKET_LIMIT_PRICE share all three, as do ORDER_ID and EXTERNAL_ORDER_ID.
 */
public enum OrderData {
	CURRENT_PRICE(R.string.ol_currentPrice, R.id.id_order_current_price_key, R.id.id_order_current_price_value),
	TIF(R.string.ol_tif, R.id.id_order_tif_key, R.id.id_order_tif_value),
	PRICE(R.string.oe_price, R.id.id_order_price_key, R.id.id_order_price_value),
	MARKET_LIMIT_PRICE(R.string.oe_price, R.id.id_order_price_key, R.id.id_order_price_value),
	/**
	 * STOP_LIMIT_PRICE and STOP_PRICE share the ol_stopPrice label but point at separate key and
	 * value view ids.
	 */
	STOP_LIMIT_PRICE(R.string.ol_stopPrice, R.id.id_order_stop_limit_price_key, R.id.id_order_stop_limit_price_value),
	STOP_PRICE(R.string.ol_stopPrice, R.id.id_order_stop_price_key, R.id.id_order_stop_price_value),
	BOUND_TO(R.string.ol_boundto, R.id.id_order_bound_to_key, R.id.id_order_bound_to_value),
	SOLD(R.string.ol_sold, R.id.id_order_sold_key, R.id.id_order_sold_value),
	BOUGHT(R.string.ol_bought, R.id.id_order_bought_key, R.id.id_order_bought_value),
	MAM_GROUP_ID(R.string.ol_MAM_group_id, R.id.id_order_mam_group_id_key, R.id.id_order_mam_group_id_value),
	STOP_LOSS_PRICE(R.string.ol_stop_loss, R.id.id_order_stop_loss_price_key, R.id.id_order_stop_loss_price_value),
	TAKE_PROFIT_PRICE(R.string.ol_take_profit, R.id.id_order_take_profit_price_key, R.id.id_order_take_profit_price_value),
	REMAINING_QTY(R.string.ol_remaining_qty, R.id.id_order_remaining_qty_key, R.id.id_order_remaining_qty_value),
	ACCOUNT_NAME(R.string.ol_acc, R.id.id_order_account_name_key, R.id.id_order_account_name_value),
	ORDER_ID(R.string.ol_order_num, R.id.id_order_order_id_key, R.id.id_order_order_id_value),
	EXTERNAL_ORDER_ID(R.string.ol_order_num, R.id.id_order_order_id_key, R.id.id_order_order_id_value),
	ORDER_STATUS(R.string.ol_order_status, R.id.id_order_order_status_key, R.id.id_order_order_status_value),
	DATE(R.string.ol_date, R.id.id_order_date_key, R.id.id_order_date_value),
	QUANTITY(R.string.ol_quantity, R.id.id_order_quantity_key, R.id.id_order_quantity_value),
	DISCLOSED_QUANTITY(R.string.ol_disclosed_quantity, R.id.id_order__disclosed_quantity_key, R.id.id_order_disclosed_quantity_value),
 	ORDER_TYPE(R.string.ol_order_type, R.id.id_order_type_key, R.id.id_order_type_value),
	FULL_SYMBOL_NAME(R.string.ol_symbol, R.id.id_order_symbol_key, R.id.id_order_symbol_value),
	EXEC_TYPE(R.string.ol_exec_type, R.id.id_order_exec_type_key, R.id.id_order_exec_type_value),
	PRODUCT_TYPE(R.string.ol_product_type, R.id.id_order_product_type_key, R.id.id_order_product_type_value),
	TRADING_EXCHANGE(R.string.ol_trading_exchange, R.id.id_order_trading_exchange_key, R.id.id_order_trading_exchange_value),
	SIDE(R.string.ol_side, R.id.id_order_side_key, R.id.id_order_side_value),
	STOP_LOSS_LIMIT(R.string.ol_stop_loss_limit, R.id.id_order_stop_loss_limit_key, R.id.id_order_stop_loss_limit_value);


	public final int getKeyResId() {
		return keyResId;
	}

	/**
	 * strResId is an R.string resource, while keyResId and valueResId are R.id view ids; all three
	 * are fixed by the constructor.
	 */
	private final int strResId;
	private final int keyResId;
	private final int valueResId;

	OrderData(int strResId, int keyResId, int valueResId) {
		this.strResId = strResId;
		this.keyResId = keyResId;
		this.valueResId = valueResId;
	}

	public final int getStrResId() {
		return strResId;
	}

	public final int getValueResId() {
		return valueResId;
	}


	public static final class Companion {
		private Companion() {}


		/** valueOfOrNull under the name the field lists are read with. */
		public final OrderData fromString(String name) {
			return valueOfOrNull(name);
		}
		/**
		 * Compares name with each constant's name() in declaration order, case-sensitively. For
		 * example, "PRICE" yields PRICE, while "price" or an unknown name yields null rather than
		 * the exception OrderData.valueOf would throw. A null name is rejected with an exception
		 * by the intrinsic check before the loop runs.
		 */
		@Nullable
		public final OrderData valueOfOrNull(@NotNull String name) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			for ( OrderData orderDataField : OrderData.values()) {
				if ( Intrinsics.areEqual(orderDataField.name(), name) ) return orderDataField;
			}
			return null;
		}
	}

	/**
	 * The private constructor makes this field the only Companion instance, used as
	 * OrderData.Companion.valueOfOrNull(...) or OrderData.Companion.fromString(...).
	 */
	public static final Companion Companion = new Companion();
}
