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
 * Defines the trading app's thirteen onboarding screens, each exposing a drawable through
 * getImgResId. Several share names and drawables with PortfolioAppOnboarding, but this companion
 * resolves only names of this enum. getOnboardingList chooses the tablet or the phone string
 * resource with CommonKt.isTablet$default. It splits the text on "|" and keeps each piece that
 * valueOfOrNull matches by exact, case-sensitive name. The result is a new mutable list, so the
 * resource, not declaration order, decides which screens appear and in what sequence. For example,
 * "CHART|DRAWINGS|CHART" gives [CHART, DRAWINGS, CHART]. Untrimmed pieces such as "CHART " and
 * unknown names are dropped. An empty resource yields an empty list, because its single empty
 * piece matches no constant.
 */
public enum TradingAppOnboarding implements Onboarding {
    WATCHLIST(R.drawable.onboarding_wl),
    WATCHLIST_SWIPE(R.drawable.onboarding_wl_swipe),
    POSITION_BUTTON(R.drawable.onboarding_position_button),
    ORDER_ENTRY(R.drawable.onboarding_oe),
    MARGIN(R.drawable.onboarding_margin),
    ORDERS(R.drawable.onboarding_orders),
    CHART(R.drawable.onboarding_chart),
    DRAWINGS(R.drawable.onboarding_drawings),
    VISUAL_TRADING_1(R.drawable.onboarding_visual_trading_1),
    VISUAL_TRADING_2(R.drawable.onboarding_visual_trading_2),
    CHART_LANDSCAPE(R.drawable.onboarding_chart_landscape),
    ACCOUNT(R.drawable.onboarding_account),
    ACCOUNT_WIDGET(R.drawable.onboarding_account_widget);
    
    public static final OnboardingCompanion Companion = new OnboardingCompanion();
    private final int imgResId;

    public static final class OnboardingCompanion {
        private OnboardingCompanion() {
        }

        public final TradingAppOnboarding valueOfOrNull(String name) {
            for (TradingAppOnboarding tradingAppOnboarding : TradingAppOnboarding.values()) {
                if (Intrinsics.areEqual(tradingAppOnboarding.name(), name)) {
                    return tradingAppOnboarding;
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
                string = context.getString(R.string.trading_app_onboarding_tablet);
                parts = StringsKt.split(string, new String[]{"|"}, false, 0);
                iterable = parts;
                arrayList = new ArrayList();
                for (String name : iterable) {
                    valueOfOrNull = TradingAppOnboarding.Companion.valueOfOrNull(name);
                    if (valueOfOrNull != null) {
                        arrayList.add(valueOfOrNull);
                    }
                }
            } else {
                string = context.getString(R.string.trading_app_onboarding_phone);
                parts = StringsKt.split(string, new String[]{"|"}, false, 0);
                iterable = parts;
                arrayList = new ArrayList();
                for (String name : iterable) {
                    valueOfOrNull = TradingAppOnboarding.Companion.valueOfOrNull(name);
                    if (valueOfOrNull != null) {
                        arrayList.add(valueOfOrNull);
                    }
                }
            }
            return CollectionsKt.toMutableList(arrayList);
        }
    }

    private TradingAppOnboarding(int imgResId) {
        this.imgResId = imgResId;
    }

    @Override
    public final int getImgResId() {
        return this.imgResId;
    }
}
