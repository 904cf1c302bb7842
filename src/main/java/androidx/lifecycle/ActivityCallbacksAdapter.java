/*
 * Tracks how many activities are started and resumed and turns those counts into process lifecycle
 * events on a shared ProcessLifecycle. Pause and stop callbacks lower its counters here. Resume
 * and start increments come from PostActivityCallbacks, which onActivityPreCreated registers on
 * each activity. Below API 29 the report fragment that LifecycleHelper installs gets the
 * ProcessLifecycle's ProcessOwnerHolder as its callback instead.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import annotations.RequiresPlatformApi;

public final class ActivityCallbacksAdapter extends ActivityLifecycleCallbacksBase {
    final ProcessLifecycle processLifecycle;

    public ActivityCallbacksAdapter(ProcessLifecycle processLifecycle) {
        this.processLifecycle = processLifecycle;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // onActivityPreCreated is a platform callback only from API 29 on, so older versions wire
        // the report fragment found under this tag to the ProcessOwnerHolder here.
        if (Build.VERSION.SDK_INT < 29) {
            int initMarker = LifecycleReportFragment.initMarker;
            Fragment fragmentFindFragmentByTag = activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            ((LifecycleReportFragment) fragmentFindFragmentByTag).reportCallback = this.processLifecycle.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ProcessLifecycle processLifecycle = this.processLifecycle;
        processLifecycle.resumedActivities--;
        if (processLifecycle.resumedActivities == 0) {
            Handler handler = processLifecycle.handler;
            // Waits 700 ms before running the pause runnable; if activityResumed brings the count
            // back to 1 first, it removes the posted runnable, so a quick pause and resume never
            // runs it.
            handler.postDelayed(processLifecycle.delayedPauseRunnable, 700L);
        }
    }

    @Override
    @RequiresPlatformApi
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        ActivityCallbacksRegistrar.register(activity, new PostActivityCallbacks(this.processLifecycle));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ProcessLifecycle processLifecycle = this.processLifecycle;
        int startedCount = processLifecycle.startedActivities - 1;
        processLifecycle.startedActivities = startedCount;
        // ON_STOP is sent only when the last started activity stops while firstResume is true;
        // setting stopSent lets the next start that brings the count to 1 emit ON_START.
        if (startedCount != 0 || !processLifecycle.firstResume) {
            return;
        }
        processLifecycle.registry.handleLifecycleEvent(LifecycleEvent.ON_STOP);
        processLifecycle.stopSent = true;
    }
}
