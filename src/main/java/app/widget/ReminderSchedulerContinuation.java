/*
 * Holds the suspended state of ReminderScheduler.reschedule: the caller's context, an application
 * context, a scheduler and the user preferences. It resumes by calling reschedule on the delegate
 * with this object.
 */
package app.widget;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.UserPreferences;

public final class ReminderSchedulerContinuation extends coroutines.Continuation2 {
    public int label;
    public Context context;
    public Context appContext;
    public ReminderScheduler scheduler;
    public UserPreferences preferences;


    public Object result;

    /**
     * Set once at construction and used for the resumed call; the scheduler field above is a
     * separate, mutable slot.
     */
    public final ReminderScheduler delegate;

    public ReminderSchedulerContinuation(ReminderScheduler delegate, coroutines.Continuation2 completion) {
        super(completion);
        this.delegate = delegate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        return this.delegate.reschedule(null, null, this);
    }
}
