package com.zalnelor.fireflybookdiary.ui.calendar;

import androidx.compose.runtime.MutableState;
import app.functions.Function1;
import kotlin.Unit;

import java.util.Calendar;

/**
 * Moves the shown month to the given month index and clears the selected day.
 */
public final class MonthChangeAction implements Function1 {
    public final MutableState calendarState;
    public final MutableState selectedDay;

    public MonthChangeAction(MutableState calendarState, MutableState selectedDay) {
        this.calendarState = calendarState;
        this.selectedDay = selectedDay;
    }

    @Override
    public final Object invoke(Object object) {
        int monthIndex = (Integer)object;
        // Works on a clone, so the Calendar held in the state is never changed in place. The clone
        // is then set as the new value.
        Calendar month = (Calendar)((Calendar)this.calendarState.getValue()).clone();
        // The month index is zero-based.
        // Setting day 1 keeps the result inside the requested month. With a lenient Calendar,
        // keeping day 31 in a 30-day month would roll over into the next month.
        month.set(Calendar.MONTH, monthIndex);
        month.set(Calendar.DAY_OF_MONTH, 1);
        this.calendarState.setValue(month);
        // A day picked in the previous month is not carried over to the new one.
        this.selectedDay.setValue(null);
        return Unit.INSTANCE;
    }
}
