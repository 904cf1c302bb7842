/*
 * An immutable value holding one month's share data: the covers keyed by date, plus counts of days
 * read, books read, pages and total hours. It provides value equality, hashing and a readable
 * toString.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import animation.Helpers;

import java.util.LinkedHashMap;

public final class CalendarShareMonthData {
    public final int booksRead;
    public final int daysRead;
    /**
     * The map is held by reference, and its contents take part in both equality and hashing.
     */
    public final LinkedHashMap dateToCovers;
    public final double totalHours;

    public final int totalPages;

    public CalendarShareMonthData(LinkedHashMap dateToCovers, int daysRead, int booksRead, int totalPages, double totalHours) {
        this.dateToCovers = dateToCovers;
        this.daysRead = daysRead;
        this.booksRead = booksRead;
        this.totalPages = totalPages;
        this.totalHours = totalHours;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CalendarShareMonthData)) {
            return false;
        }

        CalendarShareMonthData calendarShareMonthData = (CalendarShareMonthData) object;

        // Double.compare is used for hours, so two NaN values count as equal while 0.0 and -0.0 do
        // not.
        if (this.dateToCovers.equals(calendarShareMonthData.dateToCovers) && this.daysRead == calendarShareMonthData.daysRead && this.booksRead == calendarShareMonthData.booksRead && this.totalPages == calendarShareMonthData.totalPages && Double.compare(this.totalHours, calendarShareMonthData.totalHours) == 0) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int dateToCoversHash = this.dateToCovers.hashCode();
        // The hash is folded from dateToCovers through daysRead, booksRead and totalPages, each
        // step passing the factor 31, and then Double.hashCode(totalHours) is added.
        return Double.hashCode(this.totalHours) + Helpers.combineIntHash(this.totalPages, Helpers.combineIntHash(this.booksRead, Helpers.combineIntHash(this.daysRead, dateToCoversHash * 31, 31), 31), 31);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CalendarShareMonthData(dateToCovers=");
        builder.append(this.dateToCovers);
        builder.append(", daysRead=");
        builder.append(this.daysRead);
        builder.append(", booksRead=");
        // Appends booksRead, the totalPages label, totalPages and the totalHours label in one
        // helper call.
        androidx.work.impl.m_2.r(builder, this.booksRead, ", totalPages=", this.totalPages, ", totalHours=");
        builder.append(this.totalHours);
        builder.append(")");
        return builder.toString();
    }
}
