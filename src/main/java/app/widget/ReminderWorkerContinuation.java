/*
 * Saves the suspended state of ReminderWorker.doWork, a step label and a context, and resumes by
 * calling doWork again with this same object.
 */
package app.widget;

import android.content.Context;

import com.zalnelor.fireflybookdiary.worker.ReminderWorker;

public final class ReminderWorkerContinuation extends coroutines.Continuation2 {
    public int label;
    public Context context;


    public Object result;

    public final ReminderWorker worker;

    public ReminderWorkerContinuation(ReminderWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // The result is returned as is to the resumer.
        return worker.doWork(this);
    }
}
