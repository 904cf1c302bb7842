/*
 * Immutable result of a fling prediction: the start velocity, the distance travelled and the
 * duration in milliseconds, as computed by FlingCalculator.
 */
package animation;

public final class FlingInfo {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FlingInfo)) return false;
        FlingInfo flingInfo = (FlingInfo) other;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equality consistent with Float.hashCode.
        if (Float.compare(initialVelocity, flingInfo.initialVelocity) != 0) return false;
        if (Float.compare(distance, flingInfo.distance) != 0) return false;
        return duration == flingInfo.duration;
    }

    public final int hashCode() {
        // Expands to (hash(velocity)·31 + hash(distance))·31 + hash(duration), the usual
        // 31-multiplier chain.
        return Long.hashCode(duration) + Helpers.combineFloatHash(distance, Float.hashCode(initialVelocity) * 31, 31);
    }

    public final String toString() {
        return "FlingInfo(initialVelocity=" + initialVelocity + ", distance=" + distance + ", duration=" + duration + ')';
    }
}
