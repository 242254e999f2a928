package com.lorrerel.profinanceapi.models.records

import com.lorrerel.profinanceapi.accountrules.AccountRules
import com.lorrerel.profinanceapi.models.enums.AccountStatus
import com.lorrerel.profinanceapi.models.enums.AccountType
import com.lorrerel.profinanceapi.models.enums.StatisticType
import java.util.concurrent.ConcurrentHashMap

/**
 * A trading account as the server reports it in account status messages, with its asset groups,
 * asset balances and the rules that apply to it.
 */
class Account {
    var accountId: Int = 0
    /** [accountId] under the order screens' name. */
    val id: Int get() = accountId
    var accountName: String = ""
    var accountType: Byte = AccountType.SINGLE_CURRENCY.ordinal.toByte()
    var isActive: Boolean = true
    var balance: Double = 0.0
    var credit: Double = 0.0
    var margin: Double? = null
    var equity: Double = 0.0
    var leverage: Int = 1
    var spreadPlanId: Int = 0
    /** The key of the account's plan in the cache's spread plans. */
    val spreadPlanKey: Int
        get() = spreadPlanId
    var riskPlanId: Int = 0
    var status: Byte = AccountStatus.ACTIVE.ordinal.toByte()
    var userId: Int = 0
    var groupId: Int = 0
    var dealerType: Byte = 0
    var currency: String = ""
    var createdTime: Long = 0
    var updatedTime: Long = 0
    /** Comma-separated ids of the assets this account may hold; null allows all. */
    var accountGroup: String? = null
    var minBalance: Double = 0.0
    var deposit: Double? = null
    var tradeAllowed: Byte = 1
    /** Margin call level the server last reported; -1 once the user has been told. */
    var marginCall: Byte = -1
    var openPositions: Int = 0
    var lastTrade: Long = 0
    var isPamm: Boolean = false
    var pammType: Int? = null
    var riskLevel: Int = 0
    var warningLevel: Double = 0.0
    /** Largest quantity one order may have on this account; -1 when the account sets no limit. */
    var maxQuantity: Double = -1.0
    var isReadOnly: Boolean = false
    var isPortfolioAccount: Boolean = false
    /** Port of the connection the account came in on. */
    var port: Int = 0
    var marginPeriods: Map<StatisticType, MarginPeriod> = emptyMap()
    val assetAccountGroups: ConcurrentHashMap<Int, AssetAccountGroup> = ConcurrentHashMap()
    var defaultAssetAccountGroup: AssetAccountGroup? = null
    val assets: ConcurrentHashMap<Int, Asset> = ConcurrentHashMap()
    val rules: AccountRules = AccountRules()
    /** The account's permissions: its [rules], read under their is-names. */
    val permissions: AccountRules
        get() = rules
    /** The menu items' name of [rules]. */
    val accountRules: AccountRules
        get() = rules

    val isMultiAsset: Boolean
        get() = accountType.toInt() == AccountType.MULTI_ASSET.ordinal

    /** Minutes without use after which the account's session disconnects (the session's period). */
    val inactivityPeriod: Long
        get() = com.lorrerel.profinanceapi.ServerApi.connectionManager.inactivityPeriod

    /** The pattern day trader state the account panel shows; the server sends none yet, so no row shows. */
    var dayTraderPattern: Boolean = false
    var isDayTraderPatternProtectionEnabled: Boolean = false
    var availableDayTrades: Int? = null
    fun hasDayTraderPattern(): Boolean = dayTraderPattern
    /** The margin the broker waived for the account; null while unknown. */
    var waivedMargin: Double? = null
    /** The account's statistics ([marginPeriods]) by the panel's statistic type. */
    val statistics: Map<com.lorrerel.profinanceapi.models.enums.AccountStatisticType, MarginPeriod>
        get() = com.lorrerel.profinanceapi.models.enums.AccountStatisticType.values()
            .mapNotNull { type -> marginPeriods.entries.firstOrNull { it.key.name == type.name }?.let { type to it.value } }.toMap()

    /** The account shows the custom field list in its panel. */
    val isCustom: Boolean
        get() = accountType.toInt() == AccountType.CUSTOM.ordinal

    /** An account kept in several assets, whose panel picks one asset group at a time. */
    val isAssetAccount: Boolean get() = isMultiAsset
    /** [margin] as the account panel's limit; null when the server sets none. */
    val marginLimit: Double? get() = margin
    /** [balance] under the account panel's name. */
    val cashBalance: Double get() = balance

    /** The account's number as the user knows it: its name. */
    val accountNumber: String get() = accountName
    /** The asset group the account's balances are kept in. */
    val assetGroup: AssetAccountGroup? get() = defaultAssetAccountGroup
    /** The scheduler's names: the default group, all groups by asset id, the group of an asset (by its name), the account itself. */
    val defaultAssetGroup: AssetAccountGroup? get() = defaultAssetAccountGroup
    val assetGroups: ConcurrentHashMap<Int, AssetAccountGroup> get() = assetAccountGroups
    fun getAssetGroup(assetTypeName: String?): AssetAccountGroup? = assetAccountGroups.values.firstOrNull { it.assetType?.name == assetTypeName }
    val accountInfo: Account get() = this
    /** [assetGroup] under the name the order and asset screens read. */
    val assetAccountGroup: AssetAccountGroup? get() = defaultAssetAccountGroup

    /** [accountName] under the name the trading checks and rows read. */
    val name: String get() = accountName

    /** Text the trade buttons' alerts add below their errors (the exchange's notice); the account messages carry none. */
    var exchangeInfo: String? = null

    /** A money manager's (PAMM) account, on which the app places no orders itself. */
    fun isMam(): Boolean = isPamm

    /** An account the server reports as not active. */
    fun isDisabled(): Boolean = !isActive

    /** An account the server reported removed after it was kept: it stays in the cache but no list offers it. */
    fun isHidden(): Boolean = status.toInt() == AccountStatus.REMOVED.ordinal

    /** The id the symbol's lot limits and risk plans are looked up by for this account: its own id. */
    val assetID: Int get() = accountId

    override fun toString(): String = accountName
}
