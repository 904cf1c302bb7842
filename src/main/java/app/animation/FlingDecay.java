/*
 * Exponential fling decay with a rate of -4.2 per second. It gives velocity, position, stop time
 * and resting position for a start value and velocity.
 */
package app.animation;

public final class FlingDecay implements DecayProvider {
    /**
     * Evaluates to 0.1, because 0.1 is above the 1e-7 floor.
     */
    public final float threshold = Math.max(1.0E-7f, Math.abs(0.1f));
    public final float decayRate = Math.max(0.0001f, 1.0f) * (-4.2f);

    @Override // app.animation.DecayProvider
    public final float getThreshold() {
        return this.threshold;
    }

    @Override // app.animation.DecayProvider
    public final float getVelocityFromNanos(float f, long j) {
        // Time is truncated to whole milliseconds. For example, velocity 100 after 1e9 ns gives
        // 100 × e^-4.2 ≈ 1.5.
        return f * ((float) Math.exp(((j / 1000000) / 1000.0f) * this.decayRate));
    }

    @Override // app.animation.DecayProvider
    public final float getValueFromNanos(float f, float f2, long j) {
        long j2 = j / 1000000;
        float f3 = this.decayRate;
        // Computes start + (v / rate)(e^(rate × t) − 1). For start 0, v 42 and t = 1 s: −10 ×
        // 0.015 + 10 ≈ 9.85.
        return ((f2 / f3) * ((float) Math.exp((f3 * j2) / 1000.0f))) + (f - (f2 / f3));
    }

    @Override // app.animation.DecayProvider
    public final long getDurationNanos(float f) {
        // Time until speed falls to the threshold. For v = 10: ln(0.01) × 1000 / −4.2 ≈ 1096 ms,
        // which gives 1,096,000,000 ns.
        return ((long) ((((float) Math.log(this.threshold / Math.abs(f))) * 1000.0f) / this.decayRate)) * 1000000L;
    }

    @Override // app.animation.DecayProvider
    public final float getTargetValue(float f, float f2) {
        float f3;
        // At or below 0.1 in magnitude, the fling does not move.
        if (Math.abs(f2) <= this.threshold) {
            f3 = f;
        } else {
            // The exponent reduces to threshold / |v|. For start 0 and v 42 the result is 10 − 10
            // × 0.1 / 42 ≈ 9.976.
            double d = Math.log(Math.abs(this.threshold / f2));
            float f4 = this.decayRate;
            f3 = ((f2 / f4) * ((float) Math.exp((f4 * ((d / f4) * 1000)) / 1000.0f))) + (f - (f2 / f4));
        }
        return f3;
    }
}
