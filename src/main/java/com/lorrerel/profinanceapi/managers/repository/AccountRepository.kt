package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.field.FieldSet
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.models.enums.RuleOwnerType
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup
import com.lorrerel.profinanceapi.pfix.group.AssetAccountGroupBean
import com.lorrerel.profinanceapi.pfix.messages.AccountStatusMessage
import com.lorrerel.profinanceapi.pfix.messages.PFixAccountMessage
import com.lorrerel.profinanceapi.pfix.messages.RuleMessage

/** The accounts of the running session as the screens ask for them. */
class AccountRepository(private val repository: RepositoryManager) {
    /** The account the session works on: the one chosen, else the first the server sent. */
    val mainAccount: Account?
        get() = repository.dataCache.account ?: repository.dataCache.accounts.values.firstOrNull()
    /** The account the user trades on now. */
    val currentAccount: Account?
        get() = repository.dataCache.account
    val account: Account?
        get() = currentAccount

    /** The account with this id, null when the session has none such. */
    fun getAccount(id: Int): Account? = repository.dataCache.accounts[id]
    fun getById(id: Int): Account? = getAccount(id)
    fun getAccountById(id: Int): Account? = getAccount(id)

    /** The user picks the account to trade on (simple order entry's account choice). */
    /** A trading signal (99): kept by its id and announced to the ideas list. */
    fun handle(message: com.lorrerel.profinanceapi.pfix.messages.TradingSignalMessage) {
        val id = message.signalID ?: return
        repository.setupDataCache.tradingSignals[id] = message
        com.lorrerel.profinanceapi.ServerApi.INSTANCE.busManager.publish(com.lorrerel.profinanceapi.events2.TradingIdeaAddSignalEvent(message))
    }

    /** A trading system (101): kept by its id, its signals' ideas take its name and picture. */
    fun handle(message: com.lorrerel.profinanceapi.pfix.messages.TradingSystemMessage) {
        val id = message.tradingSystemId ?: return
        repository.setupDataCache.tradingSystems[id] = message
    }

    /** The rules of the current account; null before the server sent one. */
    val accountRules: com.lorrerel.profinanceapi.accountrules.AccountRules?
        get() = currentAccount?.rules

    fun setCurrentAccount(account: Account?) {
        repository.dataCache.selectedAccount = account
    }

    /** The session's accounts. */
    val accounts: List<Account>
        get() = repository.dataCache.accounts.values.toList()

    /** How many accounts the session has. */
    fun size(): Int = repository.dataCache.accounts.size

    /**
     * The server's account message (97): keeps the account by its id, applies the rules it carries
     * (key/value groups, 115) and makes the first account the current one.
     */
    fun handle(message: PFixAccountMessage) {
        val status = AccountStatusMessage().apply { copy(message) }
        val cache = repository.setupDataCache
        val account = cache.accounts.getOrPut(status.accountId) { Account() }
        account.accountId = status.accountId
        status.accountName?.let { account.accountName = it }
        status.currency?.let { account.currency = it }
        status.balance?.let { account.balance = it }
        status.equity?.let { account.equity = it }
        status.margin?.let { account.margin = it }
        status.leverage?.let { account.leverage = it }
        status.userId?.let { account.userId = it }
        status.openPositions?.let { account.openPositions = it }
        status.active?.let { account.isActive = it }
        (message.getFieldValue(PFixField.FIELD_RISK_PLAN_ID) as? Number)?.let { account.riskPlanId = it.toInt() }
        cache.accountsByName[account.accountName] = account
        cache.accountsByUserId[account.userId] = account
        for (group in message.getGroup(115).orEmpty()) {
            val rule = RuleMessage()
            rule.setOwnerId(account.accountId.toLong())
            rule.setName((group as FieldSet).getFieldValue(PFixField.FIELD_KEY).toString())
            rule.setValue(group.getFieldValue(PFixField.FIELD_VALUE).toString())
            cache.rulesByOwner.getOrPut(RuleOwnerType.OWNER_ACCOUNT) { HashMap() }.getOrPut(rule.getOwnerId()) { HashMap() }[rule.getName()] = rule
            account.rules.saveRule(rule)
        }
        for (bean in status.assetAccountGroups) updateAssetAccountGroup(account, bean)
        // The default group: the first, unless another holds unsettled collateral and the first none.
        account.assetAccountGroups.values.firstOrNull()?.let { first ->
            account.defaultAssetAccountGroup = if (first.unsettledCollateral != 0.0) first
                else account.assetAccountGroups.values.lastOrNull { it.unsettledCollateral != 0.0 } ?: first
        }
        if (cache.currentAccount == null) cache.selectedAccount = account
    }

