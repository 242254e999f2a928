/*
 * Sets up a volume-type VWAP chart indicator with three user-editable parameters: a day count, a
 * session start time and a session end time. The constructor builds these from today's start and
 * end timestamps. preInit, which runs only when needInit is true, also sets the line pen and
 * display flags. setupDataSource creates an IndVWAPDataSource from the current parameter values,
 * and applyIndicatorChange later pushes edited values into that source. getPropertyList hands out
 * the same parameter objects, so edits made through it are what applyIndicatorChange reads.
 */
package com.lorrerel.view.main.chart.proChart.indicators.volume;

import com.lorrerel.profinanceapi.utils.PriceFormatter.TimeUtils;
import com.lorrerel.utils.enums.DashStyle;
import com.lorrerel.utils.enums.IndicatorColor;
import com.lorrerel.utils.enums.IndicatorParam;
import com.lorrerel.utils.enums.LineWidth;
import com.lorrerel.utils.enums.PropertySeparator;
import com.lorrerel.view.main.chart.proChart.CashItem;
import com.lorrerel.view.main.chart.proChart.dataStores.IndDataSource;
import com.lorrerel.view.main.chart.proChart.dataStores.volume.IndVWAPDataSource;
import com.lorrerel.view.main.chart.proChart.indicators.BaseIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.EIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.EIndicatorType;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorLine;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorPen;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTime;
import com.lorrerel.view.main.chart.proChart.indicators.IndicatorTitle;
import com.lorrerel.view.main.chart.proChart.indicators.NumberMinMax;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VWAPIndicator extends BaseIndicator {
    private final transient boolean needInit;
    private final EIndicator mIndicator = EIndicator.VWAP;
    private EIndicatorType type = EIndicatorType.VOLUME;
    private final long startOfDayMsDefault;
    private final long endOfDayMsDefault;
    private NumberMinMax daysNumber;
    private IndicatorTime startDayTime;
    private IndicatorTime endDayTime;

    public VWAPIndicator() {
        // Passes mask 1, so needInit falls back to false and no pen or display flags are set here.
        this(false, 1, (DefaultConstructorMarker) null);
    }

    // Default-argument bridge: bit 0 of the mask means needInit was omitted.
    public VWAPIndicator(boolean needInit, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : needInit);
    }

    public VWAPIndicator(boolean needInit) {
        this.needInit = needInit;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance()");
        // Both defaults are read once at construction, so they stay tied to the day this indicator
        // was created rather than the day it is used.
        this.startOfDayMsDefault = TimeUtils.getDayStartMs(instance);
        Calendar instance2 = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance2, "Calendar.getInstance()");
        // One minute before the end of the current day.
        this.endOfDayMsDefault = (TimeUtils.getDayStartMs(instance2) + 86400000) - 60000;
        this.daysNumber = new NumberMinMax(1, 1, 366, IndicatorParam.DAYS_NUMBER, null, 16, (DefaultConstructorMarker) null);
        this.startDayTime = new IndicatorTime(new Date(this.startOfDayMsDefault), IndicatorParam.START_DAY_TIME);
        this.endDayTime = new IndicatorTime(new Date(this.endOfDayMsDefault), IndicatorParam.END_DAY_TIME);
        // The parameter fields are already assigned above, so preInit can reuse the computed
        // defaults. It rebuilds the same three objects and then adds the pen and display flags.
        if (this.needInit) {
            preInit();
        }
    }

    private final void preInit() {
        NumberMinMax numberMinMax = new NumberMinMax(1, 1, 366, IndicatorParam.DAYS_NUMBER, null, 16, (DefaultConstructorMarker) null);
        this.daysNumber = numberMinMax;
        this.startDayTime = new IndicatorTime(new Date(this.startOfDayMsDefault), IndicatorParam.START_DAY_TIME);
        this.endDayTime = new IndicatorTime(new Date(this.endOfDayMsDefault), IndicatorParam.END_DAY_TIME);
        setRoundToInstrumentTickSize(true);
        setSeparatedWindow(false);
        // Registers one solid, width-1 line in COLOR_13 for the VWAP output. Its pen and time
        // shift are then listed by getPropertyList.
        setIndicatorLine(0, 1, new IndicatorPen(IndicatorParam.LINE, 1, IndicatorColor.COLOR_13.getColor(), LineWidth.WIDTH_1, DashStyle.SOLID), 0);
    }

    @Override
    public void applyIndicatorChange() {
        IndVWAPDataSource vWAPDataSource = getVWAPDataSource();
        // Each setter fetches the source again and is skipped when it is null, for example before
        // setupDataSource has run or when the source is not a VWAP one.
        if (vWAPDataSource != null) {
            vWAPDataSource.setDaysNumber(this.daysNumber.getValue().intValue());
        }
        IndVWAPDataSource vWAPDataSource2 = getVWAPDataSource();
        if (vWAPDataSource2 != null) {
            vWAPDataSource2.setStartDayTime(this.startDayTime.getDate());
        }
        IndVWAPDataSource vWAPDataSource3 = getVWAPDataSource();
        if (vWAPDataSource3 != null) {
            vWAPDataSource3.setEndDayTime(this.endDayTime.getDate());
        }
        // The base apply runs only after the source holds the new parameters, so any recalculation
        // it triggers sees the edited values.
        super.applyIndicatorChange();
    }

    public final IndVWAPDataSource getVWAPDataSource() {
        IndDataSource dataSource = getDataSource();
        // Yields null instead of failing the cast when no source is set or the source is of
        // another type.
        if (!(dataSource instanceof IndVWAPDataSource)) {
            dataSource = null;
        }
        return (IndVWAPDataSource) dataSource;
    }

    @Override
    public String getIndicatorShortName() {
        // Gives the enum constant's name, which is VWAP here.
        return getMIndicator().name();
    }

    @Override
    public EIndicator getMIndicator() {
        return this.mIndicator;
    }

    @Override
    public List<Object> getPropertyList() {
        // A new list is built on each call, and its order sets the property layout: title, days,
        // start time, end time, then a pen and time shift for each indicator line, with separators
        // between them.
        List mCacheProperties = new ArrayList();
        mCacheProperties.add(new IndicatorTitle(getMIndicator().getNameResID()));
        mCacheProperties.add(this.daysNumber);
        mCacheProperties.add(PropertySeparator.CENTER_LINE);
        mCacheProperties.add(this.startDayTime);
        mCacheProperties.add(PropertySeparator.CENTER_LINE);
        mCacheProperties.add(this.endDayTime);
        mCacheProperties.add(PropertySeparator.PADDING_LINE);
        for (IndicatorLine it : getIndicatorLines()) {
            mCacheProperties.add(it.getPen());
            mCacheProperties.add(PropertySeparator.CENTER_LINE);
            mCacheProperties.add(it.getTimeShift());
            mCacheProperties.add(PropertySeparator.PADDING_LINE);
        }
        return mCacheProperties;
    }

    public final EIndicatorType getType() {
        return this.type;
    }

    public final void setType(EIndicatorType type) {
        // Throws if given null, so type is never null.
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    @Override
    public void setupDataSource(CashItem cashItem) {
        Intrinsics.checkParameterIsNotNull(cashItem, "cashItem");
        // The base setup runs first, and then its data source is replaced with a VWAP source built
        // from the current days, start and end values.
        super.setupDataSource(cashItem);
        setDataSource(new IndVWAPDataSource(cashItem, 0, this.daysNumber.getValue().intValue(), this.startDayTime.getDate(), this.endDayTime.getDate(), 2, (DefaultConstructorMarker) null));
    }
}
