/*
 * Immutable badge rule: a string id, a BadgeCategory scope, title and description resource ids, a
 * BadgeIcon and an int threshold. Two definitions are equal only when all six fields match, and
 * hashCode folds the same six fields, so the two methods stay consistent.
 */
package app.stats.ui;

public final class BadgeDefinition {
    public final String id;
    public final BadgeCategory scope;
    public final int titleRes;
    public final int descriptionRes;
    public final BadgeIcon icon;
    public final int threshold;

    public BadgeDefinition(String id, BadgeCategory scope, int titleRes, int descriptionRes, BadgeIcon icon, int threshold) {
        this.id = id;
        this.scope = scope;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.icon = icon;
        this.threshold = threshold;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BadgeDefinition) {
                BadgeDefinition other = (BadgeDefinition) o;
                // The id is compared with equals, so a non-null id is required. scope and icon are
                // compared by identity, which holds for enum constants, and the ints are compared
                // by value.
                if (id.equals(other.id) && scope == other.scope && titleRes == other.titleRes
                        && descriptionRes == other.descriptionRes && icon == other.icon && threshold == other.threshold) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the standard 31-multiplier fold over all six fields in declaration order. id, scope
        // and icon are dereferenced here, so none of them may be null.
        int i = id.hashCode() * 31;
        int i1 = (scope.hashCode() + i) * 31;
        int d1 = j0.f0_2.d(titleRes, i1, 31);
        int d2 = j0.f0_2.d(descriptionRes, d1, 31);
        int i2 = (icon.hashCode() + d2) * 31;
        return Integer.hashCode(threshold) + i2;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BadgeDefinition(id=");
        builder.append(id);
        builder.append(", scope=");
        builder.append(scope);
        builder.append(", titleRes=");
        // Appends titleRes, the descriptionRes label and descriptionRes, then the icon label in
        // one helper call, before the chain below finishes the text.
        androidx.work.impl.m_2.r(builder, titleRes, ", descriptionRes=", descriptionRes, ", icon=");
        return builder.append(icon).append(", threshold=").append(threshold).append(")").toString();
    }
}
