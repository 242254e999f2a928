/*
 * Narrows positions, orders and trades to the account held by AccountSession, but only while its
 * link-account filter is enabled. Each method reads the session account and flag once per call. It
 * then copies the matching items into a new ArrayList in input order. With the filter off every
 * item is copied, and empty input gives an empty list.
 */
package com.lorrerel.utils.extensions;

import com.lorrerel.core.managers.session.AppSession.AccountSession;
import com.lorrerel.profinanceapi.models.records.Account;
import com.lorrerel.profinanceapi.models.records.Order;
import com.lorrerel.profinanceapi.models.records.Position;
import com.lorrerel.profinanceapi.models.records.Trade;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LinkAccountFilterKt {

    public static final List<Position> filterPositionByLinkAccount(Collection<Position> data) {
        Intrinsics.checkParameterIsNotNull(data, "$this$filterByLinkAccount");
        // The account and flag are read once before the loop, so a session change during the loop
        // does not affect this call.
        Account account = AccountSession.Companion.getInstance().getAccountInfo();
        boolean filterAccount = AccountSession.Companion.getInstance().isLinkAccountFilterEnabled();
        List<Position> result = new ArrayList<>();
        for (Position it : data) {
            // The filter flag is evaluated before the id comparison. A null account therefore
            // does not throw when filtering is disabled.
            if (!filterAccount || it.getAccountId() == account.getId()) {
                result.add(it);
            }
        }
        return result;
    }


    public static final List<Order> filterOrderByLinkAccount(List<Order> data) {
        Intrinsics.checkParameterIsNotNull(data, "$this$filterByLinkAccount");
        Account account = AccountSession.Companion.getInstance().getAccountInfo();
        boolean filterAccount = AccountSession.Companion.getInstance().isLinkAccountFilterEnabled();
        List<Order> result = new ArrayList<>();
        for (Order it : data) {
            // Same rule as for positions: an order is kept when filtering is off or its account id
            // equals the session account's id.
            if (!filterAccount || it.getAccountId() == account.getId()) {
                result.add(it);
            }
        }
        return result;
    }


    public static final List<Trade> filterTradeByLinkAccount(List<Trade> data) {
        Intrinsics.checkParameterIsNotNull(data, "$this$filterByLinkAccount");
        Account account = AccountSession.Companion.getInstance().getAccountInfo();
        boolean filterAccount = AccountSession.Companion.getInstance().isLinkAccountFilterEnabled();
        List<Trade> result = new ArrayList<>();
        for (Trade it : data) {
            // For example, with the filter on and session account id 7, trades with account ids 7,
            // 3 and 7 give a list of the two trades for account 7.
            if (!filterAccount || it.getAccountId() == account.getId()) {
                result.add(it);
            }
        }
        return result;
    }

}
