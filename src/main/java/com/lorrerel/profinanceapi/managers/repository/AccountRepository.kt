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

    /** The session's account with this id; null when the server sent none. */
    fun getAccount(accountId: Int): Account? = repository.dataCache.accounts[accountId]
}
