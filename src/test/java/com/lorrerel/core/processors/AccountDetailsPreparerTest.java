/*
 * Builds the detail rows for an empty account of each type and compares row names, so the type is
 * the only input that differs between the three lists checked.
 */
package com.lorrerel.core.processors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lorrerel.core.models.data.SingleKeyItem;
import com.lorrerel.profinanceapi.models.enums.AccountType;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.AssetAccountGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The account panel lists the fields of the account's type: the custom, multi-asset or general list. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsPreparerTest {

    /**
     * Returns the row names in list order for a fresh Account of the given type and an empty
     * AssetAccountGroup; each call makes its own context lookup and preparer.
     */
    private static List<String> rows(AccountType type) {
        Context context = RuntimeEnvironment.getApplication();
        AccountDetailsPreparer preparer = new AccountDetailsPreparer(context, new AccountInfoMaker(context));
        Account account = new Account();
        // The type is stored as the constant's ordinal cast to a byte, so the mapping depends on
        // the declaration order of AccountType.
        account.setAccountType((byte) type.ordinal());
        List<String> names = new ArrayList<>();
        for (SingleKeyItem item : preparer.getAccountInfoList(account, new AssetAccountGroup())) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void eachAccountTypeShowsItsFieldList() {
        List<String> general = rows(AccountType.SINGLE_CURRENCY);
        assertEquals("ACC_BALANCE", general.get(0));
        assertTrue(general.contains("VOLUME"));

        List<String> multiAsset = rows(AccountType.MULTI_ASSET);
        assertTrue(multiAsset.contains("BLOCKED_BALANCE"));
        assertFalse(multiAsset.contains("VOLUME"));

        // The custom list is checked only by its first name.
        assertEquals("ACC_STOCK_VALUE", rows(AccountType.CUSTOM).get(0));
    }
}
