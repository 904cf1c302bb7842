/*
 * Value object pairing a label resource id, an icon and a long primary value, with equality and
 * hashing over all three.
 */
package app.cards;

public final class CelebrationAccent {
    public final int labelRes;
    public final p3.e_2 icon;
    public final long primary;

    public CelebrationAccent(int labelRes, p3.e_2 icon, long primary) {
        this.labelRes = labelRes;
        this.icon = icon;
        this.primary = primary;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            // icon must be non-null, since equals and hashCode call its methods directly; primary
            // is compared through i3.q_2.d, not ==.
            return object instanceof CelebrationAccent && this.labelRes == ((CelebrationAccent)object).labelRes && this.icon.equals(((CelebrationAccent)object).icon) && i3.q_2.d(this.primary, ((CelebrationAccent)object).primary);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: labelRes 2, icon hash 5 and primary hash 7 give (2 * 31 + 5) * 31 + 7 = 2084.
        return Long.hashCode(this.primary) + (this.icon.hashCode() + Integer.hashCode(this.labelRes) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "CelebrationAccent(labelRes=" + this.labelRes + ", icon=" + this.icon + ", primary=" + i3.q_2.j(this.primary) + ")";
    }
}
