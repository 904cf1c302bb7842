/*
 * Insets with only a top value, already in pixels: every other side is 0, and the Density is never
 * used.
 */
package androidx.compose.foundation.layout;

import strings.StringBuilders;
import unit.Density;
import unit.LayoutDirection;

public final class s0_2 implements y2_2 {
    public final int a;

    public s0_2(int top) {
        this.a = top;
    }

    @Override
    public final int a(Density density) {
        return 0;
    }

    @Override
    public final int b(Density density) {
        // The top value is returned as stored, with no density conversion.
        return a;
    }

    @Override
    public final int c(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final int d(Density density, LayoutDirection layoutDirection) {
        return 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof s0_2) {
            s0_2 other = (s0_2) o;
            if (a == other.a) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 961 is 31 * 31, which equals the r1-style polynomial hash (((0 * 31 + a) * 31 + 0) * 31
        // + 0) with the other three sides at 0.
        return a * 961;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Insets(left=0, top=");
        return StringBuilders.finishWith(a, ", right=0, bottom=0)", builder);
    }
}
