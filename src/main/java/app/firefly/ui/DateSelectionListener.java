/*
 * Turns a date chosen in an Android date picker dialog into three values held in shared state: the
 * timestamp of local midnight in milliseconds, the date as dd.MM.yyyy text, and a cleared error.
 * The listener writes these states but does not own them.
 */
package app.firefly.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import compose.ObservableState;

import java.util.Arrays;
import java.util.Calendar;

public final class DateSelectionListener implements DatePickerDialog.OnDateSetListener {
    // Observable state holders.
    public final ObservableState dateMillis;

    public final ObservableState dateText;

    public final ObservableState dateError;

    public DateSelectionListener(ObservableState dateMillis, ObservableState dateText, ObservableState dateError) {
        this.dateMillis = dateMillis;
        this.dateText = dateText;
        this.dateError = dateError;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // Midnight of the picked day.
        Calendar calendar = Calendar.getInstance();
        // The Calendar constants used here are 1 YEAR, 2 MONTH, 5 DAY_OF_MONTH, 11 HOUR_OF_DAY, 12
        // MINUTE, 13 SECOND and 14 MILLISECOND. Without the time fields zeroed, the timestamp
        // would keep the current time of day.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, day);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        Long valueOf = Long.valueOf(calendar.getTimeInMillis());

        this.dateMillis.setValue(valueOf);

        // The picker's month is zero-based, so it is shifted by one. For example, day 5 with
        // picker month 0 gives "05.01." followed by the zero-padded four-digit year.
        this.dateText.setValue(String.format("%02d.%02d.%04d", Arrays.copyOf(new Object[]{Integer.valueOf(day), Integer.valueOf(month + 1), Integer.valueOf(year)}, 3)));
        // Choosing a date replaces any error text that was showing.
        this.dateError.setValue(null);
    }
}
