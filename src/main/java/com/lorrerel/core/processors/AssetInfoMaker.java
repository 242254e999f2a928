/*
 * Builds one labelled display row (a SingleKeyItem) for a single field of an asset, with the field
 * picked by an AssetData constant. getAssetData is the only public entry point: it switches on the
 * constant to a private builder, then stamps the constant's key and value resource ids onto the
 * row. Each builder takes its title from the string cache created in the constructor, fills in the
 * value text and sometimes a colour, and several of them show "-" when data is missing. The two
 * value rows multiply a quantity by the last quote price and by a cross rate taken from the
 * ServerApi singleton, then format the result with the account group's precision.
 */
package com.lorrerel.core.processors;

import android.content.Context;

import com.lorrerel.colmex.R;
import com.lorrerel.core.models.data.KeyItem;
import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Asset;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.Quote;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;
import com.lorrerel.profinanceapi.utils.DoubleUtils;
import com.lorrerel.utils.CacheContextString;
import com.lorrerel.utils.StringCurrencyKt;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.utils.extensions.ThemeUtils;

import java.math.BigDecimal;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class AssetInfoMaker {

    private final Context appContext;

    /**
     * The context is both kept for colour lookups and wrapped in the string cache, and every
     * builder reads that cache; checkParameterIsNotNull throws when context is null.
     */
    public AssetInfoMaker(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");

        this.appContext = context;

        cacheContextString = new CacheContextString(appContext);

    }

    /**
     * Shows the account name, or "-" when the name is the empty string.
     */
    private final SingleKeyItem getAccount(Account account) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(cacheContextString.getString(AssetData.ACCOUNT.getStrResId()));

        String obj;

        if (account.getName().length() == 0) {
            obj = "-";
        } else {
            obj = account.getName();
        }

        item.setValue(obj);
        return item;
    }

    /**
     * The asset name is copied as is, with no "-" fallback.
     */
    private final SingleKeyItem getAssetName(Asset asset) {

        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(cacheContextString.getString(AssetData.ASSET_NAME.getStrResId()));
        item.setValue(asset.getAssetName());
        return item;
    }

    /**
     * Sell value is the conservative quantity times the last price times the cross rate from the
     * instrument currency to the group's asset type name. For example, a quantity of 10, a price
     * of 2.5 and a rate of 20 give 500, which is then formatted with the group precision.
     */
    private final SingleKeyItem getCurrentValueForSell(Asset asset, final Account account) {

        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);

        AssetAccountGroup group = account.getAssetAccountGroup();

        // With no asset account group, the value is formatted with 0 decimals and the target
        // currency stays "".
        int precision = group != null ? group.getAssetPrecision() : 0;

        Double lastPrice = null;
        SymbolInfo symbolInfo = asset.getSymbol();
        if (symbolInfo != null) {
            Quote quote = symbolInfo.getQuote();
            if (quote != null) {
                lastPrice = quote.getLastPrice();
            }
        }

        // Without a quote or last price, the value from DoubleCompanionObject.INSTANCE.getNaN() is used, so the unboxing
        // below has something to read.
        if (lastPrice == null) {
            lastPrice = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        }
        double price = lastPrice;

        // The empty string is passed on to getCrossRate whenever the symbol, instrument or
        // currency is missing.
        String originalCurrency = "";
        SymbolInfo currencySymbolInfo = asset.getSymbol();
        if (currencySymbolInfo != null) {
            Instrument asset_type = currencySymbolInfo.getInstrument();
            if (asset_type != null) {
                String currency = asset_type.getCurrency();
                if (currency != null) {
                    originalCurrency = currency;
                }
            }
        }

        String targetCurrency = "";
        if (group != null) {
            PFixAssetTypeMessage assetType = group.getAssetType();
            if (assetType != null) {
                String name = assetType.getName();
                if (name != null) {
                    targetCurrency = name;
                }
            }
        }
        // The rate is read from the shared repository on each call, so the row reflects the cross
        // rates held at build time.
        double rate = ServerApi.Companion.getInstance().getRepositoryManager().getCrossRatesBox().getCrossRate(originalCurrency, targetCurrency);


        // The conservative quantity is what separates this row from getCurrentValue, which uses
        // the optimistic quantity.
        double currentValue = asset.getConservativeQty() * price * rate;

        item.setTitle(cacheContextString.getString(AssetData.CURRENT_VALUE_FOR_SELL.getStrResId()));

        // Only a product that DoubleUtils.isValid accepts is formatted; any other result shows "-"
        // and gets no colour.
        if (DoubleUtils.isValid(currentValue)) {

            // The callback handed to formatValue takes the number it is given and sets the row's
            // value colour from it through getValueColor; addCurrency then decorates the text
            // using the group.
            item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatValue(currentValue, precision, new Function1<Double, Unit>() {

                @Override
                public Unit invoke(Double o) {
                    setValue(o.doubleValue());
                    return Unit.INSTANCE;
                }

                public final void setValue(double it) {
                    item.setValueColor(DimensionUtils.getValueColor(it, appContext));
                }
            }), group));
        } else {
            item.setValue("-");
        }


        return item;
    }

    /**
     * The value is the instrument name, or "-" when the symbol, instrument or name is missing, and
     * it is always drawn in the theme's color_symbol_name colour.
     */
    private final SingleKeyItem getDefSymbol(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(cacheContextString.getString(AssetData.DEF_SYMBOL.getStrResId()));

        String key = "-";
        SymbolInfo symbolInfo = asset.getSymbol();
        if (symbolInfo != null) {
            Instrument asset_type = symbolInfo.getInstrument();
            if (asset_type != null) {
                String name = asset_type.getName();
                if (name != null) {
                    key = name;
                }
            }
        }
        item.setValue(key);
        item.setValueColor(ThemeUtils.getColorFromAttr(appContext, R.attr.color_symbol_name, null, false, 6, null));

        return item;
    }

    /**
     * The same steps as getCurrentValueForSell, but the quantity is the optimistic one and the
     * title is CURRENT_VALUE.
     */
    private final SingleKeyItem getCurrentValue(Asset asset, final Account account) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);

        AssetAccountGroup group = account.getAssetAccountGroup();

        int precision = group != null ? group.getAssetPrecision() : 0;

        Double lastPrice = null;
        SymbolInfo symbolInfo = asset.getSymbol();
        if (symbolInfo != null) {
            Quote quote = symbolInfo.getQuote();
            if (quote != null) {
                lastPrice = quote.getLastPrice();
            }
        }

        if (lastPrice == null) {
            lastPrice = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        }
        double price = lastPrice;

        String originalCurrency = "";
        SymbolInfo currencySymbolInfo = asset.getSymbol();
        if (currencySymbolInfo != null) {
            Instrument asset_type = currencySymbolInfo.getInstrument();
            if (asset_type != null) {
                String currency = asset_type.getCurrency();
                if (currency != null) {
                    originalCurrency = currency;
                }
            }
        }

        String targetCurrency = "";
        if (group != null) {
            PFixAssetTypeMessage assetType = group.getAssetType();
            if (assetType != null) {
                String name = assetType.getName();
                if (name != null) {
                    targetCurrency = name;
                }
            }
        }
        double rate = ServerApi.Companion.getInstance().getRepositoryManager().getCrossRatesBox().getCrossRate(originalCurrency, targetCurrency);


        // For example, an optimistic quantity of 12, a price of 2.5 and a rate of 20 give 600.
        double currentValue = asset.getOptimisticQty() * price * rate;

        item.setTitle(cacheContextString.getString(AssetData.CURRENT_VALUE.getStrResId()));

        if (DoubleUtils.isValid(currentValue)) {

            item.setValue(StringCurrencyKt.addCurrency(DimensionUtils.formatValue(currentValue, precision, new Function1<Double, Unit>() {

                @Override
                public Unit invoke(Double o) {
                    setValue(o.doubleValue());
                    return Unit.INSTANCE;
                }

                public final void setValue(double it) {
                    item.setValueColor(DimensionUtils.getValueColor(it, appContext));
                }
            }), group));
        } else {
            item.setValue("-");
        }


        return item;
    }

    /**
     * This SOD_QTY row formats asset.getAvailableQty, not getSodQty, and colours it like the
     * symbol name.
     */
    private final SingleKeyItem getSODQty(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        // Quantity rows use the symbol's quantity precision, falling back to 0 decimals when the
        // asset has no symbol.
        int precision = 0;

        SymbolInfo symbolInfo = asset.getSymbol();
        if (symbolInfo != null) {
            precision = symbolInfo.getQtyPrecision();
        }

        item.setTitle(cacheContextString.getString(AssetData.SOD_QTY.getStrResId()));
        item.setValue(DimensionUtils.formatValue(asset.getAvailableQty(), precision, null, 2, null));
        item.setValueColor(ThemeUtils.getColorFromAttr(appContext, R.attr.color_symbol_name, null, false, 6, null));

        return item;
    }

    /**
     * The double goes through String.valueOf before BigDecimal so the digits match its shortest
     * decimal text, then trailing zeros are removed. For example, 0.50 prints "0.5", and 100.0
     * prints "100" because toPlainString is used.
     */
    private final SingleKeyItem getLiqRate(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(cacheContextString.getString(AssetData.LIQ_RATE.getStrResId()));
        // Stays "-" when the asset has no liquidation rate.
        String key = "-";
        if (asset.getLiqRate() != null) {
            BigDecimal bigDecimal = null;
            Double liqRate = asset.getLiqRate();
            if (liqRate != null) {
                Double it = liqRate;
                bigDecimal = new BigDecimal(String.valueOf(it.doubleValue())).stripTrailingZeros();
            }
            key = String.valueOf(bigDecimal == null ? null : bigDecimal.toPlainString());
        }
        item.setValue(key);

        return item;
    }

    /**
     * The SOD_QTY_FOR_MA row is the only one that formats asset.getSodQty, and it sets no colour.
     */
    private final SingleKeyItem getSODQtyForMA(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        int precision = 0;

        SymbolInfo symbolInfo = asset.getSymbol();
        if (symbolInfo != null) {
            precision = symbolInfo.getQtyPrecision();
        }

        item.setTitle(cacheContextString.getString(AssetData.SOD_QTY_FOR_MA.getStrResId()));
        item.setValue(DimensionUtils.formatValue(asset.getSodQty(), precision, null, 2, null));
        return item;
    }

    /**
     * Uses the selected sell exchange, and falls back to the default one only when the selected
     * one is null.
     */
    private final SingleKeyItem getSellExchange(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(cacheContextString.getString(AssetData.SELL_EXCHANGE.getStrResId()));

        String key = asset.getSelectedSellExchange();

        if (key == null) {
            key = asset.getDefaultSelectedSellExchange();
        }
        item.setValue(key);

        return item;
    }

    /**
     * Formats the conservative quantity; getCurrentQty formats the optimistic one with the same
     * precision rule.
     */
    private final SingleKeyItem getAvailableQty(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        SymbolInfo symbolInfo = asset.getSymbol();

        int precision = 0;
        if (symbolInfo != null) {
            precision = symbolInfo.getQtyPrecision();
        }

        item.setTitle(cacheContextString.getString(AssetData.AVAILABLE_QTY.getStrResId()));
        item.setValue(DimensionUtils.formatValue(asset.getConservativeQty(), precision, null, 2, null));

        return item;
    }

    /**
     * Assigned once in the constructor and shared by every builder for its title text.
     */
    private final CacheContextString cacheContextString;

    private final SingleKeyItem getCurrentQty(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        SymbolInfo symbolInfo = asset.getSymbol();

        int precision = 0;
        if (symbolInfo != null) {
            precision = symbolInfo.getQtyPrecision();
        }

        item.setTitle(cacheContextString.getString(AssetData.CURRENT_QTY.getStrResId()));
        item.setValue(DimensionUtils.formatValue(asset.getOptimisticQty(), precision, null, 2, null));

        return item;
    }

    /**
     * The price is NaN when there is no quote or last price, and the symbol itself does the
     * formatting.
     */
    private final SingleKeyItem getCurrentPrice(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);

        SymbolInfo symbolInfo = asset.getSymbol();
        Double lastPrice = null;
        SymbolInfo symbolInfo2 = asset.getSymbol();
        if (symbolInfo2 != null) {
            Quote quote = symbolInfo2.getQuote();
            if (quote != null) {
                lastPrice = quote.getLastPrice();
            }
        }

        if (lastPrice == null) {
            lastPrice = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        }
        double price = lastPrice;

        item.setTitle(cacheContextString.getString(AssetData.CURRENT_PRICE.getStrResId()));

        String key = "-";

        // "-" is kept when the asset has no symbol, and it is also used when formatPrice returns
        // null.
        if (symbolInfo != null) {
            key = SymbolInfo.formatPrice$default(symbolInfo, price, false, false, 6, null);
        }
        if (key == null) {
            key = "-";
        }
        item.setValue(key);

        return item;
    }

    /**
     * Formats the intraday quantity with the symbol's quantity precision, or 0 decimals without a
     * symbol.
     */
    private final SingleKeyItem getIntradayQty(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        int precision = 0;
        SymbolInfo symbolInfo = asset.getSymbol();
        if (symbolInfo != null) {
            precision = symbolInfo.getQtyPrecision();
        }

        item.setTitle(cacheContextString.getString(AssetData.INTRADAY_QTY.getStrResId()));
        item.setValue(DimensionUtils.formatValue(asset.getIntradayQty(), precision, null, 2, null));

        return item;

    }

    /**
     * Shows the default symbol's exchange, unlike getSellExchange, which prefers the selected sell
     * exchange.
     */
    private final SingleKeyItem getExchange(Asset asset) {
        SingleKeyItem item = new SingleKeyItem(null, null, 0, 0, 0, null, null, 127, null);
        item.setTitle(cacheContextString.getString(AssetData.EXCHANGE.getStrResId()));
        item.setValue(asset.getDefSymbolExchange());

        return item;
    }

    /**
     * Each of the three arguments is checked for null before any builder runs, and the account is
     * read only by the ACCOUNT and the two value rows.
     */
    public final KeyItem getAssetData(AssetData assetData, Asset asset, Account account) {
        Intrinsics.checkParameterIsNotNull(assetData, "assetData");
        Intrinsics.checkParameterIsNotNull(asset, "asset");
        Intrinsics.checkParameterIsNotNull(account, "account");

        SingleKeyItem item = null;

        switch (assetData) {
            case DEF_SYMBOL:
                item = getDefSymbol(asset);
                break;
            case SOD_QTY:
                item = getSODQty(asset);
                break;
            case CURRENT_VALUE_FOR_SELL:
                item = getCurrentValueForSell(asset, account);
                break;
            case CURRENT_VALUE:
                item = getCurrentValue(asset, account);
                break;
            case ASSET_NAME:
                item = getAssetName(asset);
                break;
            case EXCHANGE:
                item = getExchange(asset);
                break;
            case ACCOUNT:
                item = getAccount(account);
                break;
            case SOD_QTY_FOR_MA:
                item = getSODQtyForMA(asset);
                break;
            case LIQ_RATE:
                item = getLiqRate(asset);
                break;
            case INTRADAY_QTY:
                item = getIntradayQty(asset);
                break;
            case AVAILABLE_QTY:
                item = getAvailableQty(asset);
                break;
            case CURRENT_QTY:
                item = getCurrentQty(asset);
                break;
            case CURRENT_PRICE:
                item = getCurrentPrice(asset);
                break;
            case SELL_EXCHANGE:
                item = getSellExchange(asset);
                break;
            default:
                // Any constant not listed above throws instead of returning a row.
                throw new NoWhenBranchMatchedException();
        }

        // The key and value resource ids come from the enum constant, not from the builder, so
        // every row type gets them the same way.
        if (item != null)
            item.setKeyValueResIds(assetData.getKeyResId(), assetData.getValueResId());

        return (KeyItem) item;

    }


}
