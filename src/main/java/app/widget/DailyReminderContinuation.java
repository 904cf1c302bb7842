/*
 * Carries the suspended state of ReminderScheduler.reschedule as a step label and a Context, and
 * resumes by calling reschedule again with this object.
 */
package app.widget;

import android.content.Context;

public final class DailyReminderContinuation extends coroutines.Continuation2 {
    public int label;
    public Context context;


    public Object result;

    public final ReminderScheduler scheduler;

    public DailyReminderContinuation(ReminderScheduler scheduler, coroutines.Continuation2 completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null on every resume, and only this object is passed along.
        return this.scheduler.reschedule(null, null, this);
    }
}
