/*
 * Three Function1 steps for monthly summary archives that share one captured date: a filter over
 * map entries, a mapper from entries to archive items, and a day-by-day successor that stops at
 * the date.
 */
package com.zalnelor.fireflybookdiary.data.summary;

import java.time.LocalDate;
import java.util.Map;

import app.functions.Function1;

public final class SummaryArchiveFunction implements Function1 {
    public final int kind;

    public final LocalDate date;

    @Override
    public final Object invoke(Object obj) {
        boolean monthNotAfter;
        switch (this.kind) {
            case 0:
                monthNotAfter = MonthlySummaryArchiveEngine.isMonthNotAfter(this.date, (Map.Entry) obj);
                return Boolean.valueOf(monthNotAfter);
            case 1:
                return MonthlySummaryArchiveEngine.toArchiveItem(this.date, (Map.Entry) obj);
            default:
                LocalDate current = (LocalDate) obj;
                // Step one day forward until the bound is reached.
                return current.isBefore(this.date) ? current.plusDays(1L) : null;
        }
    }

    public SummaryArchiveFunction(int kind, LocalDate localDate) {
        this.kind = kind;
        this.date = localDate;
    }
}
