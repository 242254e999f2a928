package com.lorrerel.core.managers.holder

import com.lorrerel.core.managers.session.AppSession
import com.lorrerel.core.models.data.OptionSymbolType
import com.lorrerel.profinanceapi.models.enums.ProductType
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup
import com.lorrerel.utils.enums.MarketOperationSide

/**
 * The session's settings and account under the names the option master's chart reads them by:
 * its options settings, the current account, the default product type ([unit]) and the volume
 * mode ([spread]).
 */
object ManagersHolder {
    val optionsSettings: OptionsSettings
        get() = OptionsSettings

    val accountManager: AccountManager
        get() = AccountManager

    /** The product type orders are entered with (the settings' default). */
    val unit: ProductType
        get() = AppSession.getDefaultProductType()

    /** Quantities are typed as a volume in units, not in lots (the order forms' volume mode). */
    val spread: Boolean
        get() = AppSession.AccountSession.getVolumeMode()

    /** The account the user trades on now (known once signed in) and its asset group. */
    object AccountManager {
        val account: Account
            get() = AppSession.AccountSession.activeAccount()

        val assetAccountGroup: AssetAccountGroup
            get() = AppSession.AccountSession.activeTradingAccount()
    }

    /** What a paper position in the option master's chosen option is valued with. */
    object OptionsSettings {
        /** The option chosen in the option master's chain. */
        val selected = OptionSymbolType()

        /** The sides a paper position may take, the first its default (order entry's). */
        val operationSides: List<MarketOperationSide>
            get() = AppSession.AccountSession.getDefaultOrderTypes()

        /** The annual interest rate as a fraction (the calculation settings' interest rate). */
        val rate: Double
            get() = AppSession.calculationData.interestRate

        /** The currency profit and loss is counted in: the current account's. */
        val currency: String
            get() = AppSession.AccountSession.accountInfo?.assetAccountGroup?.assetType?.currency ?: ""

        /** Days from today to the chosen option's expiry; 0 without one. */
        val expiry: Int
            get() = selected.selectedSymbol?.timeToExpiry ?: 0

        /** The chosen option's strike; NaN without one. */
        val strike: Double
            get() = selected.selectedSymbol?.strikePrice ?: Double.NaN

        /** The days ahead of today the chart's timeline is drawn at (the analyzer's T+). */
        val days: Int
            get() = AppSession.AccountSession.optionMasterSettings.tPlus
    }
}
