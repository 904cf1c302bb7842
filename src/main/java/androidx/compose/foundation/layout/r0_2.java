/*
 * Insets given as four Dp values, converted to pixels with the supplied Density each time they are
 * asked for. Layout direction is ignored, so left stays left in right-to-left layouts.
 */
package androidx.compose.foundation.layout;

import animation.Helpers;
import unit.Density;
import unit.Dp;
import unit.LayoutDirection;

public final class r0_2 implements y2_2 {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public r0_2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /**
     * Returns the bottom value d; b gives the top, c gives the left field a and d gives the right
     * field c.
     */
    @Override
    public final int a(Density density) {
        return density.roundToPx(d);
    }

    @Override
    public final int b(Density density) {
        return density.roundToPx(b);
    }

    @Override
    public final int c(Density density, LayoutDirection layoutDirection) {
        return density.roundToPx(a);
    }

    @Override
    public final int d(Density density, LayoutDirection layoutDirection) {
        return density.roundToPx(c);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof r0_2) {
                r0_2 other = (r0_2) o;
                float left = other.a;
                // Each side is compared with Dp.isEqual, and all four must match for two insets to
                // be equal.
                if (Dp.isEqual(this.a, left) && Dp.isEqual(b, other.b) && Dp.isEqual(c, other.c) && Dp.isEqual(d, other.d)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order a, b, c, d, and each step combines the new value with
        // the running result.
        int result = Float.hashCode(a) * 31;
        int withTop = Helpers.combineFloatHash(this.b, result, 31);
        int withRight = Helpers.combineFloatHash(c, withTop, 31);
        return Float.hashCode(d) + withRight;
    }

    @Override
    public final String toString() {
        return "Insets(left=" + Dp.format(a) + ", top=" + Dp.format(b) + ", right=" + Dp.format(c) + ", bottom="
                + Dp.format(d) + ")";
    }
}
