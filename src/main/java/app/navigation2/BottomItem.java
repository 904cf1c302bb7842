/*
 * Holds one item's route string, three resource ids and an ImageVector, with value-based equality,
 * hashing and text form built from all five fields.
 */
package app.navigation2;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class BottomItem {

    public final String route;
    public final int labelRes;
    public final int shortLabelRes;
    public final int iconRes;

    public final ImageVector standardIcon;

    public BottomItem(
            final String route,
            int labelRes,
            int shortLabelRes,
            int iconRes,
            final ImageVector standardIcon) {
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
        // All five fields must match. Route and standardIcon are compared with equals, so a null
        // route or icon in this item throws NullPointerException.
        return this.route.equals(that.route)
                && this.labelRes == that.labelRes
                && this.shortLabelRes == that.shortLabelRes
                && this.iconRes == that.iconRes
                && this.standardIcon.equals(that.standardIcon);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in with multiplier 31, route first and icon last. Route hash 1,
        // labelRes 2, shortLabelRes 3, iconRes 4 and icon hash 5 give ((1*31+2)*31+3)*31+4 =
        // 31810, then 31810*31+5 = 986115; larger values wrap on int overflow.
        return standardIcon.hashCode()
                + (iconRes + (shortLabelRes + (labelRes + route.hashCode() * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BottomItem(route=").append(this.route)
                .append(", labelRes=").append(labelRes).append(", shortLabelRes=");
        builder.append(shortLabelRes).append(", iconRes=").append(iconRes).append(", standardIcon=");
        return builder.append(this.standardIcon).append(")").toString();
    }
}
