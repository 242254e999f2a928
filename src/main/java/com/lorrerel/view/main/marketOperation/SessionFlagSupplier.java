/*
 * Reports whether the current account's rules allow a portfolio manager. The value is read again
 * from the server API's account repository on every invoke and returned boxed through Function0.
 */
package com.lorrerel.view.main.marketOperation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.accountrules.AccountRules;

final class SessionFlagSupplier extends Lambda implements Function0 {

    public static final SessionFlagSupplier INSTANCE = new SessionFlagSupplier();

    SessionFlagSupplier() {
        super(0);
    }

    public final boolean isSessionFlagSet() {
        Account account = ServerApi.Companion.getRepositoryManager().getAccountRepository().getCurrentAccount();
        // A missing current account and a missing rules object both fall through to false.
        if (account != null) {
            AccountRules accountRules = account.getRules();
            if (accountRules != null) {
                // Only this branch can return true.
                return accountRules.getAllowPortfolioManager();
            }
        }
        return false;
    }

    @Override
    public Object invoke() {
        return this.isSessionFlagSet();
    }
}
