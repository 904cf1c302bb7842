/*
 * Saves the suspended state of SmartMotivationWorker.doWork: a step label, a context and a
 * ProgressStore. It resumes by calling doWork again with this same object.
 */
package app.widget;

import android.content.Context;

import com.zalnelor.fireflybookdiary.worker.SmartMotivationWorker;

import motivation.ProgressStore;

public final class SmartMotivationContinuation extends coroutines.Continuation2 {
    public int label;
    public Context context;
    public ProgressStore progressStore;


    public Object result;

    public final SmartMotivationWorker worker;

    public SmartMotivationContinuation(SmartMotivationWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Reusing this object keeps the stored context and progress store in reach of the resumed
        // call.
        return worker.doWork(this);
    }
}
