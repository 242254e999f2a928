/*
 * Kotlin extension helpers that add a currency to a number string that is already formatted,
 * leaving the actual formatting to CurrencyUtil. The overloads take the currency from an asset
 * account group, an asset type message or a market operation. The group and asset-type overloads
 * pass a null currency on when their source, or the group's asset type, is null.
 */
package com.lorrerel.utils;

import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;
import com.lorrerel.profinanceapi.models.records.MarketOperation;
import com.lorrerel.profinanceapi.pfix.messages.PFixAssetTypeMessage;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringCurrencyKt {
    @NotNull
    public static final String addCurrency(@NotNull String str, @Nullable AssetAccountGroup assetAccountGroup) {
        CurrencyUtil currencyUtil = CurrencyUtil.INSTANCE;
        Intrinsics.checkParameterIsNotNull(str, "$this$addCurrency");
        PFixAssetTypeMessage assetType;
        return currencyUtil.getShortCurrencyWithNumber((assetAccountGroup == null || (assetType = assetAccountGroup.getAssetType()) == null) ? null : assetType.getCurrency(), str);
    }

    @NotNull
    public static final String addCurrency(@NotNull String str, @NotNull MarketOperation marketOperation) {
        Intrinsics.checkParameterIsNotNull(str, "$this$addCurrency");
        Intrinsics.checkParameterIsNotNull(marketOperation, "marketOperation");
        return CurrencyUtil.INSTANCE.getCurrencyWithNumber(marketOperation, str);
    }

    @NotNull
    public static final String addCurrency(@NotNull String str, @Nullable PFixAssetTypeMessage pFixAssetTypeMessage) {
        CurrencyUtil currencyUtil = CurrencyUtil.INSTANCE;
        Intrinsics.checkParameterIsNotNull(str, "$this$addCurrency");
        return currencyUtil.getShortCurrencyWithNumber(pFixAssetTypeMessage != null ? pFixAssetTypeMessage.getCurrency() : null, str);
    }

    @NotNull
    public static final String addShortCurrency(@NotNull String str, @Nullable PFixAssetTypeMessage pFixAssetTypeMessage) {
        CurrencyUtil currencyUtil = CurrencyUtil.INSTANCE;
        Intrinsics.checkParameterIsNotNull(str, "$this$addShortCurrency");
        return currencyUtil.getCurrencyWithCode(pFixAssetTypeMessage != null ? pFixAssetTypeMessage.getCurrency() : null, str);
    }
}
