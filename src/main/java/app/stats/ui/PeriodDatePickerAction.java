/*
 * Opens an Android DatePickerDialog set to one bound of a custom export period and routes the
 * picked date to onDateSelected. Kind 0 starts the dialog on the start date and attaches a
 * CustomPeriodBoundsUpdater of kind 0. Any other kind starts it on the end date and attaches one
 * of kind 1. The picked date reaches the updater through DateSetCallback, and the updater builds
 * the new period.
 */
package app.stats.ui;

import android.app.DatePickerDialog;
import android.content.Context;

import com.zalnelor.fireflybookdiary.data.stats.StatisticsExportPeriod;
import com.zalnelor.fireflybookdiary.ui.calendar.DateSetCallback;

import java.time.LocalDate;
import app.functions.a_2;
import app.functions.l_2;
import qg.m0_2;

public final class PeriodDatePickerAction implements a_2 {
    public final int kind;
    public final Context context;
    public final StatisticsExportPeriod period;
    public final l_2 onDateSelected;

    public PeriodDatePickerAction(Context context, StatisticsExportPeriod period, l_2 onDateSelected, int kind) {
        this.kind = kind;
        this.context = context;
        this.period = period;
        this.onDateSelected = onDateSelected;
    }

    @Override
    public final Object invoke() {
        // kind 0 picks the start date, otherwise the end date
        switch (kind) {
            case 0:
                // period must be a StatisticsExportPeriod.Custom, or this cast throws
                // ClassCastException.
                StatisticsExportPeriod.Custom custom = (StatisticsExportPeriod.Custom) period;
                LocalDate from = custom.getFrom();
                CustomPeriodBoundsUpdater updater = new CustomPeriodBoundsUpdater(onDateSelected, custom, 0);
                DateSetCallback callback = new DateSetCallback(updater, 1);
                int year = from.getYear();
                // DatePickerDialog takes a zero-based month, so one is subtracted; 15 March
                // becomes year, 2, 15.
                int month = from.getMonthValue() - 1;
                int day = from.getDayOfMonth();
                // Each invocation creates and shows a new dialog.
                new DatePickerDialog(context, callback, year, month, day).show();
                break;
            default:
                custom = (StatisticsExportPeriod.Custom) period;
                LocalDate to = custom.getTo();
                CustomPeriodBoundsUpdater updater2 = new CustomPeriodBoundsUpdater(onDateSelected, custom, 1);
                DateSetCallback callback2 = new DateSetCallback(updater2, 1);
                int year2 = to.getYear();
                // Same zero-based month adjustment as in the start branch.
                int month2 = to.getMonthValue() - 1;
                int day2 = to.getDayOfMonth();
                new DatePickerDialog(context, callback2, year2, month2, day2).show();
                break;
        }
        return m0_2.a;
    }
}
