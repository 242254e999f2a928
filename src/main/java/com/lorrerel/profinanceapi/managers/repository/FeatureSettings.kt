package com.lorrerel.profinanceapi.managers.repository

/** Functions the server switches on for the session through the accounts' rules. */
class FeatureSettings(private val repository: RepositoryManager) {
    /** Portfolio management is on for at least one account of the session. */
    val isPortfolioEnabled: Boolean
        get() = repository.dataCache.accounts.values.any { it.rules.allowPortfolioManager }
}
