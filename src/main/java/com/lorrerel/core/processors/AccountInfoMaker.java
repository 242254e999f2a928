/*
 * Builds the labelled rows of an account information screen, one row per AccountField, from an
 * Account and one of its AssetAccountGroup entries. getAccountData is the entry point: it switches
 * on the field, hands off to a private builder, then stamps the field's key and value resource ids
 * and its enum name onto the result. Each builder makes a fresh SingleKeyItem, sets a localized
 * title and a display value. Money values are formatted, given a currency and colored by a
 * callback. Several builders return null to hide a row, and getAccountData passes that null on.
 * The only shared state is the context, a string cache and the cached calculating text, set once
 * in the constructor.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.managers.strings.StringManager;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.models.enums.AccountStatisticType;
import com.lorrerel.profinanceapi.models.enums.AccountType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.MarginPeriod;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.NumberFormatter;
import com.lorrerel.utils.CacheContextString;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.extensions.DimensionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds no per-account state: every builder reads its values from the Account and
 * AssetAccountGroup passed in, so one instance can build rows for any number of fields and
 * accounts.
 */
public class AccountInfoMaker {
    /**
     * Used for one-off resource lookups such as custom titles and the no-value placeholder. Every
     * coloring callback also uses it to turn a formatted number into a color.
     */
    private final Context context;
    /**
     * Supplies the title of every row except those built by getCustomData; each builder passes it
     * the string resource id of its own AccountField constant.
     */
    private final CacheContextString mCacheContextString;
    /**
     * Resolved a single time in the constructor and shared by getVolume and getTrades, which show
     * it whenever their source value is the -1 sentinel.
     */
    private final String mCalculatingString;


    /**
     * The context is dereferenced at once to build the string cache and read the calculating text,
     * so it must not be null.
     */
    public AccountInfoMaker(Context context) {
        this.context = context;
        mCacheContextString = new CacheContextString(this.context);
        String text = this.context.getString(R.string.calculating);
        mCalculatingString = text;
    }

