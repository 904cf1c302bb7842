/*
 * Resumes GoogleDriveAutoBackupWorker.runBackup after it suspends. It keeps only a step label and
 * the last resume value, and re-invokes runBackup with this object.
 */
package app.widget;

import com.zalnelor.fireflybookdiary.worker.GoogleDriveAutoBackupWorker;

public final class GoogleDriveBackupContinuation extends coroutines.Continuation2 {
    public int label;


    public Object result;

    public final GoogleDriveAutoBackupWorker worker;

    public GoogleDriveBackupContinuation(GoogleDriveAutoBackupWorker worker, coroutines.Continuation2 completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Every resume passes null, null and false, whatever the first call was given.
        return worker.runBackup(null, null, false, this);
    }
}
