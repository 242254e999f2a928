/*
 * Black-Scholes helpers on a single shared instance. Each Greek and the theoretical price take
 * time to expiry as remaining days over 365 and build d1 and d2 from spot, strike, rate and
 * volatility, with getCumulativeNormal supplying N. getImpliedVolatility drives ImpliedVolCallStep
 * or ImpliedVolPutStep through shared Ref cells, raising volatility in steps until the model price
 * crosses the target. The potential gain and loss helpers are separate scaling formulas that
 * return positive infinity for cases they don't handle.
 */
package com.lorrerel.profinanceapi.utils;

import kotlin.jvm.internal.Ref;

import com.lorrerel.profinanceapi.models.enums.OptionType;

public final class OptionPricingUtil {
    /**
     * The step classes reach getCumulativeNormal through this instance.
     */
    public static final OptionPricingUtil instance = new OptionPricingUtil();

    private OptionPricingUtil() {
    }

    // Polynomial approximation of the standard normal cumulative distribution
    public final double getCumulativeNormal(double x) {

        double a1 = 0.0000053830;
        double a2 = 0.0000488906;
        double a3 = 0.0000380036;
        double a4 = 0.0032776263;
        double a5 = 0.0211410061;
        double a6 = 0.0498673470;

        // Working on |x| and mirroring at the end keeps N(-x) = 1 - N(x).
        double absX = Math.abs(x);

        // Example: x = 0 gives res = 1, the four squarings raise it to the 16th power (still 1),
        // and 1/(2·1) = 0.5. A larger |x| grows the polynomial and shrinks the tail toward 0.
        double res = 1.0 + absX * (a6 + absX * (a5 + absX * (a4 + absX * (a3 + absX * (a2 + absX * a1)))));
        res *= res;
        res *= res;
        res *= res;
        res *= res;
        res = 1.0 / (2 * res);

        return (x >= 0) ? 1 - res : res;
    }


    public final double getGamma(double iv, int expPeriod, int elapsedPeriod, double spot, double strike, double rate) {
        // The int subtraction runs before the division by 365.0, so 30 remaining days give 30/365
        // ≈ 0.0822 years.
        double timetoexp = (expPeriod - elapsedPeriod) / 365.0;
        double d1 = (Math.log(spot / strike) + (rate + iv * iv / 2.0) * timetoexp) / (iv * Math.sqrt(timetoexp));
        return Math.exp(-1.0 * d1 * d1 / 2.0) / Math.sqrt(2.0 * Math.PI) / (spot * iv * Math.sqrt(timetoexp));
    }

    public final double getDelta(double iv, int expPeriod, int elapsedPeriod, double spot, double strike, double rate, boolean isCall) {
        double timetoexp = (expPeriod - elapsedPeriod) / 365.0;
        double d1 = (Math.log(spot / strike) + (rate + iv * iv / 2.0) * timetoexp) / (iv * Math.sqrt(timetoexp));
        // Put delta is the call delta minus one, so it lies between -1 and 0.
        if (isCall)
            return (getCumulativeNormal(d1));
        return (getCumulativeNormal(d1) - 1);
    }


