/*
 * Immutable snapshot of one month's reading figures: days read, books read, pages, hours as a
 * double, and the current and best streak lengths. Equality, hashing and the text form all cover
 * the same six fields. Two instances built from the same numbers therefore compare equal and hash
 * alike.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;


public final class MonthStatsUi {
    public final int daysRead;
    public final int booksRead;
    public final int totalPages;
    public final double totalHours;
    public final int currentStreak;
    public final int bestStreak;

    public MonthStatsUi(int daysRead, int booksRead, int totalPages, double totalHours, int currentStreak, int bestStreak) {
        this.daysRead = daysRead;
        this.booksRead = booksRead;
        this.totalPages = totalPages;
        this.totalHours = totalHours;
        this.currentStreak = currentStreak;
        this.bestStreak = bestStreak;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MonthStatsUi)) {
            return false;
        }
        MonthStatsUi other = (MonthStatsUi)object;
        if (this.daysRead != other.daysRead) {
            return false;
        }
        if (this.booksRead != other.booksRead) {
            return false;
        }
        if (this.totalPages != other.totalPages) {
            return false;
        }
        // Double.compare is used instead of != so that NaN equals NaN and 0.0 differs from -0.0,
        // which matches Double.hashCode.
        if (Double.compare(this.totalHours, other.totalHours) != 0) {
            return false;
        }
        if (this.currentStreak != other.currentStreak) {
            return false;
        }
        if (this.bestStreak == other.bestStreak) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as a base-31 polynomial; for example, daysRead 1
        // with every other field 0 yields 31^5 = 28629151.
        int hash = Integer.hashCode(this.daysRead) * 31;
        hash = (Integer.hashCode(this.booksRead) + hash) * 31;
        hash = (Double.hashCode(this.totalHours) + (Integer.hashCode(this.totalPages) + hash) * 31) * 31;
        hash = (Integer.hashCode(this.currentStreak) + hash) * 31;
        return Integer.hashCode(this.bestStreak) + hash;
    }

    @Override
    public final String toString() {
        return "MonthStatsUi(daysRead=" + this.daysRead + ", booksRead=" + this.booksRead + ", totalPages=" + this.totalPages + ", totalHours=" + this.totalHours + ", currentStreak=" + this.currentStreak + ", bestStreak=" + this.bestStreak + ")";
    }
}
