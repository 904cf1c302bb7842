/*
 * Adapts the isFinishedInRange checks of the monthly and yearly summary engines to a Function1
 * over Book. The captured zone and both date bounds are passed through unchanged.
 */
package com.zalnelor.fireflybookdiary.data.summary;

import com.zalnelor.fireflybookdiary.data.Book;

import java.time.LocalDate;
import java.time.ZoneId;

import app.functions.Function1;

public final class DateRangeBookPredicate implements Function1 {
    public final int kind;

    public final ZoneId zoneId;

    public final LocalDate start;

    public final LocalDate end;

    @Override
    public final Object invoke(Object obj) {
        boolean finishedInYear;
        boolean finishedInMonth;
        switch (this.kind) {
            case 0:
                finishedInMonth = MonthlyReadingSummaryEngine.isFinishedInRange(this.zoneId, this.start, this.end, (Book) obj);
                return Boolean.valueOf(finishedInMonth);
            default:
                // Every kind other than 0, not just 1, reaches the yearly engine.
                finishedInYear = YearlyReadingSummaryEngine.isFinishedInRange(this.zoneId, this.start, this.end, (Book) obj);
                return Boolean.valueOf(finishedInYear);
        }
    }

    /**
     * localDate becomes start and localDate2 becomes end; swapping them changes which bound each
     * engine receives.
     */
    public DateRangeBookPredicate(ZoneId zoneId, LocalDate localDate, LocalDate localDate2, int kind) {
        this.kind = kind;
        this.zoneId = zoneId;
        this.start = localDate;
        this.end = localDate2;
    }
}
