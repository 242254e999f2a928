package com.lorrerel.view.main.alert;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.accountrules.AccountRules;
import com.lorrerel.profinanceapi.models.records.Account;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata(mv = {1, 1, 15}, d1 = "\0\b\n\0\n\u0002\u0010\u000b\n\0\u0010\0\u001a\u00020\u0001H\n\u00a2\u0006\u0002\b\u0002", d2 = {"<anonymous>", "", "invoke"})
final class BooleanFlagProvider extends Lambda implements Function0 {
    public static final BooleanFlagProvider INSTANCE;

    // False while no account or no account rules are available.
    public final boolean provide() {
        Account account = ServerApi.instance.getRepositoryManager().getAccountManager().getAccount();
        if (account != null) {
            AccountRules accountRules = account.getRules();
            if (accountRules != null) {
                return accountRules.getAllowSuperDOM();
            }
        }
        return false;
    }

    BooleanFlagProvider() {
        super(0);
    }

    static {
        BooleanFlagProvider instance = new BooleanFlagProvider();
        INSTANCE = instance;
    }

    @Override
    public Object invoke() {
        return provide();
    }
}
