package com.lorrerel.view.main.chart.proChart.series;

/**
 * The block of empty bars placed before the first real bar; it starts at bar 0 and its time is
 * set once the padding length is known.
 */
public final class PaddingDataBlock extends DataBlock {
    public PaddingDataBlock() {
        super(0, 0L);
    }
}
