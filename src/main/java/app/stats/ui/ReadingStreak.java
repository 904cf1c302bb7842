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
        return Integer.hashCode(this.bestDays) + (Integer.hashCode(this.currentDays) * 31);
    }

    @Override
    public final String toString() {
        int n = this.currentDays;
        int n2 = this.bestDays;
        StringBuilder stringBuilder = new StringBuilder("ReadingStreak(currentDays=");
        stringBuilder.append(n);
        stringBuilder.append(", bestDays=");
        stringBuilder.append(n2);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
