/*
 * Value record of a week's start date, total seconds and session count, with equals, hashCode and
 * toString covering all three fields.
 */
package app.stats.ui;

import animation.Helpers;
import java.time.LocalDate;

public final class WeeklyPoint {
    public final LocalDate weekStart;
    public final long totalSeconds;
    public final int sessions;

    /**
     * Arguments arrive as weekStart, sessions, totalSeconds, so the int and long are swapped
     * relative to the field order.
     */
    public WeeklyPoint(LocalDate weekStart, int sessions, long totalSeconds) {
        this.weekStart = weekStart;
        this.totalSeconds = totalSeconds;
        this.sessions = sessions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WeeklyPoint)) {
            return false;
        } else {
            WeeklyPoint other = (WeeklyPoint)o;
            // A null weekStart makes both equals and hashCode throw NullPointerException.
            return this.weekStart.equals(other.weekStart) && this.totalSeconds == other.totalSeconds && this.sessions == other.sessions;
        }
    }

    @Override
    public int hashCode() {
        int combined = Helpers.combineLongHash(this.weekStart.hashCode() * 31, 31, this.totalSeconds);
        return Integer.hashCode(this.sessions) + combined;
    }

    @Override
    public String toString() {
        return "WeeklyPoint(weekStart=" + this.weekStart + ", totalSeconds=" + this.totalSeconds + ", sessions=" + this.sessions + ")";
    }
}
