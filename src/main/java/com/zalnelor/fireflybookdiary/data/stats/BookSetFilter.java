/*
 * Wraps one of five membership tests on a captured id set as a Function1 returning a Boolean, with
 * kind choosing the test. Kinds 0 to 3 pass the set and the cast argument to static helpers. Any
 * other kind checks a BookNote's book id directly.
 */
package com.zalnelor.fireflybookdiary.data.stats;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.BookNote;

import java.util.Set;

import app.functions.Function1;

public final class BookSetFilter implements Function1 {
    public final int kind;

    public final Set ids;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SafeStatisticsCalculator.isBookInScope(this.ids, (Book) obj));
            case 1:
                // Kind 1 expects a boxed Integer; a null or any other type fails on the cast or
                // the unboxing.
                int day = ((Integer) obj).intValue();
                return Boolean.valueOf(StatisticsDataLayer2.heatmapDayInSet(this.ids, day));
            case 2:
                return Boolean.valueOf(StatisticsDataLayer2.bookSnapshotsFilter(this.ids, (Book) obj));
            case 3:
                return Boolean.valueOf(StatisticsDataLayer2.bookSnapshotsExtraFilter(this.ids, (Book) obj));
            default:
                BookNote note = (BookNote) obj;
                // A null set keeps every note.
                return Boolean.valueOf(this.ids == null || this.ids.contains(note.getBookId()));
        }
    }

    public BookSetFilter(Set set, int kind) {
        this.kind = kind;
        this.ids = set;
    }
}
