package com.lorrerel.utils.enums;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.lorrerel.colmex.R;
import com.lorrerel.utils.extensions.CommonKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Defines the portfolio app's onboarding screens, each exposing a drawable through getImgResId.
 * The companion's getOnboardingList reads the tablet or the phone string resource, depending on
 * CommonKt.isTablet$default. It splits the text on "|", resolves each piece with valueOfOrNull by
 * exact, case-sensitive name and returns the result as a new mutable list in resource order. For
 * example, "WATCHLIST|ORDER_ENTRY|FOO" yields [WATCHLIST, ORDER_ENTRY]. Pieces are not trimmed, so
 * " ORDER_ENTRY" is dropped, and repeated names stay repeated. An empty resource splits into a
 * single empty piece that matches nothing, so the method returns an empty list.
 */
public enum PortfolioAppOnboarding implements Onboarding {
    WATCHLIST(R.drawable.onboarding_wl),
    WATCHLIST_SWIPE(R.drawable.onboarding_wl_swipe),
    ORDER_ENTRY(R.drawable.onboarding_oe);
    
    public static final OnboardingCompanion Companion = new OnboardingCompanion();
    private final int imgResId;

    public static final class OnboardingCompanion {
        private OnboardingCompanion() {
        }

        public final PortfolioAppOnboarding valueOfOrNull(String name) {
            for (PortfolioAppOnboarding portfolioAppOnboarding : PortfolioAppOnboarding.values()) {
                if (Intrinsics.areEqual(portfolioAppOnboarding.name(), name)) {
                    return portfolioAppOnboarding;
                }
            }
            return null;
        }

        // Screens are listed by name in a "|"-separated string resource; unknown names are skipped.
        public final List<Onboarding> getOnboardingList(Context context) {
            CharSequence string;
            List<String> parts;
            Iterable<String> iterable;
            Collection arrayList;
            Object valueOfOrNull;
            if (CommonKt.isTablet$default(null, 1, null)) {
                string = context.getString(R.string.portfolio_app_onboarding_tablet);
                parts = StringsKt.split(string, new String[]{"|"}, false, 0);
                iterable = parts;
                arrayList = new ArrayList();
                for (String name : iterable) {
                    valueOfOrNull = PortfolioAppOnboarding.Companion.valueOfOrNull(name);
                    if (valueOfOrNull != null) {
                        arrayList.add(valueOfOrNull);
                    }
                }
            } else {
                string = context.getString(R.string.portfolio_app_onboarding_phone);
                parts = StringsKt.split(string, new String[]{"|"}, false, 0);
                iterable = parts;
                arrayList = new ArrayList();
                for (String name : iterable) {
                    valueOfOrNull = PortfolioAppOnboarding.Companion.valueOfOrNull(name);
                    if (valueOfOrNull != null) {
                        arrayList.add(valueOfOrNull);
                    }
                }
            }
            return CollectionsKt.toMutableList(arrayList);
        }
    }

    private PortfolioAppOnboarding(int imgResId) {
        this.imgResId = imgResId;
    }

    @Override
    public final int getImgResId() {
        return this.imgResId;
    }
}
