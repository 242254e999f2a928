/*
 * Checks that side menu items decide whether to show from the rules saved on the data cache's
 * current account. With no account, or with an account lacking the rule, an item is hidden. A rule
 * value of "1" shows it, and a later "0" hides it again. Each isVisible call reads the rules as
 * they stand, so items built before the account was set still see later changes. tearDown clears
 * the current account, because it is shared through ServerApi.
 */
package com.lorrerel.core.menu;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.pfix.messages.RuleMessage;

import kotlin.Unit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Side menu items follow the rules the server sent for the current account. */
@RunWith(RobolectricTestRunner.class)
public class MenuRulesTest {

    @After
    public void tearDown() {
        ServerApi.INSTANCE.getRepositoryManager().getDataCache().setCurrentAccount(null);
    }

    /**
     * Saves the rule into the same per-account store that the menu items read. Saving a name a
     * second time replaces its value, as the "0" step relies on.
     */
    private static void rule(Account account, String name, String value) {
        RuleMessage rule = new RuleMessage();
        rule.setName(name);
        rule.setValue(value);
        account.getRules().saveRule(rule);
    }

    @Test
    public void itemsShowOnlyWhenTheCurrentAccountsRuleAllowsThem() {
        // The click actions return Unit and do nothing, since only visibility is tested.
        TimeAndSalesMenuItem timeAndSales = new TimeAndSalesMenuItem(() -> Unit.INSTANCE);
        MenuAlerts alerts = new MenuAlerts(() -> Unit.INSTANCE);
        assertFalse(timeAndSales.isVisible()); // no account yet
        assertFalse(alerts.isVisible());

        Account account = new Account();
        ServerApi.INSTANCE.getRepositoryManager().getDataCache().setCurrentAccount(account);
        // Having an account is not enough: without its rule, the item stays hidden.
        assertFalse(timeAndSales.isVisible());
        rule(account, "FUNCTION_LEVEL3", "1");
        rule(account, "FUNCTION_PRODUCTS", "1");
        assertTrue(timeAndSales.isVisible());
        assertTrue(alerts.isVisible());
        // Overwriting the level 3 rule with "0" hides time and sales again.
        rule(account, "FUNCTION_LEVEL3", "0");
        assertFalse(timeAndSales.isVisible());

        MenuWithdrawal withdrawal = new MenuWithdrawal(() -> Unit.INSTANCE);
        assertFalse(withdrawal.isVisible());
        rule(account, "FUNCTION_RESERVER_WITHDRAWAL", "1");
        assertTrue(withdrawal.isVisible());
    }
}
