/*
 * Ties each position field to a label string resource and to the ids of the key and value views
 * that display it, in the same layout as OrderData. Name lookup goes through the single Companion
 * instance, whose valueOfOrNull returns null for a name that matches no constant. The constructor
 * fixes the values per constant, and the three getters read them.
 */
package com.lorrerel.core.processors;

import com.lorrerel.colmex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * QUANTITY and SIDE_QUANTITY hold the same label and view ids, so either one fills the same
 * quantity row.
 */
public enum PositionDataField {
    FULL_SYMBOL_NAME(R.string.pl_symbol, R.id.id_position_full_symbol_name_key, R.id.id_position_full_symbol_name_value),
    QUANTITY(R.string.pl_quantity, R.id.id_position_quantity_key, R.id.id_position_quantity_value),
    SIDE_QUANTITY(R.string.pl_quantity, R.id.id_position_quantity_key, R.id.id_position_quantity_value),
    NET_PL(R.string.pl_pnl, R.id.id_position_pl_key, R.id.id_position_pl_value),
    GROSS_PL(R.string.pl_gross_pnl, R.id.id_position_gross_pl_key, R.id.id_position_gross_pl_value),
    FEE(R.string.pl_comm, R.id.id_position_fee_key, R.id.id_position_fee_value),
    DATE_TIME(R.string.pl_date, R.id.id_position_date_time_key, R.id.id_position_date_time_value),
    CURRENT_PRICE(R.string.pl_current_price, R.id.id_position_current_price_key, R.id.id_position_current_price_value),
    OPEN_PRICE(R.string.pl_open_price, R.id.id_position_open_price_key, R.id.id_position_open_price_value),
    STOP_LOSS(R.string.pl_stoploss_full, R.id.id_position_stop_price_key, R.id.id_position_stop_price_value),
    /**
     * The label comes from the ol_ string set and is shared with OrderData.STOP_LOSS_LIMIT.
     */
    STOP_LOSS_LIMIT(R.string.ol_stop_loss_limit, R.id.id_position_stop_loss_limit_price_key, R.id.id_position_stop_loss_limit_price_value),
    TAKE_PROFFIT(R.string.pl_takeprofit_full, R.id.id_position_take_proffit_key, R.id.id_position_take_proffit_value),
    POS_ID(R.string.pl_posid, R.id.id_position_pos_id_key, R.id.id_position_pos_id_value),
    SWAPS(R.string.pl_swaps, R.id.id_position_swaps_key, R.id.id_position_swaps_value),
    ACCOUNT(R.string.pl_account, R.id.id_position_account_key, R.id.id_position_account_value),
    MAM_GROUP_ID(R.string.pl_MAM_group_id, R.id.id_position_mam_group_id_key, R.id.id_position_mam_group_id_value),
    PRODUCT_TYPE(R.string.pl_product_type, R.id.id_position_product_type_key, R.id.id_position_product_type_value),
    TRADING_EXCHANGE(R.string.pl_trading_exchange, R.id.id_position_trading_exchange_key, R.id.id_position_trading_exchange_value),
    SIDE(R.string.pl_side, R.id.id_position_side_id_key, R.id.id_position_side_id_value);



    public final int getKeyResId() {
		return keyResId;
	}

	/**
	 * strResId is an R.string resource, while keyResId and valueResId are R.id view ids; none of
	 * them changes after construction.
	 */
	private final int strResId;
	private final int keyResId;
	private final int valueResId;

	PositionDataField(int strResId, int keyResId, int valueResId) {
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


		/**
		 * Runs a linear scan of values() that matches name() exactly and case-sensitively. For
		 * example, "FEE" gives FEE, while "fee" or "STOP_PRICE" gives null. A null name throws
		 * from the intrinsic check instead of returning null. Unlike OrderData.Companion, this
		 * Companion offers no fromString alias.
		 */
		@Nullable
		public final PositionDataField valueOfOrNull(@NotNull String name) {
			Intrinsics.checkParameterIsNotNull(name, "name");
			for ( PositionDataField positionDataField : PositionDataField.values()) {
				if ( Intrinsics.areEqual(positionDataField.name(), name) ) return positionDataField;
			}
			return null;
		}
	}

	/**
	 * The only Companion instance, reachable as PositionDataField.Companion.
	 */
	public static final Companion Companion = new Companion();
}
