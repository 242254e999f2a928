/*
 * Lists the indicators a chart can offer, giving each a fixed integer key and a category, and maps
 * each constant to a newly built indicator object and to string resource IDs for its description
 * and short label. The nested Companion filters all constants by category and returns them in
 * declaration order. Keys and declaration order agree from 0 to 25, but categories are not
 * contiguous: SSO and VWAP are declared last, after TRADING_CENTRAL. Each of the three lookup
 * methods switches over every constant, so a new constant needs a case in all three, or that
 * method throws NoWhenBranchMatchedException when called on it.
 */
package com.lorrerel.view.main.chart.proChart.indicators;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorrerel.colmex.R;
import com.lorrerel.view.main.chart.proChart.indicators.channels.BBFIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.channels.BBIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.channels.ChannelIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.movingAverages.EMAIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.movingAverages.LWMAIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.movingAverages.MMAIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.movingAverages.SMAIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.movingAverages.SMMAIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.AROONIIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.CCIIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.CMOIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.MACDIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.MomentumIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.ROCIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.RSIIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.oscillators.SSOIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.other.TradingCentralIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.trends.ADXIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.trends.ICHIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.trends.SARIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.volatile_.ATRIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.volatile_.SDIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.volume.MFIIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.volume.OBVIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.volume.PVIIndicator;
import com.lorrerel.view.main.chart.proChart.indicators.volume.VWAPIndicator;

import java.util.ArrayList;

/**
 * Each constant carries its key explicitly instead of relying on ordinal(), so reordering the
 * declarations would change ordinal() but not getKey(); at present every key equals the ordinal.
 */
public enum EIndicator {
    BB(0, EIndicatorType.CHANNELS),
    CHANNEL(1, EIndicatorType.CHANNELS),
    BBF(2, EIndicatorType.CHANNELS),
    EMA(3, EIndicatorType.MOVING_AVARAGES),
    MMA(4, EIndicatorType.MOVING_AVARAGES),
    SMMA(5, EIndicatorType.MOVING_AVARAGES),
    LWMA(6, EIndicatorType.MOVING_AVARAGES),
    SMA(7, EIndicatorType.MOVING_AVARAGES),
    ICH(8, EIndicatorType.TREND),
    SAR(9, EIndicatorType.TREND),
    ADX(10, EIndicatorType.TREND),
    MACD(11, EIndicatorType.OSCILATORS),
    CCI(12, EIndicatorType.OSCILATORS),
    CMO(13, EIndicatorType.OSCILATORS),
    AROON(14, EIndicatorType.OSCILATORS),
    RSI(15, EIndicatorType.OSCILATORS),
    ROC(16, EIndicatorType.OSCILATORS),
    MOMENTUM(17, EIndicatorType.OSCILATORS),
    ATR(18, EIndicatorType.VOLATILITY),
    SD(19, EIndicatorType.VOLATILITY),
    MFI(20, EIndicatorType.VOLUME),
    OBV(21, EIndicatorType.VOLUME),
    PVI(22, EIndicatorType.VOLUME),
    /**
     * TRADING_CENTRAL is declared before SSO, so getByType(OTHER) yields [TRADING_CENTRAL, VWAP]
     * in that order.
     */
    TRADING_CENTRAL(23, EIndicatorType.OTHER),
    /**
     * SSO is declared after the other oscillators, so getByType(OSCILATORS) returns MACD, CCI,
     * CMO, AROON, RSI, ROC, MOMENTUM, then SSO last.
     */
    SSO(24, EIndicatorType.OSCILATORS),
    VWAP(25, EIndicatorType.OTHER);
    
    /**
     * Assigned in the static block at the end of the class, which Java runs after all constants
     * are built; the constructor never reads it, so it being null while the constants are created
     * does no harm.
     */
    public static final Companion Companion;
    /**
     * Integer identifier set once from the constructor argument and exposed by getKey; unique
     * across the constants shown.
     */
    private final int key;
    /**
     * Category used only by getByType for grouping, and exposed through getType.
     */
    private final EIndicatorType type;

