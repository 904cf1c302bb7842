/*
 * A no-argument action that picks a default reading status the first time it runs. If statusState
 * is still null, it sets it to PLANNING for kind 0 or READING for any other kind. It then calls
 * the four-argument callback with that status, a null date, UNKNOWN precision and a
 * CalendarFormStateUpdater over the date, status and precision states. If a status is already set,
 * the call does nothing.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;
import com.zalnelor.fireflybookdiary.ui.calendar.CalendarFormStateUpdater;

public final class StatusSelectAction implements kh.a_2 {
    public final int kind;
    public final kh.r_2 callback;
    public final n2.g2_2 statusState;
    public final n2.g2_2 dateState;
    public final n2.g2_2 precisionState;

    public StatusSelectAction(kh.r_2 function4, n2.g2_2 mutableStateValue, n2.g2_2 mutableStateValue2, n2.g2_2 mutableStateValue3, int i) {
        this.kind = i;
        this.callback = function4;
        this.statusState = mutableStateValue;
        this.dateState = mutableStateValue2;
        this.precisionState = mutableStateValue3;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                CompletionDatePrecision completionDatePrecision = CompletionDatePrecision.UNKNOWN;
                n2.g2_2 mutableStateValue = this.statusState;
                // The check on null makes repeat calls harmless: once the status is set, neither
                // the state nor the callback is touched again.
                if (((ReadingStatus2) mutableStateValue.getValue()) == null) {
                    ReadingStatus2 readingStatus = ReadingStatus2.PLANNING;
                    mutableStateValue.setValue(readingStatus);
                    // The updater is built with kind 3 over dateState, statusState and
                    // precisionState, in that order.
                    this.callback.g(readingStatus, null, completionDatePrecision, new CalendarFormStateUpdater(this.dateState, mutableStateValue, this.precisionState, 3));
                }
                return qg.m0_2.a;
            default:
                CompletionDatePrecision completionDatePrecision2 = CompletionDatePrecision.UNKNOWN;
                n2.g2_2 mutableStateValue2 = this.statusState;
                if (((ReadingStatus2) mutableStateValue2.getValue()) == null) {
                    // Every kind other than 0 selects READING instead of PLANNING.
                    ReadingStatus2 readingStatus2 = ReadingStatus2.READING;
                    mutableStateValue2.setValue(readingStatus2);
                    this.callback.g(readingStatus2, null, completionDatePrecision2, new CalendarFormStateUpdater(this.dateState, mutableStateValue2, this.precisionState, 3));
                }
                return qg.m0_2.a;
        }
    }
}
