/*
 * Builds a new Custom export period from a picked LocalDate and hands it to onPeriodChanged,
 * replacing the start or the end bound depending on kind. Both branches cast the stored period to
 * StatisticsExportPeriod.Custom, so any other period type throws ClassCastException. The stored
 * period field is never reassigned.
 */
package app.stats.ui;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod;

import java.time.LocalDate;
import app.functions.l_2;
import qg.m0_2;

public final class CustomPeriodBoundsUpdater implements l_2 {
    public final int kind;
    public final l_2 onPeriodChanged;
    public final StatisticsExportPeriod period;

    public CustomPeriodBoundsUpdater(l_2 onPeriodChanged, StatisticsExportPeriod period, int kind) {
        this.kind = kind;
        this.onPeriodChanged = onPeriodChanged;
        this.period = period;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        LocalDate selectedDate = (LocalDate) p1;
        // kind 0 sets the start date, otherwise the end date
        switch (kind) {
            case 0:
                LocalDate to = ((StatisticsExportPeriod.Custom) period).getTo();
                // the end date is moved up so it is never before the new start date
                if (((Comparable) selectedDate).compareTo(to) >= 0) {
                    to = selectedDate;
                }
                // Example: with the end on 10 June, picking 12 June as the start gives 12 June to
                // 12 June, while picking 5 June gives 5 June to 10 June.
                StatisticsExportPeriod.Custom custom = new StatisticsExportPeriod.Custom(selectedDate, to);
                onPeriodChanged.invoke(custom);
                break;
            default:
                LocalDate from = ((StatisticsExportPeriod.Custom) period).getFrom();
                // The new start is whatever r_2.D returns for the current start and the picked
                // date. The picked date always becomes the end.
                LocalDate minOfExport = (LocalDate) androidx.work.impl.r_2.D(from, selectedDate);
                StatisticsExportPeriod.Custom value = new StatisticsExportPeriod.Custom(minOfExport, selectedDate);
                onPeriodChanged.invoke(value);
                break;
        }
        return m0_2.a;
    }
}
