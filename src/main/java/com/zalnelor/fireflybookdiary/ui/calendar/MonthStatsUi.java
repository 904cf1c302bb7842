package com.zalnelor.fireflybookdiary.ui.calendar;


/**
 * An immutable month summary. equals, hashCode and toString all cover the same six fields, so a
 * new field has to be added to all three.
 */
public final class MonthStatsUi {
    public final int daysRead;
    public final int booksRead;
    public final int totalPages;
    public final double totalHours;
    public final int currentStreak;
    public final int bestStreak;

    public MonthStatsUi(int n, int n2, int n3, double d, int n4, int n5) {
        this.daysRead = n;
        this.booksRead = n2;
        this.totalPages = n3;
        this.totalHours = d;
        this.currentStreak = n4;
        this.bestStreak = n5;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof MonthStatsUi)) {
            return false;
        }
        object = (MonthStatsUi)object;
        if (this.daysRead != ((MonthStatsUi)object).daysRead) {
            return false;
        }
        if (this.booksRead != ((MonthStatsUi)object).booksRead) {
            return false;
        }
        if (this.totalPages != ((MonthStatsUi)object).totalPages) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which == does
        // not.
        if (Double.compare(this.totalHours, ((MonthStatsUi)object).totalHours) != 0) {
            return false;
        }
        if (this.currentStreak != ((MonthStatsUi)object).currentStreak) {
            return false;
        }
        if (this.bestStreak == ((MonthStatsUi)object).bestStreak) return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields enter in the same order that equals checks them, starting with daysRead times 31.
        // bestStreak is added last, without another multiply.
        int n = Integer.hashCode(this.daysRead) * 31;
        int n2 = (Integer.hashCode(this.booksRead) + n) * 31;
        double d = this.totalHours;
        int n3 = (Double.hashCode(d) + (Integer.hashCode(this.totalPages) + n2) * 31) * 31;
        n = this.currentStreak;
        int n4 = (Integer.hashCode(n) + n3) * 31;
        return Integer.hashCode(this.bestStreak) + n4;
    }

    @Override
    public final String toString() {
        int n = this.daysRead;
        int n2 = this.booksRead;
        StringBuilder stringBuilder = new StringBuilder("MonthStatsUi(daysRead=").append(n).append(", booksRead=").append(n2).append(", totalPages=");
        n = this.totalPages;
        double d = this.totalHours;
        n2 = this.currentStreak;
        int n3 = this.bestStreak;
        stringBuilder.append(n);
        stringBuilder.append(", totalHours=");
        stringBuilder.append(d);
        stringBuilder.append(", currentStreak=");
        stringBuilder.append(n2);
        stringBuilder.append(", bestStreak=");
        stringBuilder.append(n3);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
