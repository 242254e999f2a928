package com.lorrerel.profinanceapi.pfix.messages;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;

import com.lorrerel.profinanceapi.utils.DateUtils;
import com.lorrerel.profinanceapi.pfix.group.DayPeriodGroupBean;
import com.lorrerel.profinanceapi.group.HolidayGroupBean;
import com.lorrerel.profinanceapi.pfix.group.TradeSessionPeriodGroupBean;
import com.lorrerel.profinanceapi.sessions.Holiday;
import com.lorrerel.profinanceapi.utils.PriceFormatter;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@Metadata(mv = {1, 1, 15}, d1 = "\0T\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\b\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\r\n\u0002\u0010 \n\u0002\b\b\n\u0002\u0010\u000b\n\u0002\b\b\n\u0002\u0010\u000e\n\u0002\b\u0014\n\u0002\u0010\b\n\u0002\b\f\n\u0002\u0010\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010Q\u001a\u00020\u00042\u0006\u0010R\u001a\u00020\u0004J\u000e\u0010S\u001a\u00020\u00042\u0006\u0010R\u001a\u00020\u0004J\u0017\u0010T\u001a\u0004\u0018\u00010\r2\u0006\u0010R\u001a\u00020\u0004H\0\u00a2\u0006\u0002\bUJ\u0015\u0010V\u001a\u00020L2\u0006\u0010R\u001a\u00020\u0004H\0\u00a2\u0006\u0002\bWJ\u0006\u0010X\u001a\u00020YJ\u000e\u0010Z\u001a\u00020Y2\u0006\u0010!\u001a\u00020\u0017J\u000e\u0010[\u001a\u00020Y2\u0006\u0010B\u001a\u00020\u0017J\u0016\u0010\\\u001a\u00020\u00042\u0006\u0010]\u001a\u00020\u00042\u0006\u0010^\u001a\u00020.R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\u001e\u0010\n\u001a\u00020\u00042\u0006\u0010\t\u001a\u00020\u0004@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u000b\u0010\u0006R\u001c\u0010\f\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u000e\u0010\u000f\"\u0004\b\u0010\u0010\u0011R\"\u0010\u0013\u001a\u0004\u0018\u00010\u00122\b\u0010\t\u001a\u0004\u0018\u00010\u0012@BX\u0086\u000e\u00a2\u0006\b\n\0\u001a\u0004\b\u0014\u0010\u0015R\u001c\u0010\u0016\u001a\u0004\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0018\u0010\u0019\"\u0004\b\u001a\u0010\u001bR\u0014\u0010\u001c\u001a\u00020\u0004X\u0086D\u00a2\u0006\b\n\0\u001a\u0004\b\u001d\u0010\u0006R\u001a\u0010\u001e\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001f\u0010\u0006\"\u0004\b \u0010\bR\u001c\u0010!\u001a\u0004\u0018\u00010\u0017X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\"\u0010\u0019\"\u0004\b#\u0010\u001bR\"\u0010$\u001a\n\u0012\u0004\u0012\u00020\r\u0018\u00010%X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010'\"\u0004\b(\u0010)R\u001a\u0010*\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b+\u0010\u0006\"\u0004\b,\u0010\bR\u001a\u0010-\u001a\u00020.X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b-\u0010/\"\u0004\b0\u00101R\u001a\u00102\u001a\u00020.X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u0010/\"\u0004\b3\u00101R\u001a\u00104\u001a\u00020.X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b4\u0010/\"\u0004\b5\u00101R\u001a\u00106\u001a\u000207X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b8\u00109\"\u0004\b:\u0010;R\u001c\u0010<\u001a\u0004\u0018\u00010\rX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b=\u0010\u000f\"\u0004\b>\u0010\u0011R\"\u0010?\u001a\n\u0012\u0004\u0012\u00020\u0017\u0018\u00010%X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b@\u0010'\"\u0004\bA\u0010)R\u001c\u0010B\u001a\u0004\u0018\u00010\u0017X\u0080\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bC\u0010\u0019\"\u0004\bD\u0010\u001bR\u001c\u0010E\u001a\u0004\u0018\u00010\u0017X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bF\u0010\u0019\"\u0004\bG\u0010\u001bR(\u0010H\u001a\u0004\u0018\u0001072\b\u0010H\u001a\u0004\u0018\u000107@FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bI\u00109\"\u0004\bJ\u0010;R\u001a\u0010K\u001a\u00020LX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bM\u0010N\"\u0004\bO\u0010P\u00a8\u0006_", d2 = {"Lcom/lorrerel/profinanceapi/pfix/messages/TradeSessionMessage;", "Lcom/lorrerel/profinanceapi/pfix/messages/PFixAbstractMessage;", "()V", "beginDayTime", "", "getBeginDayTime", "()J", "setBeginDayTime", "(J)V", "<set-?>", "beginDayTimeGMTOffset", "getBeginDayTimeGMTOffset", "currentHolliday", "Lcom/lorrerel/profinanceapi/pfix/group/HolidayGroupBean;", "getCurrentHolliday", "()Lcom/lorrerel/profinanceapi/pfix/group/HolidayGroupBean;", "setCurrentHolliday", "(Lcom/lorrerel/profinanceapi/pfix/group/HolidayGroupBean;)V", "Ljava/util/TimeZone;", "currentTimeZone", "getCurrentTimeZone", "()Ljava/util/TimeZone;", "currentTradeSessionPeriod", "Lcom/lorrerel/profinanceapi/pfix/group/TradeSessionPeriodGroupBean;", "getCurrentTradeSessionPeriod", "()Lcom/lorrerel/profinanceapi/pfix/group/TradeSessionPeriodGroupBean;", "setCurrentTradeSessionPeriod", "(Lcom/lorrerel/profinanceapi/pfix/group/TradeSessionPeriodGroupBean;)V", "dayInMsec", "getDayInMsec", "dayStartOffset", "getDayStartOffset", "setDayStartOffset", "endMainSessionWithoutClearingPeriod", "getEndMainSessionWithoutClearingPeriod$ProfinanceApi_release", "setEndMainSessionWithoutClearingPeriod$ProfinanceApi_release", "holidays", "", "getHolidays", "()Ljava/util/List;", "setHolidays", "(Ljava/util/List;)V", "id", "getId", "setId", "isBlockedTrading", "", "()Z", "setBlockedTrading", "(Z)V", "isDst", "setDst", "isIntraday", "setIntraday", "name", "", "getName", "()Ljava/lang/String;", "setName", "(Ljava/lang/String;)V", "nextHoliday", "getNextHoliday", "setNextHoliday", "periods", "getPeriods", "setPeriods", "startMainSessionPeriod", "getStartMainSessionPeriod$ProfinanceApi_release", "setStartMainSessionPeriod$ProfinanceApi_release", "startTradingDaySessionPeriod", "getStartTradingDaySessionPeriod", "setStartTradingDaySessionPeriod", "timeZoneID", "getTimeZoneID", "setTimeZoneID", "tradeSessionCurrentPeriodId", "", "getTradeSessionCurrentPeriodId", "()I", "setTradeSessionCurrentPeriodId", "(I)V", "getDatePlusEndMainNotClearingSessionOffset", "date", "getDatePlusStartMainSessionOffset", "getHolidayByDate", "getHolidayByDate$ProfinanceApi_release", "getSessionPeriodPosition", "getSessionPeriodPosition$ProfinanceApi_release", "initBeginDayTimeGMTOffset", "", "setEndMainSessionWithoutClearingPeriod", "setStartMainSessionPeriod", "startOfTradingDay", "timeInMilles", "showExtendedSession", "ProfinanceApi_release"})
public final class TradeSessionMessage
        extends PFixAbstractMessage {
    private TradeSessionPeriodGroupBean startMainSessionPeriod;
    private TradeSessionPeriodGroupBean endMainSessionWithoutClearingPeriod;
    private long id;
    private long beginDayTime;
    private boolean blockedTrading;
    private int tradeSessionCurrentPeriodId;
    private boolean dst;
    private boolean intraday;
    private String timeZoneID;
    private TimeZone currentTimeZone;
    private TradeSessionPeriodGroupBean currentTradeSessionPeriod;
    private TradeSessionPeriodGroupBean startTradingDaySessionPeriod;
    private HolidayGroupBean currentHolliday;
    private HolidayGroupBean nextHoliday;
    private List<TradeSessionPeriodGroupBean> periods;
    private List<HolidayGroupBean> holidays;
    private long dayStartOffset;
    private long beginDayTimeGMTOffset;
    private String name;
    private final long dayInMsec;

    public TradeSessionMessage() {
        setCode(417);
        this.name = "";
        this.dayInMsec = 86400000L;
    }

    public final long startOfTradingDay(long timeInMilles, boolean showExtendedSession) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMilles);
        String timeZoneID = this.timeZoneID;
        calendar.setTimeZone(TimeZone.getTimeZone(timeZoneID == null ? "UTC" : timeZoneID));
        long startOfDay = PriceFormatter.TimeUtils.getStartOfDay(calendar);
        int position = this.getSessionPeriodPosition$ProfinanceApi_release(timeInMilles);
        long startOffset = 0L;
        DayPeriodGroupBean dayPeriod;
        if (showExtendedSession) {
            TradeSessionPeriodGroupBean period = this.startTradingDaySessionPeriod;
            if (period != null) {
                List<DayPeriodGroupBean> list = period.getDayPeriods();
                if (list != null) {
                    dayPeriod = CollectionsKt.getOrNull(list, position);
                    if (dayPeriod != null) {
                        startOffset = dayPeriod.getStartOffset();
                    }
                }
            }
        } else {
            TradeSessionPeriodGroupBean period = this.startMainSessionPeriod;
            if (period != null) {
                List<DayPeriodGroupBean> list = period.getDayPeriods();
                if (list != null) {
                    dayPeriod = CollectionsKt.getOrNull(list, position);
                    if (dayPeriod != null) {
                        startOffset = dayPeriod.getStartOffset();
                    }
                }
            }
        }
        long start = startOfDay + startOffset + this.dayStartOffset;
        // A start still ahead of the given time belongs to the previous day
        return start > timeInMilles ? start - this.dayInMsec : start;
    }

    public final void setId(long l) {
        this.id = l;
    }

    public final void setCurrentTradeSessionPeriod(TradeSessionPeriodGroupBean tradeSessionPeriodGroupBean) {
        this.currentTradeSessionPeriod = tradeSessionPeriodGroupBean;
    }

    public final void setCurrentHolliday(HolidayGroupBean holidayGroupBean) {
        this.currentHolliday = holidayGroupBean;
    }

    public final void setName(String string) {
        this.name = string;
    }

    public final void setPeriods(List<TradeSessionPeriodGroupBean> list) {
        this.periods = list;
    }

    public final void setBlockedTrading(boolean bl) {
        this.blockedTrading = bl;
    }

    public final void setBeginDayTime(long l) {
        this.beginDayTime = l;
    }

    public final void setStartTradingDaySessionPeriod(TradeSessionPeriodGroupBean tradeSessionPeriodGroupBean) {
        this.startTradingDaySessionPeriod = tradeSessionPeriodGroupBean;
    }

    public final void setNextHoliday(HolidayGroupBean holidayGroupBean) {
        this.nextHoliday = holidayGroupBean;
    }

    public final void setTimeZoneID(String string) {
        if (string != null) {
            this.timeZoneID = string;
            this.currentTimeZone = TimeZone.getTimeZone(string);
        }
    }

    public final void setHolidays(List<HolidayGroupBean> list) {
        this.holidays = list;
    }

    public final void setDst(boolean bl) {
        this.dst = bl;
    }

    public final void setTradeSessionCurrentPeriodId(int n) {
        this.tradeSessionCurrentPeriodId = n;
    }

    public final void setDayStartOffset(long l) {
        this.dayStartOffset = l;
    }

    public final void setStartMainSessionPeriod(TradeSessionPeriodGroupBean tradeSessionPeriodGroupBean) {
        this.startMainSessionPeriod = tradeSessionPeriodGroupBean;
    }

    public final void setIntraday(boolean bl) {
        this.intraday = bl;
    }

    public final HolidayGroupBean getHolidayByDate$ProfinanceApi_release(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        String timeZoneID = this.timeZoneID;
        calendar.setTimeZone(TimeZone.getTimeZone(timeZoneID == null ? "UTC" : timeZoneID));
        List<HolidayGroupBean> holidays = this.holidays;
        if (holidays != null) {
            for (HolidayGroupBean holiday : holidays) {
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                if (DateUtils.Companion.compareDates(holiday.getYear(), holiday.getMonth(), holiday.getDay(), year, month, day) == 0) {
                    return holiday;
                }
            }
        }
        return null;
    }

    public final void setEndMainSessionWithoutClearingPeriod(TradeSessionPeriodGroupBean tradeSessionPeriodGroupBean) {
        this.endMainSessionWithoutClearingPeriod = tradeSessionPeriodGroupBean;
    }

    public final int getSessionPeriodPosition$ProfinanceApi_release(long date) {
        Holiday.DayType dayType = Holiday.DayType.WORKING;
        HolidayGroupBean holiday = this.getHolidayByDate$ProfinanceApi_release(date);
        if (holiday != null) {
            Holiday.DayType holidayDayType = holiday.getDayType();
            if (holidayDayType != null) {
                dayType = holidayDayType;
            }
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        String timeZoneID = this.timeZoneID;
        calendar.setTimeZone(TimeZone.getTimeZone(timeZoneID == null ? "UTC" : timeZoneID));
        // Positions 0-6 are the days of the week from Sunday; shorted days use position 7
        int position = 7;
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (dayType != Holiday.DayType.SHORTED) {
            if (dayType == Holiday.DayType.NOT_WORKING) {
                return -1;
            }
            position = dayOfWeek;
        }
        return position;
    }

    public final long getId() {
        return this.id;
    }

    public final long getBeginDayTime() {
        return this.beginDayTime;
    }

    public final long getDatePlusStartMainSessionOffset(long date) {
        TradeSessionPeriodGroupBean period = this.startMainSessionPeriod;
        if (period != null) {
            int position = getSessionPeriodPosition$ProfinanceApi_release(date);
            if (position == -1) {
                return date;
            }
            DayPeriodGroupBean dayPeriod = CollectionsKt.getOrNull(period.getDayPeriods(), position);
            if (dayPeriod != null) {
                date += dayPeriod.getStartOffset();
            }
        }
        return date;
    }

    public final long getDatePlusEndMainNotClearingSessionOffset(long date) {
        TradeSessionPeriodGroupBean period = this.endMainSessionWithoutClearingPeriod;
        if (period != null) {
            int position = getSessionPeriodPosition$ProfinanceApi_release(date);
            if (position == -1) {
                return date;
            }
            DayPeriodGroupBean dayPeriod = CollectionsKt.getOrNull(period.getDayPeriods(), position);
            if (dayPeriod != null) {
                date += dayPeriod.getEndOffset();
            }
        }
        return date;
    }

    public final boolean isBlockedTrading() {
        return this.blockedTrading;
    }

    public final boolean isTradingBlocked() {
        return this.blockedTrading;
    }

    public final int getTradeSessionCurrentPeriodId() {
        return this.tradeSessionCurrentPeriodId;
    }

    public final boolean isIntraday() {
        return this.intraday;
    }

    public final String getTimeZoneID() {
        return this.timeZoneID;
    }

    public final TimeZone getCurrentTimeZone() {
        return this.currentTimeZone;
    }

    public final TradeSessionPeriodGroupBean getCurrentTradeSessionPeriod() {
        return this.currentTradeSessionPeriod;
    }

    public final HolidayGroupBean getCurrentHolliday() {
        return this.currentHolliday;
    }

    public final HolidayGroupBean getNextHoliday() {
        return this.nextHoliday;
    }

    public final List<TradeSessionPeriodGroupBean> getPeriods() {
        return this.periods;
    }

    public final List<HolidayGroupBean> getHolidays() {
        return this.holidays;
    }

    public final long getDayStartOffset() {
        return this.dayStartOffset;
    }

    public final long getBeginDayTimeGMTOffset() {
        return this.beginDayTimeGMTOffset;
    }

    public final void initBeginDayTimeGMTOffset() {
        // Milliseconds of beginDayTime past the start of its UTC day
        long timeOfDay = this.beginDayTime - this.beginDayTime / this.dayInMsec * this.dayInMsec;
        TimeZone timeZone = this.currentTimeZone;
        this.beginDayTimeGMTOffset = timeZone != null
                ? (timeZone.getRawOffset() + timeOfDay > 0L ? this.dayInMsec - timeOfDay : timeOfDay - this.dayInMsec)
                : 0L;
    }
}
