/*
 * Predicts fling distance and duration from an initial velocity with a logarithmic deceleration
 * model, scaled by friction and by the density value taken from the callback.
 */
package animation;

import unit.CompletionCallback;

public final class FlingCalculator {
    public final float friction;
    public final CompletionCallback density;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, CompletionCallback density) {
        this.friction = friction;
        this.density = density;
        float density2 = density.getDensity();
        float decelerationRate = FlingConstants.DECELERATION_RATE;
        // Computed once at construction, so a later change in the reported density is not picked
        // up.
        this.physicalCoefficient = density2 * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo computeFlingInfo(float initialVelocity) {
        double decelation = computeSplineDeceleration(initialVelocity);
        double decelerationRate = FlingConstants.DECELERATION_RATE;
        double decelMinusOne = decelerationRate - 1.0d;
        double flingScale = this.friction * this.physicalCoefficient;
        // With l = ln(0.35|v| / scale), distance = scale·e^(1.736 l) and duration = 1000·e^(0.736
        // l) ms; when 0.35|v| equals scale, l is 0, which gives distance = scale and 1000 ms.
        float distance = (float) (Math.exp((decelerationRate / decelMinusOne) * decelation) * flingScale);
        return new FlingInfo(initialVelocity, distance, (long) (Math.exp(decelation / decelMinusOne) * 1000.0d));
    }

    public final double computeSplineDeceleration(float velocity) {
        float[] splinePositions = SplineEasing.splinePositions;
        float flingScale = this.friction * this.physicalCoefficient;
        // The sign of velocity is dropped, so distance is never negative; velocity 0 gives log(0)
        // = -Infinity, which drives both distance and duration to 0.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / flingScale);
    }
}
