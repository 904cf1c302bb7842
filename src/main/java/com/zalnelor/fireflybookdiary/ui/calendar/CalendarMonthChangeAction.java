/*
 * Reads the year and month from a Calendar held in a state object and reports them to the
 * onMonthChanged callback as a (year, month) pair.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalendarMonthChangeAction implements Function0 {
    public final int $r8$classId;
    public final Function2 $onMonthChanged;
    public final n2.g2_2 $calendarState$delegate;

    /**
     * The int argument only sets $r8$classId; both branches of invoke behave the same.
     */
    public CalendarMonthChangeAction(Function2 function2, n2.g2_2 mutableStateValue, int i) {
        this.$r8$classId = i;
        this.$onMonthChanged = function2;
        this.$calendarState$delegate = mutableStateValue;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                n2.q4_2 calendarState = this.$calendarState$delegate;
                // Calendar field 1 is YEAR and field 2 is MONTH, which Calendar counts from 0,
                // hence the +1: a March date reads as 2 and is reported as 3.
                Integer year = ((Calendar) calendarState.getValue()).get(1);
                Integer month = ((Calendar) calendarState.getValue()).get(2) + 1;
                this.$onMonthChanged.invoke(year, month);
                break;
            }
            // This branch repeats case 0 step for step, so every $r8$classId value yields the same
            // call.
            default: {
                n2.q4_2 calendarState = this.$calendarState$delegate;
                Integer year = ((Calendar) calendarState.getValue()).get(1);
                Integer month = ((Calendar) calendarState.getValue()).get(2) + 1;
                this.$onMonthChanged.invoke(year, month);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
