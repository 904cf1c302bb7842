package app.navigation2;

import graphics.IconResource;
import animation.Helpers;

/**
 * Immutable bottom-bar entry. route and standardIcon must be non-null, because equals and hashCode
 * call methods on them and would throw NullPointerException.
 */
public final class BottomItem {

    public final String route;
    public final int labelRes;
    public final int shortLabelRes;
    public final int iconRes;

    public final IconResource standardIcon;

    public BottomItem(
            final String route,
            int labelRes,
            int shortLabelRes,
            int iconRes,
            final IconResource standardIcon) {
        this.route = route;
        this.labelRes = labelRes;
        this.shortLabelRes = shortLabelRes;
        this.iconRes = iconRes;
        this.standardIcon = standardIcon;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof BottomItem)) {
            return false;
        }
        BottomItem that = (BottomItem) o;
        return this.route.equals(that.route)
                && this.labelRes == that.labelRes
                && this.shortLabelRes == that.shortLabelRes
                && this.iconRes == that.iconRes
                && this.standardIcon.equals(that.standardIcon);
    }

    /**
     * Every field compared in equals feeds this hash, so equal items hash alike. Keep the two
     * methods in step when adding a field.
     */
    @Override
    public final int hashCode() {
        int n2 = labelRes;
        return standardIcon.hashCode()
                + Helpers.combineIntHash(iconRes,
                Helpers.combineIntHash(shortLabelRes,
                        Helpers.combineIntHash(n2, route.hashCode() * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        int n0 = labelRes;
        StringBuilder builder = androidx.camera.camera2.internal.i_2.r(n0, "BottomItem(route=", this.route,
                ", labelRes=", ", shortLabelRes=");
        androidx.work.impl.m_2.r(builder, shortLabelRes, ", iconRes=", iconRes, ", standardIcon=");
        return builder.append(this.standardIcon).append(")").toString();
    }
}
