package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.MutableStateValue;
import app.functions.Function1;
import kotlin.Unit;

import java.util.Calendar;

/**
 * Moves the shown month to the given month index and clears the selected day.
 */
public final class MonthChangeAction implements Function1 {
    public final MutableStateValue calendarState;
    public final MutableStateValue selectedDay;

    public MonthChangeAction(MutableStateValue mutableStateValue, MutableStateValue mutableStateValue2) {
        this.calendarState = mutableStateValue;
        this.selectedDay = mutableStateValue2;
    }

    @Override
    public final Object invoke(Object object) {
        MutableStateValue mutableStateValue;
        int n = (Integer)object;
        mutableStateValue = this.calendarState;
        // Works on a clone, so the Calendar held in the state is never changed in place. The clone
        // is then set as the new value.
        Object copy = ((Calendar)mutableStateValue.getValue()).clone();
        Calendar c = (Calendar)copy;
        // Fields 2 and 5 are Calendar.MONTH and DAY_OF_MONTH, and the month index is zero-based.
        // Setting day 1 keeps the result inside the requested month. With a lenient Calendar,
        // keeping day 31 in a 30-day month would roll over into the next month.
        c.set(2, n);
        c.set(5, 1);
        mutableStateValue.setValue(c);
        // A day picked in the previous month is not carried over to the new one.
        this.selectedDay.setValue(null);
        return Unit.INSTANCE;
    }
}
