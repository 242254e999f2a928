/*
 * Holds the label text size in pixels and the ring and inner-oval colours, all fixed at
 * construction. SectorDiagram builds one and hands it to both of its renderers.
 */
package com.lorrerel.view.customViews.sectorDiagram;

/**
 * Colours and label size of a SectorDiagram.
 */
public final class SectorDiagramSettings {
    private final int textSize;
    private final int ringColor;
    private final int innerOvalColor;

    public SectorDiagramSettings(int textSize, int ringColor, int innerOvalColor) {
        this.textSize = textSize;
        this.ringColor = ringColor;
        this.innerOvalColor = innerOvalColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getRingColor() {
        return ringColor;
    }

    public int getInnerOvalColor() {
        return innerOvalColor;
    }
}
