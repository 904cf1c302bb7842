/*
 * Immutable value that holds five long values for a badge: icon, background start and end, accent
 * and bar. equals, hashCode and toString all visit the five fields in the same order, so any new
 * field has to be added to all three.
 */
package app.stats.ui;

public final class BadgeColorSet {
    public final long icon;
    public final long bgStart;
    public final long bgEnd;
    public final long accent;
    public final long bar;

    public BadgeColorSet(long icon, long bgStart, long bgEnd, long accent, long bar) {
        this.icon = icon;
        this.bgStart = bgStart;
        this.bgEnd = bgEnd;
        this.accent = accent;
        this.bar = bar;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BadgeColorSet)) {
            return false;
        }
        BadgeColorSet other = (BadgeColorSet) o;
        // Each long is compared through i3.q_2.d rather than with ==, and the first mismatch
        // returns false.
        if (!i3.q_2.d(icon, other.icon)) {
            return false;
        }
        if (!i3.q_2.d(bgStart, other.bgStart)) {
            return false;
        }
        if (!i3.q_2.d(bgEnd, other.bgEnd)) {
            return false;
        }
        if (!i3.q_2.d(accent, other.accent)) {
            return false;
        }
        if (!i3.q_2.d(bar, other.bar)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int j = i3.q_2.j;
        // Starts from icon's hash times 31 and folds in bgStart, bgEnd and accent through f0_2.e
        // with multiplier 31. bar's hash is added last without a further multiply.
        int h = j0.f0_2.e(j0.f0_2.e(j0.f0_2.e(Long.hashCode(icon) * 31, 31, bgStart), 31, bgEnd), 31, accent);
        return Long.hashCode(bar) + h;
    }

    @Override
    public final String toString() {
        String s = i3.q_2.j(icon);
        String s1 = i3.q_2.j(bgStart);
        String s2 = i3.q_2.j(bgEnd);
        String s3 = i3.q_2.j(accent);
        String s4 = i3.q_2.j(bar);
        // Builds text of the form BadgeColorSet(icon=…, bgStart=…, bgEnd=…, accent=…, bar=…) in
        // three chained helper calls, with each value formatted by i3.q_2.j.
        StringBuilder builder = androidx.camera.camera2.internal.i_2.t("BadgeColorSet(icon=", s, ", bgStart=", s1,
                ", bgEnd=");
        androidx.camera.camera2.internal.i_2.w(builder, s2, ", accent=", s3, ", bar=");
        return androidx.camera.camera2.internal.i_2.m(builder, s4, ")");
    }
}
