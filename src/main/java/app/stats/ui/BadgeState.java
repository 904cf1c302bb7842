/*
 * Value object pairing a BadgeDefinition with an achieved flag and a float progress, with
 * equality, hashing and text all built from those three fields.
 */
package app.stats.ui;

/**
 * Achievement status and progress of a badge.
 */
public final class BadgeState {
    public final BadgeDefinition definition;
    public final boolean achieved;
    public final float progress;

    public BadgeState(BadgeDefinition definition, boolean achieved, float progress) {
        this.definition = definition;
        this.achieved = achieved;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BadgeState)) {
            return false;
        }
        BadgeState that = (BadgeState) o;
        // Float.compare rather than == makes a NaN progress equal to itself and treats 0.0f and
        // -0.0f as different, which matches Float.hashCode used in hashCode.
        return definition.equals(that.definition)
                && achieved == that.achieved
                && Float.compare(progress, that.progress) == 0;
    }

    @Override
    public int hashCode() {
        int result = j0.f0_2.h(definition.hashCode() * 31, 31, achieved);
        return Float.hashCode(progress) + result;
    }

    @Override
    public String toString() {
        return "BadgeState(def=" + definition + ", achieved=" + achieved + ", progress=" + progress + ")";
    }
}
