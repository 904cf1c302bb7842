/*
 * Immutable pair of current and best streak day counts with field-by-field equality, a matching
 * hash and a readable toString.
 */
package app.stats.ui;

public final class ReadingStreak {

    public final int currentDays;
    public final int bestDays;

    public ReadingStreak(int currentDays, int bestDays) {
        this.currentDays = currentDays;
        this.bestDays = bestDays;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ReadingStreak)) return false;
        ReadingStreak other = (ReadingStreak) object;
        if (this.currentDays != other.currentDays) return false;
        return this.bestDays == other.bestDays;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times hash(currentDays) plus hash(bestDays); a streak of (3, 5) gives 93 + 5
        // = 98.
        return Integer.hashCode(this.bestDays) + (Integer.hashCode(this.currentDays) * 31);
    }

    @Override
    public final String toString() {
        return "ReadingStreak(currentDays=" + this.currentDays + ", bestDays=" + this.bestDays + ")";
    }
}
