/*
 * Immutable pixel insets holding four ints, with equality and hashing by value over all four
 * sides.
 */
package androidx.compose.foundation.layout;

import com.zalnelor.fireflybookdiary.data.StringUtils;

public final class r1 {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public r1(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof r1)) {
            return false;
        }
        r1 other = (r1) o;
        int left = other.a;
        return this.a == left && b == other.b && c == other.c && d == other.d;
    }

    @Override
    public final int hashCode() {
        // A standard polynomial hash with base 31: for (1, 2, 3, 4) it gives ((31 + 2) * 31 + 3) *
        // 31 + 4 = 31810.
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }

    @Override
    public final String toString() {
        return StringUtils.appendAndClose(new StringBuilder("InsetsValues(left=").append(a)
                .append(", top=").append(b).append(", right=").append(c).append(", bottom="), d, ')');
    }
}
