/*
 * Value type for a position given as absolute x and y floats, one of the EmptyStateIcons subtypes.
 * Equality and hashing use both coordinates, and toString prints Absolute(x=…, y=…).
 */
package app.geometry;

import com.zalnelor.fireflybookdiary.data.StringBuilders;

import icons.EmptyStateIcons;

public final class AbsoluteOffset extends EmptyStateIcons {
    public final float offsetX;
    public final float offsetY;

    public AbsoluteOffset(float x, float y) {
        this.offsetX = x;
        this.offsetY = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbsoluteOffset)) {
            return false;
        }
        AbsoluteOffset absoluteOffset = (AbsoluteOffset) other;
        // Float.compare treats NaN as equal to itself and keeps 0.0 and -0.0 distinct, which
        // agrees with Float.hashCode.
        return Float.compare(this.offsetX, absoluteOffset.offsetX) == 0 && Float.compare(this.offsetY, absoluteOffset.offsetY) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.offsetY) + (Float.hashCode(this.offsetX) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Absolute(x=");
        sb.append(this.offsetX);
        sb.append(", y=");
        return StringBuilders.appendAndClose(sb, this.offsetY, ')');
    }
}
