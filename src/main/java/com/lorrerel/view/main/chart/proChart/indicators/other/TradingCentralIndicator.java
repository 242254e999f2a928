/*
 * Chart indicator that draws seven fixed price levels: three resistances, three supports and a
 * pivot, each held as an IndicatorMarker. Constructing it with needInit true creates the markers,
 * registers them in the base class's marker list and attaches an IndDataSource. fillIndicatorsData
 * then pushes externally supplied prices into those markers. When built through the no-argument
 * constructor, needInit is false, so no markers exist and filling does nothing.
 */
package com.lorrerel.view.main.chart.proChart.indicators.other;

import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.utils.enums.IndicatorColor;
import com.lorrerel.utils.enums.IndicatorParam;
import com.lorrerel.utils.enums.LineWidth;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TradingCentralIndicator extends BaseIndicator {
    /**
     * Marked transient so Java serialization skips it, and it is read only in the constructor.
     */
    private final transient boolean needInit;
    /**
     * Fixed to TRADING_CENTRAL and returned by getMIndicator.
     */
    private final EIndicator mIndicator;

    /**
     * These stay null until preInit runs, and each getter and setter below reads or writes one of
     * these fields directly.
     */
    private IndicatorMarker indicatorMarkerR1, indicatorMarkerR2,
            indicatorMarkerR3, indicatorMarkerP, indicatorMarkerS1,
            indicatorMarkerS2, indicatorMarkerS3;


    public TradingCentralIndicator() {
        // Passes mask 1, so needInit resolves to false and preInit is skipped.
        this(false, 1, null);
    }

    public TradingCentralIndicator(boolean needInit) {
        this.needInit = needInit;
        this.mIndicator = EIndicator.TRADING_CENTRAL;

        // The markers and the data source are created only here, so without it the indicator has
        // no markers.
        if (this.needInit) {
            preInit();
        }

    }


    // Default-argument bridge: bit 0 of mask means needInit was omitted
    public TradingCentralIndicator(boolean needInit, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : needInit);
    }

    private final void preInit() {

        // There is one pen per group: the three resistance markers share penR, the three support
        // markers share penS, and only the pivot uses penP.
        IndicatorPen penR = new IndicatorPen(IndicatorParam.LINE, null, IndicatorColor.COLOR_17.getColor(), LineWidth.WIDTH_1, DashStyle.SOLID);
        IndicatorPen penS = new IndicatorPen(IndicatorParam.LINE, null, IndicatorColor.COLOR_16.getColor(), LineWidth.WIDTH_1, DashStyle.SOLID);
        IndicatorPen penP = new IndicatorPen(IndicatorParam.LINE, null, IndicatorColor.COLOR_6.getColor(), LineWidth.WIDTH_1, DashStyle.SOLID);

        // Markers are added in the order R1, R2, R3, S1, S2, S3, P, which fixes their order in
        // getIndicatorMarkers().
        indicatorMarkerR1 = new IndicatorMarker(this, "Resistance 1", penR);
        if (indicatorMarkerR1 != null) {
            getIndicatorMarkers().add(indicatorMarkerR1);
        }
        indicatorMarkerR2 = new IndicatorMarker(this, "Resistance 2", penR);
        if (indicatorMarkerR2 != null) {
            getIndicatorMarkers().add(indicatorMarkerR2);
        }
        indicatorMarkerR3 = new IndicatorMarker(this, "Resistance 3", penR);
        if (indicatorMarkerR3 != null) {
            getIndicatorMarkers().add(indicatorMarkerR3);
        }
        indicatorMarkerS1 = new IndicatorMarker(this, "Support 1", penS);
        if (indicatorMarkerS1 != null) {
            getIndicatorMarkers().add(indicatorMarkerS1);
        }
        indicatorMarkerS2 = new IndicatorMarker(this, "Support 2", penS);
        if (indicatorMarkerS2 != null) {
            getIndicatorMarkers().add(indicatorMarkerS2);
        }
        indicatorMarkerS3 = new IndicatorMarker(this, "Support 3", penS);
        if (indicatorMarkerS3 != null) {
            getIndicatorMarkers().add(indicatorMarkerS3);
        }
        indicatorMarkerP = new IndicatorMarker(this, "Pivot", penP);
        if (indicatorMarkerP != null) {
            getIndicatorMarkers().add(indicatorMarkerP);
        }


        // Set as the base class's data source after all seven markers are registered, while the
        // level prices themselves arrive through fillIndicatorsData.
        IndDataSource indDataSource = new IndDataSource(0);

        setDataSource(indDataSource);
    }


    /**
     * Arguments map by position, so fillIndicatorsData(a, b, c, d, e, f, g) gives Resistance 1 the
     * value a, Support 1 the value d and Pivot the value g. Passing supports where resistances are
     * expected swaps the lines. A marker that is still null, as after the no-argument constructor,
     * is skipped without any error.
     */
    public final void fillIndicatorsData(BigDecimal r1, BigDecimal r2, BigDecimal r3, BigDecimal s1, BigDecimal s2, BigDecimal s3, BigDecimal p) {
        if (indicatorMarkerR1 != null) {
            indicatorMarkerR1.setValue(r1);
        }
        if (indicatorMarkerR2 != null) {
            indicatorMarkerR2.setValue(r2);
        }
        if (indicatorMarkerR3 != null) {
            indicatorMarkerR3.setValue(r3);
        }
        if (indicatorMarkerS1 != null) {
            indicatorMarkerS1.setValue(s1);
        }
        if (indicatorMarkerS2 != null) {
            indicatorMarkerS2.setValue(s2);
        }
        if (indicatorMarkerS3 != null) {
            indicatorMarkerS3.setValue(s3);
        }
        if (indicatorMarkerP != null) {
            indicatorMarkerP.setValue(p);
        }
    }

    public final IndicatorMarker getIndicatorMarkerP() {
        return indicatorMarkerP;
    }

    public final IndicatorMarker getIndicatorMarkerR1() {
        return indicatorMarkerR1;
    }

    public final IndicatorMarker getIndicatorMarkerR2() {
        return indicatorMarkerR2;
    }

    public final IndicatorMarker getIndicatorMarkerR3() {
        return indicatorMarkerR3;
    }

    public final IndicatorMarker getIndicatorMarkerS1() {
        return indicatorMarkerS1;
    }

    public final IndicatorMarker getIndicatorMarkerS2() {
        return indicatorMarkerS2;
    }

    public final IndicatorMarker getIndicatorMarkerS3() {
        return indicatorMarkerS3;
    }

    /**
     * Only delegates to the base class, and the marker values are not derived from cashItem here.
     */
    @Override
    public void setupDataSource(CashItem cashItem) {
        super.setupDataSource(cashItem);


    }


    @Override
    public EIndicator getMIndicator() {
        return this.mIndicator;
    }

    @Override
    public String getIndicatorShortName() {

        // No short name is shown for this indicator.
        return "";
    }

    @Override
    public List<Object> getPropertyList() {
        // A fresh empty list is returned on each call, so nothing a caller adds to it is kept.
        return new ArrayList<Object>();
    }

    /**
     * The setters only replace the field, while the marker list filled in preInit keeps the old
     * marker. After a swap, fillIndicatorsData updates the new marker while the list still holds
     * the previous one.
     */
    public final void setIndicatorMarkerP(IndicatorMarker indicatorMarkerP) {
        this.indicatorMarkerP = indicatorMarkerP;
    }

    public final void setIndicatorMarkerR1(IndicatorMarker indicatorMarkerR1) {
        this.indicatorMarkerR1 = indicatorMarkerR1;
    }

    public final void setIndicatorMarkerR2(IndicatorMarker indicatorMarkerR2) {
        this.indicatorMarkerR2 = indicatorMarkerR2;
    }

    public final void setIndicatorMarkerR3(IndicatorMarker indicatorMarkerR3) {
        this.indicatorMarkerR3 = indicatorMarkerR3;
    }

    public final void setIndicatorMarkerS1(IndicatorMarker indicatorMarkerS1) {
        this.indicatorMarkerS1 = indicatorMarkerS1;
    }

    public final void setIndicatorMarkerS2(IndicatorMarker indicatorMarkerS2) {
        this.indicatorMarkerS2 = indicatorMarkerS2;
    }

    /**
     * Passing null here makes fillIndicatorsData skip the third support level.
     */
    public final void setIndicatorMarkerS3(IndicatorMarker indicatorMarkerS3) {
        this.indicatorMarkerS3 = indicatorMarkerS3;
    }

}
