/*
 * Turns a date picked in an Android DatePickerDialog into a LocalDate or a zero-padded
 * year-month-day string, chosen by mode, and passes it to the stored callback.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.ValueUpdater;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Locale;

public final class DateSetCallback implements DatePickerDialog.OnDateSetListener {
    public final int mode;
    public final kh.l_2 callback;

    public DateSetCallback(kh.l_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onDateSet(final DatePicker picker, final int year, final int month, final int day) {
        switch (this.mode) {
            default: {
                // DatePicker months run from 0 to 11, so one is added; month index 5 becomes June.
                final LocalDate date = LocalDate.of(year, month + 1, day);
                date.getClass();
                this.callback.invoke(date);
                break;
            }
            case 0: {
                // Mode 0 requires the callback to be a ValueUpdater or the cast throws. Locale.US
                // keeps the digits ASCII, and padding makes month index 0 with day 7 print as
                // -01-07.
                final String dateText = String.format(Locale.US, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{year, month + 1, day}, 3));
                ((ValueUpdater) this.callback).invoke(dateText);
                break;
            }
        }
    }
}
