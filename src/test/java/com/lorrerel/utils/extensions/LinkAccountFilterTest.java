/*
 * Checks filterPositionByLinkAccount against the current account in ServerApi's data cache and the
 * link account flag in AppSession.AccountSession. With the flag on, only positions whose account
 * is the current one are kept. With the flag off, the list comes back equal to the input, even
 * when there is no current account. Both the cache and the flag are singletons shared across
 * tests, so every test sets both before calling the filter.
 */
package com.lorrerel.utils.extensions;

import static org.junit.Assert.assertEquals;

import com.lorrerel.core.managers.session.AppSession;
import com.lorrerel.profinanceapi.ServerApi;
import com.lorrerel.profinanceapi.models.keys.SymbolID;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Position;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The positions list keeps only the current account's positions while the link filter is on. */
@RunWith(RobolectricTestRunner.class)
public class LinkAccountFilterTest {

    @After
    public void tearDown() {
        // The data cache outlives a single test, so it is cleared afterwards to keep a current
        // account from leaking into later tests. The link filter flag is not reset here, which is
        // why each test sets it itself.
        ServerApi.INSTANCE.getRepositoryManager().getDataCache().clear();
    }

    @Test
    public void filterKeepsTheCurrentAccountsPositionsOnlyWhenOn() {
        Account current = account(1001);
        ServerApi.INSTANCE.getRepositoryManager().getDataCache().setCurrentAccount(current);
        // Accounts are told apart by id, here 1001 for the current account and 1002 for the other,
        // and every position uses the same symbol, so only the account can decide the filter.
        Position own = position(current);
        Position other = position(account(1002));
        List<Position> positions = Arrays.asList(own, other);

        AppSession.AccountSession.INSTANCE.setLinkAccountFilterEnabled(true);
        // With the flag on, own (account 1001, the current one) stays and other (1002) is dropped.
        assertEquals(Arrays.asList(own), LinkAccountFilterKt.filterPositionByLinkAccount(positions));
        AppSession.AccountSession.INSTANCE.setLinkAccountFilterEnabled(false);
        // List equality compares elements, so a new list holding the same positions in the same
        // order passes as well as the input list itself.
        assertEquals(positions, LinkAccountFilterKt.filterPositionByLinkAccount(positions));
    }

    private static Account account(int id) {
        Account account = new Account();
        account.setAccountId(id);
        return account;
    }

    private static Position position(Account account) {
        Position position = new Position(new SymbolID(1, 5L));
        position.setAccount(account);
        return position;
    }

    @Test
    public void filterOffCopiesAllPositionsWithoutACurrentAccount() {
        // A null current account checks that the flag-off path does not need one.
        ServerApi.INSTANCE.getRepositoryManager().getDataCache().setCurrentAccount(null);
        List<Position> positions = Arrays.asList(position(account(1001)), position(account(1002)));
        AppSession.AccountSession.INSTANCE.setLinkAccountFilterEnabled(false);
        assertEquals(positions, LinkAccountFilterKt.filterPositionByLinkAccount(positions));
    }
}
