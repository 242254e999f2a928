/*
 * Put counterpart of the call step. It computes the Black-Scholes put price from N(-d2) and N(-d1)
 * at the shared volatility guess and, when that exceeds the target, retreats one step, shrinks the
 * step tenfold and recurses. It shares the iv and step cells that getImpliedVolatility also gives
 * the call step.
 */
package com.lorrerel.profinanceapi.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Prices the put for the current volatility guess and narrows the step once the target price is overshot
final class ImpliedVolPutStep extends Lambda implements Function0 {

    final double s;
    final double k;
    final double rf;
    final Ref.DoubleRef iv;
    final double timetoexp;
    final Ref.DoubleRef putPrice;
    final double price;
    final Ref.DoubleRef step;

    ImpliedVolPutStep(double s, double k, double rf, Ref.DoubleRef iv, double timetoexp, Ref.DoubleRef putPrice, double price, Ref.DoubleRef step) {
        super(0);
        this.s = s;
        this.k = k;
        this.rf = rf;
        this.iv = iv;
        this.timetoexp = timetoexp;
        this.putPrice = putPrice;
        this.price = price;
        this.step = step;
    }

    public final void stepPut() {
        double d1 = (Math.log(s / k) + (rf + iv.element * iv.element / 2) * timetoexp) / (iv.element * Math.sqrt(timetoexp));
        double d2 = d1 - iv.element * Math.sqrt(timetoexp);
        putPrice.element = k * Math.exp(-1 * rf * timetoexp) * OptionPricingUtil.instance.getCumulativeNormal(-d2) - s * OptionPricingUtil.instance.getCumulativeNormal(-d1);

        // Nothing increases the step, so from 0.1 it only passes through 0.01, 0.001 and 0.0001 on
        // its way toward the 0.00001 floor.
        if (putPrice.element > price && step.element > 0.00001 && iv.element > 0.0001) {
            iv.element -= step.element;
            step.element *= 0.1;
            iv.element += step.element;
            stepPut();
        }
    }

    @Override
    public Object invoke() {
        stepPut();
        return Unit.INSTANCE;
    }
}
