/*
 * Holds the figures shown for one day, a date label with page, minute and session counts;
 * instances are equal only when all four values match, and hashCode uses the same four so equal
 * objects hash alike.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;


public final class StrongestDayUi {
    public final String dateLabel;
    public final int pages;
    public final int minutes;
    public final int sessions;

    /**
     * Parameter order differs from field order: the date label comes last.
     */
    public StrongestDayUi(int pages, int minutes, int sessions, String dateLabel) {
        this.dateLabel = dateLabel;
        this.pages = pages;
        this.minutes = minutes;
        this.sessions = sessions;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StrongestDayUi) {
                StrongestDayUi other = (StrongestDayUi) obj;
                // A null dateLabel makes this comparison throw NullPointerException.
                return this.dateLabel.equals(other.dateLabel) && this.pages == other.pages && this.minutes == other.minutes && this.sessions == other.sessions;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields with factor 31: ((label hash × 31 + pages) × 31 + minutes) × 31 +
        // sessions.
        return Integer.hashCode(this.sessions) + (Integer.hashCode(this.minutes) + (Integer.hashCode(this.pages) + this.dateLabel.hashCode() * 31) * 31) * 31;
    }

    public final String toString() {
        return "StrongestDayUi(dateLabel=" + this.dateLabel + ", pages=" + this.pages + ", minutes=" + this.minutes + ", sessions=" + this.sessions + ")";
    }
}