    /** An asset account group (107) of the account message: keeps what the server sent, by the group's asset id. */
    private fun updateAssetAccountGroup(account: Account, bean: AssetAccountGroupBean) {
        val aag = account.assetAccountGroups[bean.assetAccountId] ?: AssetAccountGroup()
        aag.assetID = bean.assetAccountId
        bean.unsettledCollateral?.let { aag.unsettledCollateral = it }
        bean.unsettledLoss?.let { aag.unsettledLoss = it }
        bean.unsettledLossAvailableForWithdrawal?.let { aag.unsettledLossAvailableForWithdrawal = it }
        bean.unsettledPositiveCashForStocks?.let { aag.unsettledPositiveCashForStocks = it }
        bean.unsettledPositivePremium?.let { aag.unsettledPositivePremium = it }
        bean.unsettledPremiumFromOpenSell?.let { aag.unsettledPremiumFromOpenSell = it }
        bean.unsettledProfit?.let { aag.unsettledProfit = it }
        bean.unusedIntradayInitialMargin?.let { aag.unusedIntradayInitialMargin = it }
        bean.unusedPremiumFromOpenSell?.let { aag.unusedPremiumFromOpenSell = it }
        bean.unusedSettledCashForStocks?.let { aag.unusedSettledCashForStocks = it }
        bean.unusedSettledCollateral?.let { aag.unusedSettledCollateral = it }
        bean.unusedUnsetledNegativePremium?.let { aag.unusedUnsettledNegativePremium = it }
        bean.unusedUnsettledNegativeCashForStocks?.let { aag.unusedUnsettledNegativeCashForStocks = it }
        bean.usedOvernightInitialMarginForIntraday?.let { aag.usedOvernightInitialMarginForIntraday = it }
        bean.usedPremiumFromOpenSell?.let { aag.usedPremiumFromOpenSell = it }
        bean.usedUnsettledNegativeCashForStocks?.let { aag.usedUnsettledNegativeCashForStocks = it }
        bean.usedUnsettledNegativePremium?.let { aag.usedUnsettledNegativePremium = it }
        bean.warnMarginReq?.let { aag.warnMarginReq = it }
        bean.withdrawableCashForStocks?.let { aag.withdrawableCashForStocks = it }
        bean.withdrawalUnsettledCollateral?.let { aag.withdrawableUnsettledCollateral = it }
        bean.withdrowableUnsettledPnL?.let { aag.withdrawableUnsettledPnL = it }
        bean.tradesToday?.let { aag.tradesToday = it }
        bean.availableFunds?.let { aag.availableFunds = it }
        bean.balance?.let { aag.balance = it }
        bean.beginBalance?.let { aag.beginBalance = it }
        bean.blockedForOrders?.let { aag.blockedForOrders = it }
        bean.blockedForPamm?.let { aag.blockedForPamm = it }
        bean.casheBalance?.let { aag.casheBalance = it }
        bean.collateral?.let { aag.collateral = it }
        bean.creditBalance?.let { aag.creditBalance = it }
        bean.dailyPnL?.let { aag.dailyPnL = it }
        bean.deficiencyMargin?.let { aag.deficiencyMargin = it }
        bean.initialMarginWithoutWaived?.let { aag.initialMarginWithoutWaived = it }
        bean.maintanceMargin?.let { aag.maintenanceMargin = it }
        bean.marginBeforeWarning?.let { aag.marginBeforeWarning = it }
        bean.optionPremiumReq?.let { aag.optionPremiumReq = it }
        bean.stocksLiquidity?.let { aag.stocksLiquidity = it }
        aag.isOvernightCoefficientsForWaCalculations = bean.isOvernightCoefficientsForWaCalculations
        bean.todayFee?.let { aag.todayFee = it }
        bean.tradeAmount?.let { aag.tradeAmount = it }
        for (group in bean.groupForKeyValueGroupBean) for (kv in group.kvGroups) aag.customAccInfoMap[kv.key.toString()] = kv.value.toString()
        repository.setupDataCache.assetTypesById[aag.assetID]?.let { aag.assetType = it }
        account.assetAccountGroups.putIfAbsent(aag.assetID, aag)
    }
}
