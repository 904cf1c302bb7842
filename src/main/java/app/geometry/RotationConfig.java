/*
 * Field-less rotation settings whose values are the constants shown in toString. Every instance
 * equals every other, and all instances share one hash computed from those same constants.
 */
package app.geometry;

import animation.Helpers;

public final class RotationConfig {
    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof RotationConfig && Float.compare(1.0f, 1.0f) == 0 && Float.compare(0.5f, 0.5f) == 0 && Float.compare(8.0f, 8.0f) == 0 && Float.compare(1.5f, 1.5f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(1.5f) + Helpers.combineFloatHash(8.0f, Helpers.combineFloatHash(0.5f, Helpers.combineFloatHash(1.0f, 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Rotation(enabled=true, speed=1.0, variance=0.5, multiplier2D=8.0, multiplier3D=1.5)";
    }
}
