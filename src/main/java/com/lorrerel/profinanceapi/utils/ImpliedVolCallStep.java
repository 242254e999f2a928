/*
 * Prices a European call with Black-Scholes at the shared volatility guess. Whenever that price
 * exceeds the target, it backs off the last step, shrinks the step tenfold and retries
 * recursively. getImpliedVolatility reads and advances the same Ref cells between calls.
 */
package com.lorrerel.profinanceapi.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Prices the call for the current volatility guess and narrows the step once the target price is overshot
final class ImpliedVolCallStep extends Lambda implements Function0 {

    final double s;
    final double k;
    final double rf;
    final Ref.DoubleRef iv;
    final double timetoexp;
    final Ref.DoubleRef callPrice;
    final double price;
    final Ref.DoubleRef step;

    ImpliedVolCallStep(double s, double k, double rf, Ref.DoubleRef iv, double timetoexp, Ref.DoubleRef callPrice, double price, Ref.DoubleRef step) {
        super(0);
        this.s = s;
        this.k = k;
        this.rf = rf;
        this.iv = iv;
        this.timetoexp = timetoexp;
        this.callPrice = callPrice;
        this.price = price;
        this.step = step;
    }

    public final void stepCall() {
        double d1 = (Math.log(s / k) + (rf + iv.element * iv.element / 2) * timetoexp) / (iv.element * Math.sqrt(timetoexp));
        double d2 = d1 - iv.element * Math.sqrt(timetoexp);
        callPrice.element = s * OptionPricingUtil.instance.getCumulativeNormal(d1) - k * Math.exp(-1 * rf * timetoexp) * OptionPricingUtil.instance.getCumulativeNormal(d2);

        // Example: after a 0.1 step, iv 0.30001 overshoots, so iv becomes 0.20001 + 0.01 = 0.21001
        // and step becomes 0.01. Recursion stops once the price is back at or below target, the
        // step falls to about 0.00001, or iv is tiny.
        if (callPrice.element > price && step.element > 0.00001 && iv.element > 0.0001) {
            iv.element -= step.element;
            step.element *= 0.1;
            iv.element += step.element;
            stepCall();
        }
    }

    @Override
    public Object invoke() {
        stepCall();
        return Unit.INSTANCE;
    }
}
