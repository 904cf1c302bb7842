/*
 * Handles the time picked in a TimePickerDialog in one of two ways, chosen by kind. Kind 0 sends a
 * zero-padded "HH:mm" string to a callback, and any other kind sends minutes since midnight to a
 * BookViewModel through a coroutine.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import coroutines.CoroutineLauncher;
import functions.Callback;
import screens.BookViewModel;
import screens.TimeUpdateBlock;

import java.util.Arrays;
import java.util.Locale;

public final class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final int kind;
    /**
     * Holds a Callback for kind 0, or a BookViewModel for any other kind.
     */
    public final Object target;

    public TimePickerListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        switch (this.kind) {
            case 0:
                Callback onTimeSelected = (Callback) this.target;
                // Locale.US keeps the digits ASCII; for example hour 9 and minute 5 give "09:05".
                String time = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
                onTimeSelected.invoke(time);
                break;
            default:
                BookViewModel viewModel = (BookViewModel) this.target;
                // Minutes since midnight are handed to the view model on its own scope.
                CoroutineLauncher.launch(androidx.lifecycle.x0_2.i(viewModel), null, new TimeUpdateBlock(hour * 60 + minute, 1, viewModel, null), 3);
                break;
        }
    }
}
