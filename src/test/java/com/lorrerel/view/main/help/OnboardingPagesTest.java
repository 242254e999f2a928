/*
 * Checks the onboarding page lists of both app types against their enum constants, and that an
 * unknown page name maps to null.
 */
package com.lorrerel.view.main.help;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import com.lorrerel.utils.enums.Onboarding;
import com.lorrerel.utils.enums.PortfolioAppOnboarding;
import com.lorrerel.utils.enums.TradingAppOnboarding;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingPagesTest {

    @Test
    public void helpPagesFollowTheListedNames() {
        Context context = RuntimeEnvironment.getApplication();
        // The trading list holds every constant in declared order, so its first page is WATCHLIST
        // with that page's image.
        List<Onboarding> trading = TradingAppOnboarding.Companion.getOnboardingList(context);
        assertEquals(Arrays.<Onboarding>asList(TradingAppOnboarding.values()), trading);
        assertEquals(TradingAppOnboarding.WATCHLIST.getImgResId(), trading.get(0).getImgResId());
        // The portfolio list likewise equals all of its constants in order.
        assertEquals(Arrays.<Onboarding>asList(PortfolioAppOnboarding.values()), PortfolioAppOnboarding.Companion.getOnboardingList(context));
        // A name no page has is left out rather than failing the list
        assertEquals(null, TradingAppOnboarding.Companion.valueOfOrNull("NO_SUCH_PAGE"));
    }
}
