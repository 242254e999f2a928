/*
 * Formats y-scale numbers with a precision that DoubleUtils.getPrecision picks from the value
 * itself, bounded by 2 and 4, and leaves normalization to the interface default.
 */
package com.lorrerel.view.main.chart.optionChart;

import com.lorrerel.profinanceapi.utils.PriceFormatter.DoubleUtils;
import com.lorrerel.utils.extensions.DimensionUtils;
import com.lorrerel.view.main.chart.proChart.renderers.yScaleFormatters.IYScaleFormatter;

public final class OptionPrecisionFormatter implements IYScaleFormatter {
    @Override
    public String formatNumber(double value) {
        return DimensionUtils.formatDouble(value, DoubleUtils.getPrecision(value, 2, 4));
    }

    @Override
    public double normalize(double value) {
        // Delegates explicitly because the interface default lives in the generated DefaultImpls
        // holder, which Java callers must invoke directly.
        return IYScaleFormatter.DefaultImpls.normalize(this, value);
    }
}
