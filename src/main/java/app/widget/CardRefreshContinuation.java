/*
 * Carries the suspended state of ReminderScheduler.ensureSmartMotivation as a step label and a
 * Context, and resumes by calling that method again with this object.
 */
package app.widget;

import android.content.Context;

public final class CardRefreshContinuation extends coroutines.Continuation2 {
    public int label;
    public Context context;


    public Object result;

    public final ReminderScheduler scheduler;

    public CardRefreshContinuation(ReminderScheduler scheduler, coroutines.Continuation2 completion) {
        super(completion);
        this.scheduler = scheduler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A later resume overwrites any earlier value here.
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.scheduler.ensureSmartMotivation(null, this);
    }
}
