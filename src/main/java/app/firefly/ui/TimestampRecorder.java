/*
 * Given a disposable scope, it records the start time for the index in the owner's startTimes when
 * recording is on, then returns a TimestampedResult carrying the same flag, owner and index.
 */
package app.firefly.ui;

import android.os.SystemClock;
import compose.DisposableScope;
import app.functions.Function1;

public final class TimestampRecorder implements Function1 {
    public final boolean recordTime;
    public final BookViewModel owner;
    public final int index;

    public TimestampRecorder(boolean z, BookViewModel bookViewModel, int i) {
        this.recordTime = z;
        this.owner = bookViewModel;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ((DisposableScope) obj).getClass();
        boolean recordTime = this.recordTime;
        BookViewModel owner = this.owner;
        int index = this.index;
        if (recordTime) {
            // elapsedRealtime counts from boot and ignores wall-clock changes, so durations
            // measured from it stay valid.
            owner.startTimes.put(index, SystemClock.elapsedRealtime());
        }
        return new TimestampedResult(recordTime, owner, index);
    }
}
