/*
 * Immutable value holding reading totals and rates over a fixed 14-day window: the page count, the
 * seconds spent, and pages per day, minutes per day and pages per hour. The window is not a field;
 * it appears only as the constant 14 in hashCode and toString.
 */
package app.firefly.ui;

public final class PaceStats {
    public final double minutesPerDay;
    public final double pagesPerDay;
    public final double pagesPerHour;
    public final long totalDurationSeconds;
    public final long totalPages;

    /**
     * Arguments come in the order totalPages, totalDurationSeconds, pagesPerDay, minutesPerDay,
     * pagesPerHour, unlike the field declaration order.
     */
    public PaceStats(long j, long j2, double d, double d2, double d3) {
        this.totalPages = j;
        this.totalDurationSeconds = j2;
        this.pagesPerDay = d;
        this.minutesPerDay = d2;
        this.pagesPerHour = d3;
    }

    /**
     * Doubles are compared with Double.compare, so two NaN rates count as equal while 0.0 and -0.0
     * do not.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaceStats)) {
            return false;
        }
        PaceStats paceStats = (PaceStats) obj;
        return this.totalPages == paceStats.totalPages && this.totalDurationSeconds == paceStats.totalDurationSeconds && Double.compare(this.pagesPerDay, paceStats.pagesPerDay) == 0 && Double.compare(this.minutesPerDay, paceStats.minutesPerDay) == 0 && Double.compare(this.pagesPerHour, paceStats.pagesPerHour) == 0;
    }

    /**
     * Starts from the hash of 14 and folds in each field with factor 31 through j0.f0_2 helpers,
     * in constructor argument order.
     */
    public final int hashCode() {
        int iHashCode = Integer.hashCode(14);
        int i = j0.f0_2.c(j0.f0_2.c(j0.f0_2.e(j0.f0_2.e(iHashCode * 31, 31, this.totalPages), 31, this.totalDurationSeconds), this.pagesPerDay, 31), this.minutesPerDay, 31) + Double.hashCode(this.pagesPerHour);
        return i;
    }

    public final String toString() {
        return "PaceStats(windowDays=14, totalPages=" + this.totalPages + ", totalDurationSeconds=" + this.totalDurationSeconds + ", pagesPerDay=" + this.pagesPerDay + ", minutesPerDay=" + this.minutesPerDay + ", pagesPerHour=" + this.pagesPerHour + ")";
    }
}
