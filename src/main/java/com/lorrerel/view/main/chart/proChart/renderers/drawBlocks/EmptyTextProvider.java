/*
 * Supplies an empty string every time it is called; TextBlock holds the shared INSTANCE by
 * default, so a block with no text set still draws.
 */
package com.lorrerel.view.main.chart.proChart.renderers.drawBlocks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Default text provider: an empty string.
 */
final class EmptyTextProvider extends Lambda<String> implements Function0<String> {
    public static final EmptyTextProvider INSTANCE = new EmptyTextProvider();

    EmptyTextProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        return "";
    }
}
