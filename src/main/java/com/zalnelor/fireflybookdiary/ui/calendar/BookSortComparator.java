/*
 * Orders books, reading logs, calendar day entries and map entries for sorting, with the
 * $r8$classId given at construction choosing which rule compare applies. Each case casts both
 * arguments to the type that rule expects, so one instance must only be used on a list of that
 * type.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.ReadingLog;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class BookSortComparator implements Comparator {
    public final int $r8$classId;

    /**
     * Cases 0 to 4 are chosen by id; any other id, negative or above 4, falls to the
     * reading-status rule.
     */
    public BookSortComparator(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int iCompareValues;
        switch (this.$r8$classId) {
            case 0:
                // Titles are lower-cased with the device's default locale first, so two titles
                // differing only in letter case give r_2.m equal inputs.
                return androidx.work.impl.r_2.m(((Book) obj).getTitle().toLowerCase(Locale.getDefault()), ((Book) obj2).getTitle().toLowerCase(Locale.getDefault()));
            case 1:
                // newest first
                return androidx.work.impl.r_2.m(((ReadingLog) obj2).getDate(), ((ReadingLog) obj).getDate());
            case 2:
                // As in cases 1 and 3, obj2 is passed before obj, the reverse of the order cases 0
                // and 4 use.
                return androidx.work.impl.r_2.m(((CalendarDayBookUi) obj2).duration, ((CalendarDayBookUi) obj).duration);
            case 3:
                return androidx.work.impl.r_2.m(((ReadingLog) obj2).getDate(), ((ReadingLog) obj).getDate());
            case 4:
                return androidx.work.impl.r_2.m((String) ((Map.Entry) obj).getKey(), (String) ((Map.Entry) obj2).getKey());
            default:
                // Each book's status becomes an integer through BookFormatUtils.readingStatusCode,
                // and the two codes are boxed before being passed on.
                iCompareValues = androidx.work.impl.r_2.m(Integer.valueOf(BookFormatUtils.readingStatusCode(((Book) obj).getStatus())), Integer.valueOf(BookFormatUtils.readingStatusCode(((Book) obj2).getStatus())));
                break;
        }
        return iCompareValues;
    }
}
