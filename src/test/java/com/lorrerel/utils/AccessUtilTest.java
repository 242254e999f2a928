/*
 * Checks that AccessUtil.isAllowTrade follows the account's FUNCTION_TRADING rule. With the value
 * "0" it returns false, and with "1" it returns true. Two counters record which of its two
 * callbacks ran.
 */
package com.lorrerel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Instrument;
import com.lorrerel.profinanceapi.models.records.SymbolInfo;
import com.lorrerel.profinanceapi.pfix.messages.RouteMessage;
import com.lorrerel.profinanceapi.pfix.messages.RuleMessage;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A symbol's trade and market depth buttons follow the account's trading rule. */
@RunWith(RobolectricTestRunner.class)
public class AccessUtilTest {

    @Test
    public void tradeIsOfferedOnlyWhenTheAccountsRuleAllowsIt() {
        SymbolInfo symbol = new SymbolInfo(new RouteMessage(), new Instrument(), new SymbolID(1, 5L));
        Account account = new Account();
        AtomicInteger allowed = new AtomicInteger(), denied = new AtomicInteger();
        RuleMessage rule = new RuleMessage();
        rule.setName("FUNCTION_TRADING");
        rule.setValue("0");
        // The rule must be saved on the account before the call, since isAllowTrade reads it from
        // the account's rules and not from the RuleMessage object.
        account.getRules().saveRule(rule);
        assertFalse(AccessUtil.INSTANCE.isAllowTrade(symbol, account,
                () -> { allowed.incrementAndGet(); return Unit.INSTANCE; }, () -> { denied.incrementAndGet(); return Unit.INSTANCE; }));
        rule.setValue("1");
        // The same rule object is changed and saved again under the same name, so the account
        // holds the value "1" for the second call.
        account.getRules().saveRule(rule);
        assertTrue(AccessUtil.INSTANCE.isAllowTrade(symbol, account,
                () -> { allowed.incrementAndGet(); return Unit.INSTANCE; }, () -> { denied.incrementAndGet(); return Unit.INSTANCE; }));
        // Only the totals are checked: across the two calls the allowed callback ran once and the
        // denied callback ran once, but which call ran which is not asserted.
        assertEquals(1, allowed.get());
        assertEquals(1, denied.get());
    }
}
