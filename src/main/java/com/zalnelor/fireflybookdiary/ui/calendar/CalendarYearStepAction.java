/*
 * Moves a Calendar held in a state object one year back or forward, or in the default case writes
 * false into two states; $r8$classId chooses among the three.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CalendarYearStepAction implements Function0 {
    public final int $r8$classId;
    public final n2.g2_2 $primaryState;
    public final n2.g2_2 $secondaryState;

    public CalendarYearStepAction(n2.g2_2 mutableStateValue, n2.g2_2 mutableStateValue2, int i) {
        this.$r8$classId = i;
        this.$primaryState = mutableStateValue;
        this.$secondaryState = mutableStateValue2;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                n2.g2_2 mutableStateValue = this.$primaryState;
                // The Calendar is cloned so the stored instance is not changed in place and
                // setValue gets a new object. add(1, -1) subtracts one YEAR and set(5, 1) sets
                // DAY_OF_MONTH to 1, so a Calendar on day 31 ends on day 1 of the same month one
                // year earlier.
                Calendar calendar = (Calendar) ((Calendar) mutableStateValue.getValue()).clone();
                calendar.add(1, -1);
                calendar.set(5, 1);
                mutableStateValue.setValue(calendar);
                // Both year cases set secondaryState to null after writing the new Calendar.
                this.$secondaryState.setValue(null);
                break;
            }
            case 1: {
                n2.g2_2 mutableStateValue = this.$primaryState;
                Calendar calendar = (Calendar) ((Calendar) mutableStateValue.getValue()).clone();
                calendar.add(1, 1);
                calendar.set(5, 1);
                mutableStateValue.setValue(calendar);
                this.$secondaryState.setValue(null);
                break;
            }
            // Any id other than 0 and 1 lands here, where both states take Boolean.FALSE, so with
            // such an id they must accept a Boolean rather than the Calendar the other cases
            // expect.
            default: {
                Boolean hidden = Boolean.FALSE;
                this.$primaryState.setValue(hidden);
                this.$secondaryState.setValue(hidden);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
