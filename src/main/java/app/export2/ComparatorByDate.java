/*
 * Sorts records in one of three ways, picked by the kind given at construction: 0 by ReadingLog
 * date, 1 by BookStat pages, and any other value by BookStat seconds.
 */
package app.export2;

import androidx.work.impl.r_2;

import com.zalnelor.fireflybookdiary.data.ReadingLog;

import java.util.Comparator;

public final class ComparatorByDate implements Comparator {
    public final int kind;

    public ComparatorByDate(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Both objects must fit the kind, since an object of another type throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                ReadingLog LogWithBookTitle = (ReadingLog) a;
                return r_2.m(LogWithBookTitle.getDate(), ((ReadingLog) b).getDate());
            case 1:
                BookStat DailyPagesUsageEntry = (BookStat) a;
                // Here b's value goes to r_2.m first, the opposite argument order from case 0; the
                // default case does the same.
                return r_2.m(((BookStat) b).pages, DailyPagesUsageEntry.pages);
            default:
                BookStat DailyReadingTimeUsageEntry = (BookStat) a;
                return r_2.m(((BookStat) b).seconds, DailyReadingTimeUsageEntry.seconds);
        }
    }
}
