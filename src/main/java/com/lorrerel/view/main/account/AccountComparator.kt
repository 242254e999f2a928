package com.lorrerel.view.main.account

import com.lorrerel.profinanceapi.models.records.Account

/** Orders the account list by name, ignoring case. */
class AccountComparator : Comparator<Account> {
    override fun compare(first: Account, second: Account) = first.accountName.compareTo(second.accountName, ignoreCase = true)
}
