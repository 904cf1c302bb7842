/*
 * Process-wide lifecycle owner whose registry receives ON_START, ON_RESUME and ON_STOP, derived
 * from activity counts that the callback classes update directly.
 */
package androidx.lifecycle;

import android.os.Handler;

import lifecycle.Lifecycle;
import app.firefly.coroutines.IdRunnable;

public final class ProcessLifecycle implements LifecycleOwner {
    public static final ProcessLifecycle instance = new ProcessLifecycle();
    public int startedActivities;
    public Handler handler;
    public int resumedActivities;
    public final LifecycleRegistry registry = new LifecycleRegistry(this, true);
    /**
     * True until activityResumed sends the first ON_RESUME; onActivityStopped sends ON_STOP only
     * while it is true.
     */
    public boolean firstResume = true;
    public boolean stopSent = true;

    public final IdRunnable delayedPauseRunnable = new IdRunnable(this, 19);

    public final ProcessOwnerHolder initializationListener = new ProcessOwnerHolder(this);

    @Override
    public final Lifecycle getLifecycle() {
        return this.registry;
    }

    public final void activityResumed() {
        int resumedCount = this.resumedActivities + 1;
        this.resumedActivities = resumedCount;
        // Only the 0-to-1 transition acts: the first time it sends ON_RESUME, and after that it
        // removes a pause runnable still pending from onActivityPaused.
        if (resumedCount == 1) {
            if (this.firstResume) {
                this.registry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.firstResume = false;
            } else {
                Handler handler = this.handler;
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }
}
