/*
 * Per-activity callbacks that raise the shared ProcessLifecycle's resumed and started counts after
 * each activity resumes or starts.
 */
package androidx.lifecycle;

import android.app.Activity;

public final class PostActivityCallbacks extends ActivityLifecycleCallbacksBase {
    final ProcessLifecycle processLifecycle;

    public PostActivityCallbacks(ProcessLifecycle processLifecycle) {
        this.processLifecycle = processLifecycle;
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        this.processLifecycle.activityResumed();
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        ProcessLifecycle processLifecycle = this.processLifecycle;
        int startedCount = processLifecycle.startedActivities + 1;
        processLifecycle.startedActivities = startedCount;
        // ON_START is sent only when the count reaches 1 while stopSent is set, as it is at
        // startup; clearing the flag stops repeats until ON_STOP sets it again.
        if (startedCount != 1 || !processLifecycle.stopSent) {
        } else {
            processLifecycle.registry.handleLifecycleEvent(LifecycleEvent.ON_START);
            processLifecycle.stopSent = false;
        }
    }
}
