/*
 * Holds a day-of-month number paired with a date string as an immutable value whose equality, hash
 * and text form cover both fields.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

public final class CalendarExportDayInfo {
    public final int dayOfMonth;
    public final String fullDate;

    public CalendarExportDayInfo(int dayOfMonth, String fullDate) {
        this.dayOfMonth = dayOfMonth;
        this.fullDate = fullDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CalendarExportDayInfo) {
                CalendarExportDayInfo calendarExportDayInfo = (CalendarExportDayInfo) obj;
                // fullDate is dereferenced here and in hashCode, so it must be non-null for equals
                // and hashCode to work.
                if (this.dayOfMonth == calendarExportDayInfo.dayOfMonth && this.fullDate.equals(calendarExportDayInfo.fullDate)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: dayOfMonth 5 with a fullDate whose hash is 100 gives 5 * 31 + 100 = 255.
        return (Integer.hashCode(this.dayOfMonth) * 31) + this.fullDate.hashCode();
    }

    @Override
    public final String toString() {
        return "CalendarExportDayInfo(dayOfMonth=" + this.dayOfMonth + ", fullDate=" + this.fullDate + ')';
    }
}
