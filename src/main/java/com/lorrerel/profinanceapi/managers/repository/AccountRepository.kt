package com.lorrerel.profinanceapi.managers.repository

import com.lorrerel.profinanceapi.models.records.Account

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
    fun setCurrentAccount(account: Account?) {
        repository.dataCache.selectedAccount = account
    }

    /** The session's accounts. */
    val accounts: List<Account>
        get() = repository.dataCache.accounts.values.toList()

    /** How many accounts the session has. */
    fun size(): Int = repository.dataCache.accounts.size
}
