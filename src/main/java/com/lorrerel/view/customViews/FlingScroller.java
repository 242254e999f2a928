/*
 * Runs a decelerating fling on two axes. fling() takes a start point, a velocity in pixels per
 * second and the bounds, then works out a duration and a travel distance from a friction model and
 * stores a clamped end point. The caller then polls computeScrollOffset() on each frame. It turns
 * elapsed animation time into a point on the precomputed position spline and updates the current
 * position and speed until the end point or the duration is reached, then marks the scroller
 * finished. With flywheel on, a new fling in the same direction as a running one adds the old
 * speed to the new one.
 */
package com.lorrerel.view.customViews;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * Exponent shared by computeDuration and computeSplineDistance: log(0.78)/log(0.9) is about
     * 2.358, so DECELERATION_RATE - 1 is about 1.358.
     */
    private static final float DECELERATION_RATE = ((float) (Math.log(0.78) / Math.log(0.9)));
    private static final int FLING_MODE = 1;
    private static final float INFLEXION = 0.35f;
    private static final int SCROLL_MODE = 0;
    /**
     * Both tables hold 101 samples at t = 0, 0.01 … 1.0, so computeScrollOffset can always read
     * index and index + 1 for any index below 100.
     */
    private static final float[] SPLINE_POSITION = new float[101];
    private static final float[] SPLINE_TIME = new float[101];
    private boolean finished = true;
    private int finalX;
    private int finalY;
    private float flingDeceleration;
    private int flingDistance;
    private boolean flywheel;
    private int startY;
    private int currX;
    private int duration;
    private float durationReciprocal;
    private int currY;
    private float deltaX;
    private float deltaY;
    private int maxX;
    private int maxY;
    private int minX;
    private int minY;
    private int startX;
    private long startTime;
    private final float physicalCoeff;
    private float scrollFriction = ViewConfiguration.getScrollFriction();
    private float splineDeceleration;
    private float velocity;
    private float currVelocity;
    private int mode;
    private final Interpolator interpolator;

    // Precomputes the spline tables by bisection for each of the 100 samples
    static {
        float xMin = 0.0f;
        float yMin = 0.0f;
        // xMin and yMin sit outside the loop and are never reset, so each sample's search starts
        // from the previous sample's lower bound. This works because alpha only grows and both
        // cubics rise with their parameter.
        for (int i = 0; i < 100; i++) {
            float alpha = ((float) i) / 100.0f;
            float xMax = 1.0f;
            float x;
            float oneMinusX;
            float coefX;
            float xCubed;
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                oneMinusX = 1.0f - x;
                coefX = x * 3.0f * oneMinusX;
                xCubed = x * x * x;
                float tx = (oneMinusX * 0.35000002f + x * 0.175f) * coefX + xCubed;
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            // Once x puts the first cubic within 1e-05 of alpha, the second cubic at the same x
            // gives the position reached at time fraction alpha.
            SPLINE_POSITION[i] = coefX * (oneMinusX * 0.5f + x) + xCubed;
            float yMax = 1.0f;
            float y;
            float oneMinusY;
            float coefY;
            float yCubed;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                oneMinusY = 1.0f - y;
                coefY = y * 3.0f * oneMinusY;
                yCubed = y * y * y;
                float dy = (oneMinusY * 0.5f + y) * coefY + yCubed;
                if (Math.abs(dy - alpha) < 1e-05) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                } else {
                    yMin = y;
                }
            }
            // The mirror case: y solves position = alpha, and the first cubic at y gives the time
            // fraction at which that position is reached.
            SPLINE_TIME[i] = coefY * (oneMinusY * 0.35000002f + y * 0.175f) + yCubed;
        }
        // The loop stops at i = 99, so these entries would otherwise stay 0. Pinning them to 1.0
        // makes the curve end at the full distance, which computeScrollOffset reads as dSup when
        // index is 99.
        SPLINE_TIME[100] = 1.0f;
        SPLINE_POSITION[100] = 1.0f;
    }

    public FlingScroller(Context context) {
        this(context, null);
    }

    public FlingScroller(Context context, Interpolator interpolator) {
        // Flywheel defaults to on when the app targets SDK 11 or later.
        this(context, interpolator, context.getApplicationInfo().targetSdkVersion >= 11);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        // ViscousInterpolator is the fallback easing. It is used only on the SCROLL_MODE path of
        // computeScrollOffset.
        this.interpolator = interpolator == null ? new ViscousInterpolator() : interpolator;
        // Screen density times 160 scales the forces with the display. For example, density 2.0
        // gives 320, doubling the value at density 1.0.
        this.physicalCoeff = context.getResources().getDisplayMetrics().density * 160.0f;
        this.flingDeceleration = calcPhysicalForce(ViewConfiguration.getScrollFriction());
        this.flywheel = flywheel;
        // Only splineDeceleration, with its fixed 0.84 friction, feeds the duration and distance
        // formulas below.
        this.splineDeceleration = calcPhysicalForce(0.84f);
    }

    private float calcPhysicalForce(float friction) {
        return this.physicalCoeff * 386.0878f * friction;
    }

    /**
     * Returns L = ln(|v| × 0.35 / (friction × deceleration)). The absolute value makes direction
     * irrelevant. A velocity of 0 gives negative infinity, which drives both the duration and the
     * distance to 0.
     */
    private double splineLogTerm(float velocity) {
        return Math.log(Math.abs(velocity) * INFLEXION / (this.scrollFriction * this.splineDeceleration));
    }

    /**
     * Duration in milliseconds is exp(L / 1.358) × 1000. The divisor is positive, so a faster
     * fling lasts longer.
     */
    private int computeDuration(float velocity) {
        return (int) (Math.exp(splineLogTerm(velocity) / (((double) DECELERATION_RATE) - 1.0d)) * 1000.0d);
    }

    /**
     * Distance is friction × deceleration × exp(L × DECELERATION_RATE / (DECELERATION_RATE − 1)),
     * an exponent factor of about 1.736. Distance therefore grows faster with speed than duration
     * does.
     */
    private double computeSplineDistance(float velocity) {
        double splineTerm = splineLogTerm(velocity);
        return ((double) (this.scrollFriction * this.splineDeceleration)) * Math.exp((((double) DECELERATION_RATE) / (((double) DECELERATION_RATE) - 1.0d)) * splineTerm);
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        int x = velocityX;
        int y = velocityY;
        // Only while an earlier fling is still running. It splits that fling's current speed along
        // its start-to-end direction and adds the result when both axes have the same sign as the
        // new velocity, so repeated flings one way speed up.
        if (this.flywheel && !this.finished) {
            float oldVel = getCurrVelocity();
            float distanceX = (float) (this.finalX - this.startX);
            float distanceY = (float) (this.finalY - this.startY);
            float hypot = (float) Math.hypot((double) distanceX, (double) distanceY);
            float oldVelocityX = (distanceX / hypot) * oldVel;
            float oldVelocityY = (distanceY / hypot) * oldVel;
            if (Math.signum((float) x) == Math.signum(oldVelocityX) && Math.signum((float) y) == Math.signum(oldVelocityY)) {
                x = (int) (((float) x) + oldVelocityX);
                y = (int) (((float) y) + oldVelocityY);
            }
        }
        this.mode = FLING_MODE;
        this.finished = false;
        // Speed is the magnitude of the combined vector, so it is never negative. Math.signum at
        // flingDistance is therefore 1, or 0 for a zero velocity.
        float velocity = (float) Math.hypot((double) x, (double) y);
        this.velocity = velocity;
        this.duration = computeDuration(velocity);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // These are the direction cosines. A zero velocity falls back to 1 to avoid dividing by
        // zero, which does no harm because totalDistance is then 0.
        float coeffX = velocity == 0.0f ? 1.0f : ((float) x) / velocity;
        float coeffY = velocity == 0.0f ? 1.0f : ((float) y) / velocity;
        double totalDistance = computeSplineDistance(velocity);
        this.flingDistance = (int) (((double) Math.signum(velocity)) * totalDistance);
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // Example: startX 100, velocity (3000, 4000) gives coeffX 0.6, so a total distance of 1000
        // makes targetX 700 before clamping. The min is applied last, so minX wins if the bounds
        // cross.
        int targetX = startX + ((int) Math.round(((double) coeffX) * totalDistance));
        this.finalX = targetX;
        this.finalX = Math.min(targetX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        int targetY = startY + ((int) Math.round(totalDistance * ((double) coeffY)));
        this.finalY = targetY;
        this.finalY = Math.min(targetY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);
    }

    /**
     * Setting true stops computeScrollOffset at once. currX keeps its last frame value rather than
     * jumping to finalX.
     */
    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final int getCurrX() {
        return this.currX;
    }

    /**
     * In fling mode this is the speed stored by the latest computeScrollOffset frame. fling's
     * flywheel step reads it as the old speed.
     */
    public float getCurrVelocity() {
        return this.mode == FLING_MODE ? this.currVelocity : this.velocity;
    }

    public final int getStartX() {
        return this.startX;
    }

    /**
     * Returns true on every active frame, including the one that finishes. It returns false only
     * on calls after that.
     */
    public boolean computeScrollOffset() {
        if (this.finished) {
            return false;
        }
        int timePassed = (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime);
        if (timePassed < this.duration) {
            if (this.mode == SCROLL_MODE) {
                float interpolation = this.interpolator.getInterpolation(((float) timePassed) * this.durationReciprocal);
                this.currX = this.startX + Math.round(this.deltaX * interpolation);
                this.currY = this.startY + Math.round(interpolation * this.deltaY);
                return true;
            }
            if (this.mode != FLING_MODE) {
                return true;
            }
            float distanceCoef = 1.0f;
            float velocityCoef = 0.0f;
            // Example: duration 1000 and timePassed 253 give t 0.253 and index 25. distanceCoef is
            // then P[25] + 0.3 × (P[26] − P[25]), and velocityCoef is that gap divided by 0.01.
            float t = ((float) timePassed) / this.duration;
            int index = (int) (t * 100.0f);
            // Here timePassed is below duration, so the index is under 100. The position
            // interpolates linearly between neighbouring spline samples.
            if (index < 100) {
                float tInf = ((float) index) / 100.0f;
                float tSup = ((float) (index + 1)) / 100.0f;
                float dInf = SPLINE_POSITION[index];
                float dSup = SPLINE_POSITION[index + 1];
                velocityCoef = (dSup - dInf) / (tSup - tInf);
                distanceCoef = dInf + (t - tInf) * velocityCoef;
            }
            // Speed in pixels per second, decreasing along the spline.
            this.currVelocity = velocityCoef * this.flingDistance / this.duration * 1000.0f;
            // Scales the stored start-to-end offset by the spline fraction, then clamps to the
            // bounds again.
            this.currX = this.startX + Math.round((this.finalX - this.startX) * distanceCoef);
            this.currX = Math.min(this.currX, this.maxX);
            this.currX = Math.max(this.currX, this.minX);
            this.currY = this.startY + Math.round(distanceCoef * (this.finalY - this.startY));
            this.currY = Math.min(this.currY, this.maxY);
            this.currY = Math.max(this.currY, this.minY);
            // Keeps running while either axis is short of its end. Once both equal the final
            // point, it falls through and finishes before the duration ends.
            if (this.currX != this.finalX || this.currY != this.finalY) {
                return true;
            }
        } else {
            // Past the duration, the position snaps to the end point, whatever the mode.
            this.currX = this.finalX;
            this.currY = this.finalY;
        }
        this.finished = true;
        return true;
    }

    /**
     * Default easing: viscousFluid is linear minus an exponential below one eighth of the input,
     * then an exponential approach. SCALE normalizes it so that an input of 1 maps to 1.
     */
    static class ViscousInterpolator implements Interpolator {
        private static final float SCALE = 1.0f / viscousFluid(1.0f);
        private static final float OFFSET = 1.0f - SCALE * viscousFluid(1.0f);

        private static float viscousFluid(float x) {
            float scaled = x * 8.0f;
            if (scaled < 1.0f) {
                return scaled - (1.0f - ((float) Math.exp((double) (-scaled))));
            }
            return ((1.0f - ((float) Math.exp((double) (1.0f - scaled)))) * 0.63212055f) + 0.36787945f;
        }

        @Override
        public float getInterpolation(float input) {
            float interpolated = SCALE * viscousFluid(input);
            return interpolated > 0.0f ? interpolated + OFFSET : interpolated;
        }
    }
}
