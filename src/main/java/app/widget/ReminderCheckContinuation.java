/*
 * Saves the suspended state of ReminderWorker.showReminderNotification, a context and an attempt
 * counter, and resumes by calling that method again with this object.
 */
package app.widget;

import android.content.Context;

import com.zalnelor.fireflybookdiary.worker.ReminderWorker;

public final class ReminderCheckContinuation extends coroutines.Continuation2 {
    public int label;
    public Context context;
    public int attempt;


    public Object result;

    public final ReminderWorker worker;

    public ReminderCheckContinuation(ReminderWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // The method's return value passes back unchanged to the resumer.
        return this.worker.showReminderNotification(this);
    }
}
