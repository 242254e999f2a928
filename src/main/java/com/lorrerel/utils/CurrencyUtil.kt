/*
 * Turns currency codes into display symbols and attaches them to number strings. A fixed
 * code-to-symbol table drives the lookups. The MarketOperation overloads first choose a code from
 * the operation, then apply the same rule as the string overloads. A known code becomes a prefix
 * symbol, an unknown code is appended as text, and the short variant drops unknown codes.
 */
package com.lorrerel.utils

import com.lorrerel.profinanceapi.models.records.MarketOperation

object CurrencyUtil {

    /**
     * Several codes share a symbol ("kr" for DKK, NOK and SEK; "¥" for JPY and CNY), so a symbol
     * cannot be mapped back to one code.
     */
    private val currencyMap = hashMapOf(
        "USD" to "$",
        "CAD" to "C$",
        "AUD" to "A$",
        "AED" to "૭",
        "ANG" to "ƒ",
        "CHF" to "₣",
        "EUR" to "€",
        "GBP" to "£",
        "JPY" to "¥",
        "NZD" to "N$",
        "CZK" to "K,č",
        "DKK" to "kr",
        "HKD" to "元",
        "HUF" to "Ft",
        "MXN" to "M$",
        "NOK" to "kr",
        "SEK" to "kr",
        "SGD" to "S$",
        "TRY" to "YTL",
        "ZAR" to "R",
        "PLN" to "zł",
        "CNY" to "¥",
        "SCR" to "₨",
        "INR" to "₹",
        "RUB" to "₽"
    )

    fun getCurrency(marketOperation: MarketOperation): String {
        // The code comes from the account's asset group only when an account exists and reports
        // not disabled. A missing or disabled account falls back to the symbol's instrument.
        val currency = if (marketOperation.account?.isDisabled() == false) {
            marketOperation.account?.assetAccountGroup?.assetType?.name
        }else{
            marketOperation.symbolInfo?.instrument?.assetType?.name
        }
        // "EUR" gives "€", an unmapped "XYZ" gives "XYZ", and no code at all gives "".
        return currencyMap[currency] ?: currency ?: ""
    }

    fun getCurrencyWithNumber(marketOperation: MarketOperation, number: String): String {
        val currency = if (marketOperation.account?.isDisabled() == false) {
            marketOperation.account?.assetAccountGroup?.assetType?.name
        }else{
            marketOperation.symbolInfo?.instrument?.assetType?.name
        }
        var numberWithCurrency: String = number
        if (currency != null)
            numberWithCurrency = buildString {
                // A known code puts its symbol first ("€ 10"), an unknown one follows the number
                // ("10 XYZ"), and a null code leaves the number unchanged.
                when (currencyMap.containsKey(currency)) {
                    true -> append("${currencyMap[currency]} $number")
                    false -> append("$number $currency")
                }
            }
        return numberWithCurrency
    }

    fun getCurrencyWithNumber(assetName: String?, number: String): String {
        var numberWithCurrency: String = number
        if (assetName != null)
            numberWithCurrency = buildString {
                when (currencyMap.containsKey(assetName)) {
                    true -> append("${currencyMap[assetName]} $number")
                    false -> append("$number $assetName")
                }
            }
        return numberWithCurrency
    }

    fun getShortCurrencyWithNumber(assetName: String?, number: String): String {
        // A null or unmapped name is never a key, so the plain number comes back with no code
        // attached.
        return when (currencyMap.containsKey(assetName)) {
            true -> "${currencyMap[assetName]} $number"
            false -> number
        }
    }

    /** The number followed by the currency's code ("10 USD"); a null code leaves the number alone. */
    fun getCurrencyWithCode(assetName: String?, number: String): String =
        if (assetName == null) number else "$number $assetName"
}
