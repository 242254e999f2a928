package com.lorrerel.view.main.account

import com.lorrerel.profinanceapi.ServerApi
import com.lorrerel.profinanceapi.models.records.Account
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup

/**
 * What the account panel shows: the picked account (else the current one), its picked asset group
 * (else the account's own; a new account drops the old pick) and whether the details are open.
 */
class AccountState {
    private var picked: Account? = null
    private var pickedGroup: AssetAccountGroup? = null
    var isVisibleFullAccountDetails: Boolean = false

    var account: Account
        get() = picked ?: ServerApi.INSTANCE.repositoryManager.dataCache.currentAccount!!
        set(value) {
            if (value !== picked) pickedGroup = null
            picked = value
        }

    var accountGroup: AssetAccountGroup
        get() = pickedGroup ?: account.assetGroup!!
        set(value) {
            pickedGroup = value
        }
}
