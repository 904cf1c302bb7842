/*
 * Steps a calendar one month back or forward from a fixed base date each time it is invoked. It
 * clones the base, adds or subtracts one month, and delivers the new calendar. The result goes to
 * onChange when target is non-null, and into state otherwise. Modes 0 and 2 step back; 1 and every
 * other value step forward.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import app.compose.MutableStateValue;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import java.util.Calendar;
import kotlin.Unit;

public final class MonthStepAction implements Function0 {
    public final int mode;
    /**
     * Never modified, because each invoke works on a clone. Repeated invokes therefore give the
     * same month, not a running count.
     */
    public final Calendar baseCalendar;
    /**
     * Read only to test for null, which decides whether the result goes to onChange or to state.
     */
    public final Calendar target;
    public final Function1 onChange;
    public final MutableStateValue state;

    public MonthStepAction(Calendar baseCalendar, Calendar target, Function1 onChange,
            MutableStateValue state, int mode) {
        this.mode = mode;
        this.baseCalendar = baseCalendar;
        this.target = target;
        this.onChange = onChange;
        this.state = state;
    }

    // Moves the month (Calendar field 2) one step; modes 0 and 2 go back, the others forward.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 1: {
                Object calendar = this.baseCalendar.clone();
                calendar.getClass();
                Calendar calendar2 = (Calendar)calendar;
                // Field 2 is Calendar.MONTH. add rolls the year and clamps the day, so stepping
                // forward from January 31 gives the last day of February.
                calendar2.add(2, 1);
                // When target is set but onChange is null, the new month is dropped and state is
                // left unchanged.
                if (this.target != null) {
                    Function1 onChange = this.onChange;
                    if (onChange != null) {
                        onChange.invoke(calendar2);
                    }
                } else {
                    this.state.setValue(calendar2);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Object calendar = this.baseCalendar.clone();
                calendar.getClass();
                Calendar calendar2 = (Calendar)calendar;
                // Same backward step as mode 0.
                calendar2.add(2, -1);
                if (this.target != null) {
                    Function1 onChange = this.onChange;
                    if (onChange != null) {
                        onChange.invoke(calendar2);
                    }
                } else {
                    this.state.setValue(calendar2);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                Object calendar = this.baseCalendar.clone();
                calendar.getClass();
                Calendar calendar2 = (Calendar)calendar;
                calendar2.add(2, -1);
                if (this.target != null) {
                    Function1 onChange = this.onChange;
                    if (onChange != null) {
                        onChange.invoke(calendar2);
                    }
                } else {
                    this.state.setValue(calendar2);
                }
                return Unit.INSTANCE;
            }
            default: {
                Object calendar = this.baseCalendar.clone();
                calendar.getClass();
                Calendar calendar2 = (Calendar)calendar;
                calendar2.add(2, 1);
                if (this.target != null) {
                    Function1 onChange = this.onChange;
                    if (onChange != null) {
                        onChange.invoke(calendar2);
                    }
                } else {
                    this.state.setValue(calendar2);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
