/*
 * Immutable value holder for one shelf entry: a route key string, a title resource id, an icon
 * resource id and an item count. Equality, hashing and the text form all use the same four fields,
 * so shelves with equal fields behave as equal keys in hashed collections.
 */
package app.firefly.ui;

public final class FireflyShelf {

    public final String routeKey;

    public final int titleRes;

    public final int iconRes;

    public final int count;

    public FireflyShelf(int titleRes, int iconRes, int count, String routeKey) {
        this.routeKey = routeKey;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FireflyShelf)) {
            return false;
        }
        FireflyShelf that = (FireflyShelf) other;
        // A difference in any one field makes the shelves unequal. routeKey is compared by content
        // and the three ints by value.
        if (!this.routeKey.equals(that.routeKey) || this.titleRes != that.titleRes || this.iconRes != that.iconRes || this.count != that.count) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order routeKey, titleRes, iconRes, count with multiplier 31. For
        // example, a routeKey hash of 1 with 2, 3 and 4 gives ((1*31+2)*31+3)*31+4 = 31810.
        return Integer.hashCode(this.count) + (Integer.hashCode(this.iconRes) + (Integer.hashCode(this.titleRes) + this.routeKey.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FireflyShelf(routeKey=");
        builder.append(this.routeKey);
        builder.append(", titleRes=");
        builder.append(this.titleRes);
        builder.append(", iconRes=");
        builder.append(this.iconRes);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(")");
        return builder.toString();
    }
}
