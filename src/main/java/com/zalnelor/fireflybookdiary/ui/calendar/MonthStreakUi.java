/*
 * An immutable pair of the current and best streak values for a month, with value equality,
 * hashing and toString.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class MonthStreakUi {
    public final int best;
    public final int current;

    public MonthStreakUi(int current, int best) {
        this.current = current;
        this.best = best;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonthStreakUi)) {
            return false;
        }
        MonthStreakUi monthStreakUi = (MonthStreakUi) obj;
        return this.current == monthStreakUi.current && this.best == monthStreakUi.best;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so current 3 and best 5 give 5 + 3 * 31 = 98.
        return Integer.hashCode(this.best) + (Integer.hashCode(this.current) * 31);
    }

    public String toString() {
        return "MonthStreakUi(current=" + this.current + ", best=" + this.best + ")";
    }
}
