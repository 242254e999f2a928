package com.lorrerel.view.customViews.sectorDiagram;

import kotlin.jvm.functions.Function0;

/**
 * One ring segment of a SectorDiagram: its colour, its share of the ring in percent and, once laid
 * out, the angles it spans.
 */
public final class Sector {
    private int color;
    private double percent;
    private float startAngle;
    private float sweepAngle;
    private boolean selected;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setPercent(Function0<Double> percent) {
        this.percent = percent.invoke();
    }

    public double getPercent() {
        return percent;
    }

    void setAngles(float startAngle, float sweepAngle) {
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