    /**
     * Uses the group's getAssetPrecision() for decimals, like the other profit and loss rows,
     * rather than the asset type precision used by the balance rows; the formatted number then
     * passes through addCurrency with the same group.
     */
    private final SingleKeyItem getTodayNetProfit(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.TODAY_NET_PROFIT.getStrResId()));
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(accGrp.getTodayNetProfit(),
                accGrp.getAssetPrecision(), it -> {
                    // The lambda captures this item, so the color chosen by
                    // DimensionUtils.getNumberColor for the number handed back by formatDouble is
                    // set on the row being returned.
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Shows no currency and sets no color. A volume of exactly -1.0 is treated as not yet known
     * and shows the calculating text; any other value, 0 included, goes to NumberFormatter with
     * the group precision passed as both precision arguments.
     */
    private final SingleKeyItem getVolume(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.VOLUME.getStrResId()));
        // Example: a volume of -1.0 yields the cached calculating string, while 1250.5 is
        // formatted with the group's asset precision.
        String volume = accGrp.getVolume() == -1.0d ? mCalculatingString : NumberFormatter
                .formatDouble(accGrp.getVolume(), accGrp.getAssetPrecision(),
                        accGrp.getAssetPrecision(), true);
        item.setValue(volume);
        return item;
    }

    /**
     * Example: a stored fee of 2.5 is displayed from -2.5 and colored from that negated value,
     * while 0.0 is shown as 0.0. Both branches use the same precision and an identical coloring
     * lambda, so only the sign of the value differs.
     */
    private final SingleKeyItem getTodayFee(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.TODAY_FEE.getStrResId()));
        double value;
        int precision;
        Function1<Double, Unit> callback;
        // The zero case is kept apart from the negation; under double arithmetic 0.0 * -1.0 gives
        // -0.0.
        if (accGrp.getTodayFee() == 0.0) {
            value = accGrp.getTodayFee();
            precision = accGrp.getAssetPrecision();
            callback = it -> {
                item.setValueColor(DimensionUtils.getNumberColor(it, context));
                return Unit.INSTANCE;
            };
        } else {
            // a non-zero fee is shown negated
            value = accGrp.getTodayFee() * -1.0d;
            precision = accGrp.getAssetPrecision();
            callback = it -> {
                item.setValueColor(DimensionUtils.getNumberColor(it, context));
                return Unit.INSTANCE;
            };
        }
        // Formats the chosen value, lets the callback set the color from it, then appends the
        // currency for this group.
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value, precision, callback), accGrp));
        return item;
    }

    /**
     * Balance-type rows take their decimals from the group's asset type and fall back to 0
     * decimals when getAssetType() returns null. The pattern repeats in every builder below that
     * reads assetType.
     */
    private final SingleKeyItem getCollateral(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.COLLATERAL.getStrResId()));
        double value = accGrp.getCollateral();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        // The null check on assetType is the only guard here; the collateral value itself is
        // formatted whatever it is, with no sentinel or NaN check.
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Fallback for any field without a dedicated builder. The value is looked up in the group's
     * custom info map under the constant's name() string, so the map keys must match enum names
     * exactly. A missing entry or a null mapping returns null and hides the row; a present string
     * is shown unchanged, with no formatting, currency or color.
     */
    private final SingleKeyItem getCustomData(AccountField accInfoData,
                                              AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        // The title is read from context directly here rather than through the string cache the
        // other builders use.
        String str = context.getString(accInfoData.getStrResId());
        item.setTitle(str);
        // getCustomAccInfoMap() is dereferenced without a check, so the group must always carry a
        // map, even an empty one.
        String value = accGrp.getCustomAccInfoMap().get(accInfoData.name());
        if(value != null) {
            item.setValue(value);
            return item;
        } else
            return null;
    }

    /**
     * Accounts without the day trader pattern get null, which getAccountData returns unchanged, so
     * the row disappears for them.
     */
    private final SingleKeyItem getDayTraderPatternProtection(Account acc) {
        if(!acc.hasDayTraderPattern())
            return null;
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.DAY_TRADER_PATTERN_PROTECTION
                .getStrResId()));
        StringManager stringManager;
        int stringId;
        // Both branches use the same StringManager instance; only the resource id differs, picking
        // the enabled or disabled label from the account flag.
        if(acc.isDayTraderPatternProtectionEnabled()) {
            stringManager = StringManager.instance;
            stringId = R.string.acc_setting_enabled;
        } else {
            stringManager = StringManager.instance;
            stringId = R.string.acc_setting_disabled;
        }
        item.setValue(stringManager.getString(stringId));
        return item;
    }

    /**
     * Open net profit and loss, formatted with the group's asset precision, colored from its sign
     * and given the group's currency.
     */
    private final SingleKeyItem getOpenNetPL(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.OPEN_NET_P_L.getStrResId()));
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(accGrp.getOpenNetPL(),
                accGrp.getAssetPrecision(), it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * The count is read before the pattern check, but the row exists only when the account has the
     * day trader pattern and a non-null count. A count of 0 is still shown, as "0".
     */
    private final SingleKeyItem getAvailableDayTrades(Account acc) {
        Integer dayTrades = acc.getAvailableDayTrades();
        if(!acc.hasDayTraderPattern() || dayTrades == null)
            return null;
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.AVAILABLE_DAY_TRADES
                .getStrResId()));
        item.setValue(String.valueOf(dayTrades));
        return item;
    }

    /**
     * Waived margin row, skipped entirely for multi-asset accounts and otherwise showing either a
     * formatted amount or the no-value placeholder.
     */
    private final SingleKeyItem getWaivedMargin(Account acc,
                                                final AssetAccountGroup accGrp) {
        // The numeric account type is compared with the enum ordinal, so this check depends on the
        // declared order of AccountType constants. Reordering them would change which accounts
        // skip the row.
        if(acc.getAccountType() == AccountType.MULTI_ASSET.ordinal())
            return null;
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.WAIVED_MARGIN.getStrResId()));
        Double waived = acc.getWaivedMargin();
        String text;
        // A null value or the -1.0 sentinel shows the no-value text and leaves the color unset;
        // areEqual compares the boxed Double by value. Example: 250.0 is formatted, colored and
        // given a currency, while -1.0 becomes the placeholder.
        if(waived != null && !Intrinsics.areEqual(waived, -1.0)) {
            PFixAssetTypeMessage assetType = accGrp.getAssetType();
            text = StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(waived,
                    assetType != null?assetType.getPrecision():0,
                    it -> {
                        item.setValueColor(DimensionUtils.getNumberColor(it, context));
                        return Unit.INSTANCE;
                    }
                    ), accGrp);
        } else {
            text = context.getString(R.string.no_value_one);
        }
        item.setValue(text);
        return item;
    }

    /**
     * Open gross profit and loss, using getAssetPrecision() like the other profit and loss rows
     * rather than the asset type precision.
     */
    private final SingleKeyItem getOpenGrossPL(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.OPEN_GROSS_P_L.getStrResId()));
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(accGrp.getOpenGrossPL(),
                accGrp.getAssetPrecision(), it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Buying power is computed by the group with the account as input, so the same group can give
     * different results for different accounts.
     */
    private final SingleKeyItem getBuyingPower(final Account acc,
                                               final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.BUYING_POWER.getStrResId()));
        double value = accGrp.getBuyingPower(acc);
        String text;
        // NaN marks a buying power that cannot be shown; the placeholder replaces it and no color
        // callback runs on that path.
        if(Double.isNaN(value)) {
            text = context.getString(R.string.no_value_one);
        } else {
            PFixAssetTypeMessage assetType = accGrp.getAssetType();
            text = StringCurrencyKt.addCurrency(DimensionUtils.formatDouble
                    (value,
                            assetType != null?assetType.getPrecision():0,
                            it -> {
                        item.setValueColor(DimensionUtils.getNumberColor(it, context));
                        return Unit.INSTANCE;
                    }
                    ), accGrp);
        }
        item.setValue(text);
        return item;
    }

    /**
     * Account balance, with asset type precision, sign-based color and the group's currency.
     */
    private final SingleKeyItem getAccountBalance(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.ACC_BALANCE.getStrResId()));
        double value = accGrp.getBalance();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Leverage is shown as a bare number: no currency and no color. formatValue gets 0 as its
     * second argument, where the percentage rows pass a precision.
     */
    private final SingleKeyItem getGivenLeverage(Account acc,
                                                 AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.GIVEN_LEVERAGE.getStrResId()));
        double value = accGrp.getGivenLeverage(acc);
        String text;
        // NaN from getGivenLeverage becomes the no-value placeholder instead of a formatted
        // number.
        if(Double.isNaN(value)) {
            text = context.getString(R.string.no_value_one);
        } else {
            text = DimensionUtils.formatValue(value, 0, null, null, 6, null);
        }
        item.setValue(text);
        return item;
    }

    /**
     * Projected balance read straight from the group, with no sentinel or NaN check before
     * formatting.
     */
    private final SingleKeyItem getProjectedBalance(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.PROJECTED_BALANCE.getStrResId()));
        double value = accGrp.getProjectedBalance();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Reads the DAILY entry from the account statistics. When there is no DAILY entry, the value
     * from DoubleCompanionObject.INSTANCE.getNaN() is used instead, and the NaN check below still applies to it.
     */
    private final SingleKeyItem getOpenProjectedBalance(Account acc,
                                                        AssetAccountGroup accGrp) {
        // getStatistics() is dereferenced without a check, so every account passed here must carry
        // a statistics map; only the DAILY entry is consulted.
        MarginPeriod period = acc.getStatistics().get(AccountStatisticType.DAILY);
        double value;
        if(period != null)
            value = period.getValue();
        else
            value = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.OPEN_PROJECTED_BALANCE
                .getStrResId()));
        String text;
        if(Double.isNaN(value)) {
            text = context.getString(R.string.no_value_one);
        } else {
            PFixAssetTypeMessage assetType = accGrp.getAssetType();
            // Reached only for a real DAILY value, which is formatted with the asset type
            // precision, colored and given the currency.
            text = StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                    assetType != null?assetType.getPrecision():0,
                    it -> {
                        item.setValueColor(DimensionUtils.getNumberColor(it, context));
                        return Unit.INSTANCE;
                    }
                    ), accGrp);
        }
        item.setValue(text);
        return item;
    }

    /**
     * Available funds, formatted the same way as the other balance rows.
     */
    private final SingleKeyItem getAvailableFunds(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.AVAILABLE_FUNDS.getStrResId()));
        double value = accGrp.getAvailableFunds();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble
                (value,
                        assetType != null?assetType.getPrecision():0,
                        it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Margin still available, formatted with asset type precision and colored by sign.
     */
    private final SingleKeyItem getMarginAvailable(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.MARGIN_AVAILABLE.getStrResId()));
        double value = accGrp.getMarginAvailable();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Initial margin requirement as a currency amount; its percentage form is built by
     * getInitMarginReqPercents.
     */
    private final SingleKeyItem getInitMarginReq(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.INIT_MARGIN_REQ.getStrResId()));
        double value = accGrp.getInitMarginReq();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Warning margin requirement as a currency amount; getWarnMarginReqPercent derives a
     * percentage from the same value.
     */
    private final SingleKeyItem getWarnMarginReq(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.WARN_MARGIN_REQ.getStrResId()));
        double value = accGrp.getWarnMarginReq();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Shows the warning margin requirement as a percentage of the group's adjusted margin base,
     * with no currency and no color.
     */
    private final SingleKeyItem getWarnMarginReqPercent(AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        double value = accGrp.getWarnMarginReq();
        PFixAssetTypeMessage typeMessage = accGrp.getAssetType();
        double percent = DimensionUtils.toDouble(value,
                typeMessage != null?typeMessage.getPrecision():0) /
                        (accGrp.getMarginBase() - accGrp.getStockOrdersReq() +
                                accGrp.getStocksLiquidity() - accGrp.getOptionPremiumReq()) * 100d;
        item.setTitle(mCacheContextString.getString(AccountField.WARN_MARGIN_REQ_PERCENT
                .getStrResId()));
        typeMessage = accGrp.getAssetType();
        item.setValue(DimensionUtils.formatValue(percent,
                typeMessage != null?typeMessage.getPrecision():0, null, null, 6, null));
        return item;
    }

    /**
     * Margin left before the warning level, formatted as a colored currency amount.
     */
    private final SingleKeyItem getMarginBeforeWarning(
            final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.MARGIN_BEFORE_WARNING
                .getStrResId()));
        double value = accGrp.getMarginBeforeWarning();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Margin warning amount, formatted as a colored currency amount with asset type precision.
     */
    private final SingleKeyItem getMarginWarning(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.MARGIN_WARNING.getStrResId()));
        double value = accGrp.getMarginWarning();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Blocked balance as reported by the group, formatted like the other balance rows.
     */
    private final SingleKeyItem getBlockedBalance(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.BLOCKED_BALANCE.getStrResId()));
        double value = accGrp.getBlockedBalance();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Reads getCacheBalance() from the group under the CACHE_BALANCE title, formatted as a colored
     * currency amount.
     */
    private final SingleKeyItem getCacheBalance(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.CACHE_BALANCE.getStrResId()));
        double value = accGrp.getCacheBalance();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Unsettled cash, with asset type precision and the group's currency.
     */
    private final SingleKeyItem getUnsettledCash(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.UNSETTLED_CASH.getStrResId()));
        double value = accGrp.getUnsettledCash();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Amount blocked for stocks, formatted as a colored currency amount.
     */
    private final SingleKeyItem getBlockedForStocks(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.BLOCKED_FOR_STOCKS.getStrResId()));
        double value = accGrp.getBlockedForStocks();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Amount available for withdrawal, formatted as a colored currency amount.
     */
    private final SingleKeyItem getWithdrawalAvailable(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.WITHDRAWAL_AVAILABLE.getStrResId()));
        double value = accGrp.getWithdrawalAvailable();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Takes the percentage the group already computed and formats it with a fixed 2 as
     * formatValue's second argument, unlike getWarnMarginReqPercent, which passes the asset type
     * precision; no currency or color is applied.
     */
    private final SingleKeyItem getInitMarginReqPercents(AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.INITIAL_MARGIN_REQ_PERCENT
                .getStrResId()));
        item.setValue(DimensionUtils.formatValue(accGrp.getInitMarginReqPercent(), 2, null, null, 6, null));
        return item;
    }

    /**
     * Stock value for the group, formatted as a colored currency amount.
     */
    private final SingleKeyItem getStocksValue(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.ACC_STOCK_VALUE.getStrResId()));
        double value = accGrp.getStocksValue();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Stock orders requirement; the same group value is subtracted in the warning-percent
     * denominator.
     */
    private final SingleKeyItem getStockOrderReq(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.ACC_STOCK_ORDERS_REQ.getStrResId()));
        double value = accGrp.getStockOrdersReq();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Option value for the group, formatted as a colored currency amount.
     */
    private final SingleKeyItem getOptionValue(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.ACC_OPTION_VALUE.getStrResId()));
        double value = accGrp.getOptionValue();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Option premium requirement; this value is also subtracted in the warning-percent
     * denominator.
     */
    private final SingleKeyItem getOptionPremiumReq(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.ACC_OPTION_PREMIUM_REQ.
                getStrResId()));
        double value = accGrp.getOptionPremiumReq();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Stocks liquidity; this value is added in the warning-percent denominator.
     */
    private final SingleKeyItem getStocksLiquidity(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.ACC_STOCKS_LIQUIDITY.
                getStrResId()));
        double value = accGrp.getStocksLiquidity();
        PFixAssetTypeMessage assetType = accGrp.getAssetType();
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                assetType != null?assetType.getPrecision():0,
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }
                ), accGrp));
        return item;
    }

    /**
     * Open position count printed with String.valueOf, with no sentinel check, so any value the
     * group reports is shown as-is.
     */
    private final SingleKeyItem getOpenPositions(AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.POSITIONS.getStrResId()));
        item.setValue(String.valueOf(accGrp.getPositionsCount()));
        return item;
    }

    /**
     * Working order count, printed the same way as the position count.
     */
    private final SingleKeyItem getWorkingOrders(AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.ORDERS.getStrResId()));
        item.setValue(String.valueOf(accGrp.getOrdersCount()));
        return item;
    }

    /**
     * Gross profit and loss, with getAssetPrecision() decimals, sign-based color and the group's
     * currency.
     */
    private final SingleKeyItem getGrossPl(final AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.GROSS_PL.getStrResId()));
        item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(
                accGrp.getGrossPL(),
                accGrp.getAssetPrecision(),
                it -> {
                    item.setValueColor(DimensionUtils.getNumberColor(it, context));
                    return Unit.INSTANCE;
                }), accGrp));
        return item;
    }

    /**
     * A trade count of -1 shows the calculating text; any other count, 0 included, is printed as a
     * number.
     */
    private final SingleKeyItem getTrades(AssetAccountGroup accGrp) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.TRADES.getStrResId()));
        item.setValue(accGrp.getTradesCount() == -1 ? mCalculatingString : String
                .valueOf(accGrp.getTradesCount()));
        return item;
    }

    /**
     * Public, so callers can use it without getAccountData; an item obtained that way has no
     * resource ids or name set, since only getAccountData stamps them.
     */
    public final SingleKeyItem getInitialMarginWithoutWaived
            (final Account acc, final AssetAccountGroup accGrp) {
        // Uses the same ordinal comparison as getWaivedMargin, so multi-asset accounts get null
        // here too.
        if(acc.getAccountType() == AccountType.MULTI_ASSET.ordinal())
            return null;
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(mCacheContextString.getString(AccountField.INITIAL_MARGIN_WITHOUT_WAIVED
                .getStrResId()));
        double value = accGrp.getInitialMarginWithoutWaived();
        String text;
        // The -1.0 sentinel shows the no-value placeholder and leaves the color unset; any other
        // value, negative ones included, is formatted, colored and given the currency.
        if(value == -1.0d) {
            text = context.getString(R.string.no_value_one);
        } else {
            PFixAssetTypeMessage assetType = accGrp.getAssetType();
            text = StringCurrencyKt.addCurrency(DimensionUtils.formatDouble(value,
                    assetType != null?assetType.getPrecision():0,
                    it -> {
                        item.setValueColor(DimensionUtils.getNumberColor(it, context));
                        return Unit.INSTANCE;
                    }
                    ), accGrp);
        }
        item.setValue(text);
        return item;
    }

    /**
     * Builds the row for one field. Every named case calls its own builder, and any constant not
     * listed falls through to getCustomData. The result can be null when the builder hides the
     * row, for example for multi-asset accounts or accounts without the day trader pattern. A null
     * accountInfoData makes the switch throw a NullPointerException.
     */
    public final KeyItem getAccountData(AccountField accountInfoData,
                                        Account acc,
                                        AssetAccountGroup accGrp) {
        SingleKeyItem item;
        // Each case passes only the arguments its builder needs; acc is read only by the cases for
        // open projected balance, initial margin without waived, waived margin, buying power,
        // leverage and the two day trader rows.
        switch(accountInfoData) {
            case INITIAL_MARGIN_REQ_PERCENT:
                item = getInitMarginReqPercents(accGrp);
                break;
            case OPEN_GROSS_P_L:
                item = getOpenGrossPL(accGrp);
                break;
            case OPEN_NET_P_L:
                item = getOpenNetPL(accGrp);
                break;
            case POSITIONS:
                item = getOpenPositions(accGrp);
                break;
            case ORDERS:
                item = getWorkingOrders(accGrp);
                break;
            case GROSS_PL:
                item = getGrossPl(accGrp);
                break;
            case TRADES:
                item = getTrades(accGrp);
                break;
            case VOLUME:
                item = getVolume(accGrp);
                break;
            case TODAY_FEE:
                item = getTodayFee(accGrp);
                break;
            case TODAY_NET_PROFIT:
                item = getTodayNetProfit(accGrp);
                break;
            case ACC_BALANCE:
                item = getAccountBalance(accGrp);
                break;
            case ACC_STOCK_VALUE:
                item = getStocksValue(accGrp);
                break;
            case ACC_STOCK_ORDERS_REQ:
                item = getStockOrderReq(accGrp);
                break;
            case ACC_OPTION_VALUE:
                item = getOptionValue(accGrp);
                break;
            case ACC_OPTION_PREMIUM_REQ:
                item = getOptionPremiumReq(accGrp);
                break;
            case ACC_STOCKS_LIQUIDITY:
                item = getStocksLiquidity(accGrp);
                break;
            case PROJECTED_BALANCE:
                item = getProjectedBalance(accGrp);
                break;
            case OPEN_PROJECTED_BALANCE:
                item = getOpenProjectedBalance(acc, accGrp);
                break;
            case MARGIN_AVAILABLE:
                item = getMarginAvailable(accGrp);
                break;
            case INIT_MARGIN_REQ:
                item = getInitMarginReq(accGrp);
                break;
            case WARN_MARGIN_REQ:
                item = getWarnMarginReq(accGrp);
                break;
            case WARN_MARGIN_REQ_PERCENT:
                item = getWarnMarginReqPercent(accGrp);
                break;
            case INITIAL_MARGIN_WITHOUT_WAIVED:
                item = getInitialMarginWithoutWaived(acc, accGrp);
                break;
            case MARGIN_BEFORE_WARNING:
                item = getMarginBeforeWarning(accGrp);
                break;
            case MARGIN_WARNING:
                item = getMarginWarning(accGrp);
                break;
            case BLOCKED_BALANCE:
                item = getBlockedBalance(accGrp);
                break;
            case UNSETTLED_CASH:
                item = getUnsettledCash(accGrp);
                break;
            case CACHE_BALANCE:
                item = getCacheBalance(accGrp);
                break;
            case BLOCKED_FOR_STOCKS:
                item = getBlockedForStocks(accGrp);
                break;
            case WITHDRAWAL_AVAILABLE:
                item = getWithdrawalAvailable(accGrp);
                break;
            case AVAILABLE_FUNDS:
                item = getAvailableFunds(accGrp);
                break;
            case COLLATERAL:
                item = getCollateral(accGrp);
                break;
            case WAIVED_MARGIN:
                item = getWaivedMargin(acc, accGrp);
                break;
            case BUYING_POWER:
                item = getBuyingPower(acc, accGrp);
                break;
            case GIVEN_LEVERAGE:
                item = getGivenLeverage(acc, accGrp);
                break;
            case AVAILABLE_DAY_TRADES:
                item = getAvailableDayTrades(acc);
                break;
            case DAY_TRADER_PATTERN_PROTECTION:
                item = getDayTraderPatternProtection(acc);
                break;
            default:
                // Fields without a case here appear only when the group's custom info map has an
                // entry keyed by the field's name().
                item = getCustomData(accountInfoData, accGrp);
                break;
        }

        // Resource ids and the name are set only on a real item, so a hidden row stays null and
        // the caller must expect null from this method.
        if(item != null) {
            item.setResIds(accountInfoData.getKeyResId(),
                    accountInfoData.getValueResId());
        }

        if(item != null) {
            // The enum constant's name() becomes the item name, the same string getCustomData uses
            // as its map key.
            item.setName(accountInfoData.name());
        }

        // The SingleKeyItem is returned as the KeyItem type, after its title, value, optional
        // color, resource ids and name have all been set.
        return item;
    }
}