    public final double getImpliedVolatility(int expPeriod, int elapsedPeriod, double spot, double strike, double rate, double price, boolean isCall) {

        double timetoexp = (expPeriod - elapsedPeriod) / 365.0;
        final Ref.DoubleRef callPrice = new Ref.DoubleRef();
        callPrice.element = 0.0;
        final Ref.DoubleRef putPrice = new Ref.DoubleRef();
        putPrice.element = 0.0;
        final Ref.DoubleRef vol = new Ref.DoubleRef();
        // The search starts just above zero because a volatility of exactly zero would divide d1
        // by zero.
        vol.element = 0.00001;
        //implied vol to fit 'price' of option given
        if (Double.isNaN(price) || Double.isNaN(spot) || Double.isNaN(strike) || timetoexp <= 0) {
            return kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();
        }
        final Ref.DoubleRef iv_step = new Ref.DoubleRef();
        iv_step.element = 0.1;

        // A price at or above spot for calls, or the discounted strike for puts, is rejected before searching.
        if (isCall ? spot <= price : strike * Math.exp(-1.0 * rate * timetoexp) <= price)
            return kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getNaN();

        ImpliedVolCallStep implVolCall = new ImpliedVolCallStep(spot, strike, rate, vol, timetoexp, callPrice, price, iv_step);
        ImpliedVolPutStep implVolPut = new ImpliedVolPutStep(spot, strike, rate, vol, timetoexp, putPrice, price, iv_step);

        if (isCall) {
            // Each pass prices at the current vol, and the step object narrows internally on
            // overshoot. The loop ends only when an overshoot survives narrowing; otherwise vol
            // advances by the possibly reduced step. Example: a target between the prices at
            // 0.20001 and 0.30001 shrinks the step to 0.01 and resumes from 0.21001.
            while (callPrice.element <= price) {
                implVolCall.stepCall();
                if (callPrice.element > price)
                    break;
                vol.element += iv_step.element;
                // A volatility above 10000 is treated as unreachable and reported as positive
                // infinity.
                if (vol.element > 10000) {
                    vol.element = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getPOSITIVE_INFINITY();
                    break;
                }
            }
            return vol.element;
        } else {
            while (putPrice.element <= price) {
                implVolPut.stepPut();
                if (putPrice.element > price)
                    break;
                vol.element += iv_step.element;
                if (vol.element > 10000) {
                    vol.element = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getPOSITIVE_INFINITY();
                    break;
                }
            }
            return vol.element;
        }
    }

    /**
     * Function to calculate potential gain
     *
     * @param optionType - only OptionType.OPTION_CALL_VANILLA / OptionType.OPTION_PUT_VANILLA are handled
     * @param factorSize - operation type, 0 or 1
     * @return PotentialGain
     */
    public final double calculatePotentialGain(OptionType optionType, int factorSize, double currentRate, double strikePrice, double size, double usdRate, double lotSize) {
        // Any combination not matched below keeps this positive infinity, for example a call with
        // factorSize 0.
        double potentialGain = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getPOSITIVE_INFINITY();

        if (optionType != null) {
            switch (optionType) {
                case OPTION_CALL_VANILLA:
                    switch (factorSize) {
                        case 1:
                            // Example: currentRate 2, size -3, usdRate 4 and lotSize 100 give
                            // 2·3/4·100 = 150, since Math.abs drops the sign of size.
                            potentialGain = ((currentRate * Math.abs(size)) / usdRate) * lotSize;
                            break;
                    }
                    break;
                case OPTION_PUT_VANILLA:
                    switch (factorSize) {
                        case 0:
                            // Example: strike 10, currentRate 2, size 3, usdRate 4 and lotSize 100
                            // give 8·3/4·100 = 600. A currentRate above the strike makes the
                            // result negative.
                            potentialGain = ((strikePrice - currentRate) * Math.abs(size)) / usdRate * lotSize;
                            break;
                        case 1:
                            potentialGain = ((currentRate * Math.abs(size)) / usdRate) * lotSize;
                            break;
                    }
                    break;
            }
        }
        return potentialGain;
    }

    /**
     * Function to calculate potential loss
     *
     * @param optionType - only OptionType.OPTION_CALL_VANILLA / OptionType.OPTION_PUT_VANILLA are handled
     * @param factorSize - operation type, 0 or 1
     * @return PotentialLoss
     */
    public final double calculatePotentialLoss(OptionType optionType, int factorSize, double currentRate, double strikePrice, double size, double usdRate, double lotSize) {
        // As in calculatePotentialGain, unmatched cases keep positive infinity, for example a call
        // with factorSize 1.
        double potentialLoss = kotlin.jvm.internal.DoubleCompanionObject.INSTANCE.getPOSITIVE_INFINITY();

        if (optionType != null) {
            switch (optionType) {
                case OPTION_CALL_VANILLA:
                    switch (factorSize) {
                        case 0:
                            potentialLoss = ((currentRate * Math.abs(size)) / usdRate) * lotSize;
                            break;
                    }
                    break;
                case OPTION_PUT_VANILLA:
                    switch (factorSize) {
                        case 0:
                            potentialLoss = ((currentRate * Math.abs(size)) / usdRate) * lotSize;
                            break;
                        case 1:
                            // The strike difference is taken the other way round from the put gain
                            // with factorSize 0.
                            potentialLoss = ((currentRate - strikePrice) * Math.abs(size)) / usdRate * lotSize;
                            break;
                    }
                    break;
            }
        }
        return potentialLoss;
    }

