/*
 * Stores the suspended state of GoogleDriveAutoBackupWorker.doWork: a context, the user
 * preferences, a delay in milliseconds and a forced flag. It resumes by calling doWork again with
 * this object.
 */
package app.widget;

import android.content.Context;

import com.zalnelor.fireflybookdiary.data.UserPreferences;
import com.zalnelor.fireflybookdiary.worker.GoogleDriveAutoBackupWorker;

public final class GoogleDriveAutoBackupContinuation extends coroutines.Continuation2 {
    public int label;
    public Context context;
    public final GoogleDriveAutoBackupWorker worker;
    public UserPreferences preferences;
    public long delayMillis;
    public boolean isForced;


    public Object result;

    public GoogleDriveAutoBackupContinuation(GoogleDriveAutoBackupWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // The same continuation goes back in, so any fields set before suspending are still
        // present when doWork runs again.
        return worker.doWork(this);
    }
}
