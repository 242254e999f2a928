package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.boxes.AccountBox
import com.lorrerel.profinanceapi.field.FieldSet
import com.lorrerel.profinanceapi.field.PFixField
import com.lorrerel.profinanceapi.models.enums.RuleOwnerType
import com.lorrerel.profinanceapi.models.records.Account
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

    /** The account box keeps the accounts of the messages: their figures, asset groups, rules and default group. */
    val accountBox by lazy { AccountBox() }

    /**
     * The server's account message (97): the account box updates the account by its id and keeps it,
     * the rules it carries (key/value groups, 115) are applied and the first account becomes the current one.
     */
    fun handle(message: PFixAccountMessage) {
        val status = AccountStatusMessage().apply { copy(message) }
        val cache = repository.setupDataCache
        val account = cache.accounts[status.accountId] ?: Account()
        accountBox.`updateAccountFromMessage$ProfinanceApi_release`(account, status)
        (message.getFieldValue(PFixField.FIELD_RISK_PLAN_ID) as? Number)?.let { account.riskPlanId = it.toInt() }
        for (group in message.getGroup(115).orEmpty()) {
            val rule = RuleMessage()
            rule.setOwnerId(account.accountId.toLong())
            rule.setName((group as FieldSet).getFieldValue(PFixField.FIELD_KEY).toString())
            rule.setValue(group.getFieldValue(PFixField.FIELD_VALUE).toString())
            cache.rulesByOwner.getOrPut(RuleOwnerType.OWNER_ACCOUNT) { HashMap() }.getOrPut(rule.getOwnerId()) { HashMap() }[rule.getName()] = rule
            account.rules.saveRule(rule)
        }
        accountBox.`putAccounts$ProfinanceApi_release`(listOf(account))
        if (cache.currentAccount == null) cache.selectedAccount = account
    }
}
