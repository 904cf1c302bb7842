/*
 * Feeds lifecycle events to an activity's own lifecycle and makes sure the tagged report fragment
 * is attached to the activity once.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

import lifecycle.Lifecycle;

public abstract class LifecycleHelper {
    public static void attachObserver(Activity activity, LifecycleEvent event) {
        // ActivityLifecycleOwner takes precedence; a plain LifecycleOwner is used only if its
        // lifecycle is a LifecycleRegistry, and any other activity ignores the event.
        if (activity instanceof ActivityLifecycleOwner) {
            ((ActivityLifecycleOwner) activity).getLifecycle().handleLifecycleEvent(event);
        } else if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public static void installReportFragment(Activity activity) {
        if (Build.VERSION.SDK_INT >= 29) {
            LifecycleReportFragment.ReportFragmentLifecycleCallbacks.Companion.getClass();
            activity.registerActivityLifecycleCallbacks(new LifecycleReportFragment.ReportFragmentLifecycleCallbacks());
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        // The tag check prevents a second fragment; executePendingTransactions applies the add
        // before returning, so a lookup by this tag finds it at once.
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            fragmentManager.executePendingTransactions();
        }
    }
}
