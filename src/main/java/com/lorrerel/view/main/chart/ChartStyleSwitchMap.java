/*
 * Maps each ChartSideMenu constant's ordinal to a small case number, filled once when the class is
 * loaded, so a switch can branch on these numbers instead of on the enum itself. Ten constants get
 * cases 1 through 10.
 */
package com.lorrerel.view.main.chart;

import kotlin.Metadata;

import com.lorrerel.utils.enums.ChartSideMenu;

@Metadata(mv = {1, 1, 15}, k=1)
public final class ChartStyleSwitchMap {
    // Sized to the full count of ChartSideMenu constants, so any constant not assigned below keeps
    // the default 0, which matches no case.
    public static final int[] $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem = new int[ChartSideMenu.values().length];

    static {
        // Example: CHART_STYLE's ordinal slot holds 1, so looking it up yields case 1; the style
        // entries take 4 through 10.
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE.ordinal()] = 1;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_TEMPLATE.ordinal()] = 2;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_SETTING.ordinal()] = 3;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE_LINE.ordinal()] = 4;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE_BAR.ordinal()] = 5;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE_CANDLES.ordinal()] = 6;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE_DOTS.ordinal()] = 7;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE_DOTS_LINE.ordinal()] = 8;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE_HISTOGRAM.ordinal()] = 9;
        $SwitchMap$com$lorrerel$utils$enums$ChartMenuItem[ChartSideMenu.CHART_STYLE_AREA.ordinal()] = 10;
    }
}
