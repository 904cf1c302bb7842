/*
 * Turns a date picked in a DatePickerDialog into epoch milliseconds on a shared Calendar and
 * passes the boxed value to a callback.
 */
package app.firefly.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.functions.Function1;

import java.util.Calendar;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final Function1 onDateChanged;

    public DatePickerListener(Calendar calendar, Function1 onDateChanged) {
        this.calendar = calendar;
        this.onDateChanged = onDateChanged;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        Calendar calendar = this.calendar;
        // The month arrives zero-based from DatePicker, which Calendar.set also expects; the time
        // is pinned to 12:00:00 so the result doesn't depend on the Calendar's previous time of
        // day.
        calendar.set(year, month, day, 12, 0, 0);
        // Clearing the milliseconds makes the same date always yield the same millis.
        calendar.set(Calendar.MILLISECOND, 0);
        Long millis = calendar.getTimeInMillis();
        this.onDateChanged.invoke(millis);
    }
}
