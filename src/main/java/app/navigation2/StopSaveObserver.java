/*
 * Lifecycle observer that, when the activity stops for a reason other than a configuration change,
 * launches a one-time background task on the BookViewModel's scope using the model's context.
 */
package app.navigation2;

import android.content.Context;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.zalnelor.fireflybookdiary.MainActivity;

import ui.BookViewModel;

public final class StopSaveObserver implements DefaultLifecycleObserver {
    public final MainActivity activity;
    public final BookViewModel viewModel;

    public StopSaveObserver(MainActivity mainActivity, BookViewModel bookViewModel) {
        this.activity = mainActivity;
        this.viewModel = bookViewModel;
    }

    /**
     * Only onStop does anything; the five other callbacks are empty overrides.
     */
    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        // isChangingConfigurations is true while the activity is being torn down to be recreated,
        // such as on rotation, so those stops are skipped.
        if (!this.activity.isChangingConfigurations()) {
            BookViewModel bookViewModel = this.viewModel;
            Context context = bookViewModel.context;
            // Only the first stop with a context starts the background task.
            if (context != null && bookViewModel.stopSaveStarted.compareAndSet(false, true)) {
                w6.a_2 scope = androidx.lifecycle.x0_2.i(bookViewModel);
                vh.k0_2.r(scope, ci.d_2.c, new androidx.compose.foundation.text.selection.s_2(bookViewModel, context, null, 25), 2);
            }
        }
    }
}
