package com.lorrerel.view.customViews.riskLevel;

import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * Moves the drawn risk level of a RiskLevel from where it is drawn now to its new value.
 */
final class RiskAnimation extends Animation {
    private static final long DURATION_MILLIS = 600L;

    private final RiskLevel riskLevel;
    private float from;
    private float to;

    RiskAnimation(RiskLevel riskLevel) {
        this.riskLevel = riskLevel;
        setDuration(DURATION_MILLIS);
        setInterpolator(new DecelerateInterpolator());
    }

    /** Takes the drawn value as the start and the view's current value as the end. */
    void prepare() {
        this.from = riskLevel.getRiskLevelPercentNowDraw();
        this.to = riskLevel.getRiskLevelPercent();
        reset();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        riskLevel.setRiskLevelPercentNowDraw(from + (to - from) * interpolatedTime);
        riskLevel.invalidate();
    }
}
