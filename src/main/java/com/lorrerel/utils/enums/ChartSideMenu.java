/*
 * Lists the entries of the chart side menu, each carrying a title string, an icon drawable and a
 * view id as Android resource ids. The Companion builds two menu lists. One is a fixed top level
 * of style, template and settings. The other holds chart-style entries read from a '|'-separated
 * string resource whose parts are matched against constant names.
 */
package com.lorrerel.utils.enums;

import android.content.Context;

import com.lorrerel.colmex.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Constructor arguments come in the order title, icon, menu id, which differs from the field
 * declaration order.
 */
public enum ChartSideMenu {
    CHART_STYLE(R.string.chart_menu_title_chart_style, R.drawable.ic_chart_style, R.id.id_chart_side_menu_style),
    CHART_TEMPLATE(R.string.chart_menu_title_template, R.drawable.ic_chart_template, R.id.id_chart_side_menu_template),
    CHART_SETTING(R.string.chart_menu_title_setting, R.drawable.ic_chart_settings, R.id.id_chart_side_menu_settings),
    CHART_STYLE_LINE(R.string.chart_set_line, R.drawable.ic_chart_line, R.id.id_chart_side_menu_chart_style_line),
    CHART_STYLE_BAR(R.string.chart_set_bars, R.drawable.ic_chart_bar, R.id.id_chart_side_menu_chart_style_bar),
    CHART_STYLE_CANDLES(R.string.chart_set_candles, R.drawable.ic_chart_candles, R.id.id_chart_side_menu_chart_style_candles),
    CHART_STYLE_DOTS(R.string.chart_set_dots, R.drawable.ic_chart_dots, R.id.id_chart_side_menu_chart_style_dots),
    CHART_STYLE_DOTS_LINE(R.string.chart_set_dots_line, R.drawable.ic_chart_dotted_line, R.id.id_chart_side_menu_chart_style_dots_line),
    CHART_STYLE_HISTOGRAM(R.string.chart_set_histogram, R.drawable.ic_chart_histogram, R.id.id_chart_side_menu_chart_style_histogram),
    CHART_STYLE_AREA(R.string.chart_set_area, R.drawable.ic_chart_area, R.id.id_chart_side_menu_chart_style_area);

    public static final Companion Companion;
    private final int iconResId;
    private final int menuId;
    private final int titleResId;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds a fresh mutable list on each call, so a caller may add or remove entries without
         * affecting lists returned to others.
         */
        public final List<ChartSideMenu> getMainList() {
            return CollectionsKt.mutableListOf(ChartSideMenu.CHART_STYLE, ChartSideMenu.CHART_TEMPLATE, ChartSideMenu.CHART_SETTING);
        }

        // Maps the '|'-separated style names from resources to menu entries, skipping unknown names.
        public final List<ChartSideMenu> getChartStyleList(Context context) {
            // Parts are matched exactly and case-sensitively against name(), without trimming. So
            // "CHART_STYLE_LINE|CHART_STYLE_BAR" gives [CHART_STYLE_LINE, CHART_STYLE_BAR], while
            // " CHART_STYLE_BAR" or "line" is dropped. Resource order and duplicates are kept.
            String string = context.getString(R.string.default_chart_style_list);
            // Limit 0 means no limit on the number of parts; an empty resource yields a single
            // empty part that matches nothing, giving an empty list.
            List<String> names = StringsKt.split(string, new char[]{'|'}, false, 0);
            Collection<ChartSideMenu> arrayList = new ArrayList<>();
            for (String name : names) {
                ChartSideMenu match = null;
                ChartSideMenu[] chartSideMenuArr = ChartSideMenu.values();
                int length = chartSideMenuArr.length;
                for (int i = 0; i < length; i++) {
                    ChartSideMenu candidate = chartSideMenuArr[i];
                    if (Intrinsics.areEqual(candidate.name(), name)) {
                        match = candidate;
                        break;
                    }
                }
                // Null means no constant had this name, so the part is skipped instead of failing.
                if (match != null) {
                    arrayList.add(match);
                }
            }
            return (List<ChartSideMenu>) arrayList;
        }
    }

    static {
        // Runs after the enum constants are constructed, since static initialisers execute in
        // textual order.
        Companion = new Companion(null);
    }

    private ChartSideMenu(int titleResId, int iconResId, int menuId) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.menuId = menuId;
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getMenuId() {
        return this.menuId;
    }

    public final int getTitleResId() {
        return this.titleResId;
    }
}
