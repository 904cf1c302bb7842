/*
 * A zero-argument callback that launches a ReadingGoalDeleter coroutine in the captured scope. The
 * deleter wraps the user preferences and the goal model. Kind 0 builds it with code 1, and any
 * other kind builds it with code 0.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.UserPreferences;

public final class SyncLauncher implements kh.a_2 {
    public final int kind;
    public final vh.g0_2 scope;
    public final UserPreferences preferences;
    public final GoalUiModel viewModel;

    public SyncLauncher(vh.g0_2 coroutineScope, UserPreferences userPreferences, GoalUiModel goalUiModel, int kind) {
        this.kind = kind;
        this.scope = coroutineScope;
        this.preferences = userPreferences;
        this.viewModel = goalUiModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ReadingGoalDeleter deleter = new ReadingGoalDeleter(this.preferences, this.viewModel, null, 1);
                // The returned job is not kept, so invoke returns the unit value at once, without
                // waiting for the coroutine to finish.
                vh.k0_2.r(this.scope, null, deleter, 3);
                break;
            }
            default: {
                ReadingGoalDeleter deleter = new ReadingGoalDeleter(this.preferences, this.viewModel, null, 0);
                vh.k0_2.r(this.scope, null, deleter, 3);
                break;
            }
        }
        return qg.m0_2.a;
    }
}