    /**
     * Holds the one helper that works over all constants; callers reach it through the static
     * Companion field, not by creating their own instance.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored and the static block passes null; this only forwards to
         * the private constructor.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Scans values(), which gives a fresh array in declaration order, and keeps constants
         * whose category matches. Each call returns a new mutable list, so callers may change it
         * freely. Example: getByType(VOLATILITY) gives [ATR, SD]. A null argument matches nothing,
         * because every constant is built with a non-null type, so the result is empty. A category
         * with no constants gives an empty list as well.
         */
        public final ArrayList<EIndicator> getByType(EIndicatorType type) {
            ArrayList<EIndicator> arrayList = new ArrayList<>();
            for (EIndicator next : EIndicator.values()) {
                // Enum values are singletons, so reference comparison is exact here.
                if (next.getType() == type) {
                    arrayList.add(next);
                }
            }
            return arrayList;
        }
    }

    /**
     * Builds a new indicator object on each call, never a shared one, and every branch passes true
     * to the constructor. The case order differs from the declaration order; that does not matter,
     * because a switch on an enum matches by constant.
     */
    public final BaseIndicator getCreateIndicator() {
        switch (this) {
            case BB:
                return new BBIndicator(true);
            case CHANNEL:
                return new ChannelIndicator(true);
            case BBF:
                return new BBFIndicator(true);
            case EMA:
                return new EMAIndicator(true);
            case SMA:
                return new SMAIndicator(true);
            case LWMA:
                return new LWMAIndicator(true);
            case SMMA:
                return new SMMAIndicator(true);
            case MMA:
                return new MMAIndicator(true);
            case ICH:
                return new ICHIndicator(true);
            case SAR:
                return new SARIndicator(true);
            case ADX:
                return new ADXIndicator(true);
            case MACD:
                return new MACDIndicator(true);
            case CCI:
                return new CCIIndicator(true);
            case CMO:
                return new CMOIndicator(true);
            case AROON:
                return new AROONIIndicator(true);
            case RSI:
                return new RSIIndicator(true);
            case SSO:
                return new SSOIndicator(true);
            case ROC:
                return new ROCIndicator(true);
            case MOMENTUM:
                return new MomentumIndicator(true);
            case SD:
                return new SDIndicator(true);
            case ATR:
                return new ATRIndicator(true);
            case MFI:
                return new MFIIndicator(true);
            case OBV:
                return new OBVIndicator(true);
            case PVI:
                return new PVIIndicator(true);
            case TRADING_CENTRAL:
                return new TradingCentralIndicator(true);
            case VWAP:
                return new VWAPIndicator(true);
            // Reached only if a constant has no case above; it throws at call time, not at compile
            // time.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the value given at construction, not ordinal(), so it stays the same if the
     * declarations are reordered.
     */
    public final int getKey() {
        return this.key;
    }

    /**
     * Returns an ID from the indicator_description_ string resources, not a short label;
     * getShortNameResID covers the short label. Every constant maps to its own resource, and the
     * same default-throw rule applies.
     */
    public final int getNameResID() {
        switch (this) {
            case BB:
                return R.string.indicator_description_BB;
            case CHANNEL:
                return R.string.indicator_description_channel;
            case BBF:
                return R.string.indicator_description_BBF;
            case EMA:
                return R.string.indicator_description_EMA;
            case SMA:
                return R.string.indicator_description_SMA;
            case MMA:
                return R.string.indicator_description_MMA;
            case SMMA:
                // SMMA and LWMA are declared in the other order; each case returns its own
                // resource, so the order does not affect the result.
                return R.string.indicator_description_SMMA;
            case LWMA:
                return R.string.indicator_description_LWMA;
            case ICH:
                return R.string.indicator_description_ICH;
            case SAR:
                return R.string.indicator_description_SAR;
            case ADX:
                return R.string.indicator_description_ADX;
            case MACD:
                return R.string.indicator_description_MACD;
            case CCI:
                return R.string.indicator_description_CCI;
            case CMO:
                return R.string.indicator_description_CMO;
            case AROON:
                return R.string.indicator_description_AROON;
            case RSI:
                return R.string.indicator_description_RSI;
            case SSO:
                return R.string.indicator_description_SSO;
            case ROC:
                return R.string.indicator_description_ROC;
            case MOMENTUM:
                return R.string.indicator_description_MOMENTUM;
            case ATR:
                return R.string.indicator_description_ATR;
            case SD:
                return R.string.indicator_description_SD;
            case MFI:
                return R.string.indicator_description_MFI;
            case OBV:
                return R.string.indicator_description_OBV;
            case PVI:
                return R.string.indicator_description_PVI;
            // The only long-name constant whose resource suffix is the full constant name with
            // underscores; getShortNameResID uses the abbreviated TC suffix for the same constant.
            case TRADING_CENTRAL:
                return R.string.indicator_description_TRADING_CENTRAL;
            case VWAP:
                return R.string.indicator_description_VWAP;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns an ID from the indicator_short_name_ resources for compact labels. Apart from
     * TRADING_CENTRAL, which uses TC, each suffix matches the constant name.
     */
    public final int getShortNameResID() {
        switch (this) {
            case BB:
                return R.string.indicator_short_name_BB;
            case CHANNEL:
                return R.string.indicator_short_name_CHANNEL;
            case BBF:
                return R.string.indicator_short_name_BBF;
            case EMA:
                return R.string.indicator_short_name_EMA;
            case SMA:
                return R.string.indicator_short_name_SMA;
            case MMA:
                return R.string.indicator_short_name_MMA;
            case SMMA:
                return R.string.indicator_short_name_SMMA;
            case LWMA:
                return R.string.indicator_short_name_LWMA;
            case ICH:
                return R.string.indicator_short_name_ICH;
            case SAR:
                return R.string.indicator_short_name_SAR;
            case ADX:
                return R.string.indicator_short_name_ADX;
            case MACD:
                return R.string.indicator_short_name_MACD;
            case CCI:
                return R.string.indicator_short_name_CCI;
            case CMO:
                return R.string.indicator_short_name_CMO;
            case AROON:
                return R.string.indicator_short_name_AROON;
            case RSI:
                return R.string.indicator_short_name_RSI;
            case SSO:
                return R.string.indicator_short_name_SSO;
            case ROC:
                return R.string.indicator_short_name_ROC;
            case MOMENTUM:
                return R.string.indicator_short_name_MOMENTUM;
            case ATR:
                return R.string.indicator_short_name_ATR;
            case SD:
                return R.string.indicator_short_name_SD;
            case MFI:
                return R.string.indicator_short_name_MFI;
            case OBV:
                return R.string.indicator_short_name_OBV;
            case PVI:
                return R.string.indicator_short_name_PVI;
            case TRADING_CENTRAL:
                return R.string.indicator_short_name_TC;
            case VWAP:
                return R.string.indicator_short_name_VWAP;
            // Same failure mode as the other switches: a constant with no case throws
            // NoWhenBranchMatchedException here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the category fixed at construction; getByType relies on this value, so changing it
     * moves the constant into another group.
     */
    public final EIndicatorType getType() {
        return this.type;
    }

    /**
     * Called only for the constant declarations above; it stores both values and does nothing
     * else, so no other static state is needed while the constants are built.
     */
    private EIndicator(int key, EIndicatorType type) {
        this.key = key;
        this.type = type;
    }

    static {
        // Runs after all enum constants exist; until then Companion is null, so nothing that runs
        // during constant construction may use it.
        Companion = new Companion(null);
    }
}
