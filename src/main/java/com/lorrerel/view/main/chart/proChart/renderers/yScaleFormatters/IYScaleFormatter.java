package com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Turns axis values into label text and picks readable label steps.
 */
public interface IYScaleFormatter {
    String formatNumber(double value);

    /** The smallest step of 1, 2, 2.5 or 5 times a power of ten that is not below step. */
    default double correctStep(double step) {
        return DefaultImpls.correctStep(this, step);
    }

    /** The value without floating-point noise, kept to 12 significant digits. */
    default double normalize(double value) {
        return DefaultImpls.normalize(this, value);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static double correctStep(IYScaleFormatter formatter, double step) {
            if (!(step > 0) || Double.isInfinite(step)) {
                return step;
            }
            double power = Math.pow(10, Math.floor(Math.log10(step)));
            for (double factor : new double[]{1, 2, 2.5, 5, 10}) {
                double candidate = formatter.normalize(factor * power);
                if (candidate >= step) {
                    return candidate;
                }
            }
            return 10 * power;
        }

        public static double normalize(IYScaleFormatter formatter, double value) {
            if (Double.isNaN(value) || Double.isInfinite(value)) {
                return value;
            }
            return new BigDecimal(value).round(new MathContext(12)).doubleValue();
        }
    }
}
