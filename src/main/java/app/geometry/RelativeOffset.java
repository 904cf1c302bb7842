/*
 * Position with a fixed horizontal value of 0.5 and a variable vertical value. Only offsetY
 * differs between instances, so equality and hashing effectively depend on offsetY alone. toString
 * still prints x=0.5.
 */
package app.geometry;

import icons.EmptyStateIcons;

public final class RelativeOffset extends EmptyStateIcons {
    public final double offsetY;

    public RelativeOffset(double y) {
        this.offsetY = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RelativeOffset) || Double.compare(0.5d, 0.5d) != 0 || Double.compare(this.offsetY, ((RelativeOffset) other).offsetY) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.offsetY) + ((Double.hashCode(0.5d) + 0) * 31);
    }

    @Override
    public final String toString() {
        return "Relative(x=0.5, y=" + this.offsetY + ")";
    }
}
