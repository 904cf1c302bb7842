/*
 * Mutable holder for one animation's progress, spec, value, velocities and durations, with a
 * toString that prints every field.
 */
package app.animation;

public final class AnimationState {
    public boolean isComplete;
    public AnimationVector1D initialVelocity;
    public long durationNanos;
    public long animationSpecDuration;
    public float value;
    /**
     * start is final and begins at 0, while initialVelocity and animationSpec stay null until
     * assigned.
     */
    public final AnimationVector1D start = new AnimationVector1D(0.0f);
    public VectorSpec animationSpec;
    public long progressNanos;

    public final String toString() {
        return "progress nanos: " + this.progressNanos + ", animationSpec: " + this.animationSpec + ", isComplete: " + this.isComplete + ", value: " + this.value + ", start: " + this.start + ", initialVelocity: " + this.initialVelocity + ", durationNanos: " + this.durationNanos + ", animationSpecDuration: " + this.animationSpecDuration;
    }
}