    public final double getVega(double iv, int expPeriod, int elapsedPeriod, double spot, double strike, double rate) {
        double timetoexp = (expPeriod - elapsedPeriod) / 365.0;
        double d1 = (Math.log(spot / strike) + (rate + iv * iv / 2.0) * timetoexp) / (iv * Math.sqrt(timetoexp));
        // Dividing by 100 gives vega per one percentage point of volatility.
        return ((spot * Math.sqrt(timetoexp) * (Math.exp(-1.0 * d1 * d1 / 2.0) / Math.sqrt(2.0 * Math.PI))) / 100.0);
    }

    public final double getTheta(double iv, int expPeriod, int elapsedPeriod, double spot, double strike, double rate, boolean isCall) {
        double timetoexp = (expPeriod - elapsedPeriod) / 365.0;
        double d1 = (Math.log(spot / strike) + (rate + iv * iv / 2.0) * timetoexp) / (iv * Math.sqrt(timetoexp));
        double d2 = d1 - iv * Math.sqrt(timetoexp);
        // Dividing by 365 turns the annual theta into a per-day change.
        if (isCall)
            return (-1.0 * (spot * (Math.exp(-1.0 * d1 * d1 / 2.0) / Math.sqrt(2.0 * Math.PI))) * iv / (2.0 * Math.sqrt(timetoexp)) - rate * strike * Math.exp(-1.0 * rate * timetoexp) * getCumulativeNormal(d2)) / 365.0;
        return (-1.0 * (spot * (Math.exp(-1.0 * d1 * d1 / 2.0) / Math.sqrt(2.0 * Math.PI))) * iv / (Math.sqrt(timetoexp) * 2.0) + rate * strike * Math.exp(-1 * rate * timetoexp) * getCumulativeNormal(-d2)) / 365.0;

    }

    public final double getRho(double iv, int expPeriod, int elapsedPeriod, double spot, double strike, double rate, boolean isCall) {
        double timetoexp = (expPeriod - elapsedPeriod) / 365.0;
        // The trailing subtraction of iv·√t means d1 here already holds the model's d2 term.
        double d1 = (Math.log(spot / strike) + (rate + iv * iv / 2.0) * timetoexp) / (iv * Math.sqrt(timetoexp)) - iv * Math.sqrt(timetoexp);
        // Negating strike and d1 turns the call rho K·t·e^(-rt)·N(d2) into the put form
        // -K·t·e^(-rt)·N(-d2), and the final /100 scales it per percentage point of rate.
        if (!isCall) {
            strike *= -1;
            d1 *= -1;
        }
        return (strike * timetoexp * Math.exp(-1.0 * rate * timetoexp) * getCumulativeNormal(d1)) / 100.0;
    }

    public final double getTheoreticalPrice(boolean isCall, double initPrice, double Sn, double K, int periodEnd, double vol, double rf) {
        // initPrice is subtracted from periodEnd as a day count, the same way elapsedPeriod is
        // used in the other methods.
        double timetoexp = (periodEnd - initPrice) / 365.0;
        double d1 = ((Math.log(Sn / K) + (rf + vol * vol / 2.0) * timetoexp) / (vol * Math.sqrt(timetoexp)));
        double d2 = d1 - (vol * Math.sqrt(timetoexp));

        if (isCall)
            return Sn * getCumulativeNormal(d1) - Math.exp(-1 * rf * timetoexp) * K * getCumulativeNormal(d2);
        return Math.exp(-1 * rf * timetoexp) * K * getCumulativeNormal(-d2) - Sn * getCumulativeNormal(-d1);
    }
}
