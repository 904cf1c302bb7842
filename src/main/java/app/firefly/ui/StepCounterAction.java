/*
 * A no-argument action that launches a coroutine on the view model's scope through k0_2.r,
 * choosing the work by mode. Modes 0 and 1 start a SettingToggleLambda with the negation of
 * StateHelpers.isActiveState for the q4_2 state. Mode 2 steps the state's integer down by one, and
 * any other mode steps it up by one, both through BookOpenCoroutine and kept within 3 to 60.
 */
package app.firefly.ui;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.compose.q4_2;
import vh.k0_2;

public final class StepCounterAction implements Function0 {
    public final BookViewModel viewModel;
    public final q4_2 countState;

    public StepCounterAction(BookViewModel bookViewModel, q4_2 state, int i) {
        this.mode = i;
        this.viewModel = bookViewModel;
        this.countState = state;
    }

    public final int mode;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                BookViewModel bookViewModel = this.viewModel;
                // The toggle value is the opposite of the current active state, read once when the
                // action runs.
                k0_2.r(ViewModelKt.getViewModelScope(bookViewModel), null, new SettingToggleLambda(bookViewModel, !StateHelpers.isActiveState(this.countState), null, 1), 3);
                break;
            case 1:
                BookViewModel bookViewModel2 = this.viewModel;
                k0_2.r(ViewModelKt.getViewModelScope(bookViewModel2), null, new SettingToggleLambda(bookViewModel2, !StateHelpers.isActiveState(this.countState), null, 1), 3);
                break;
            case 2:
                q4_2 state = this.countState;
                // Decrements only when the value is above 3, so the value passed is never below 3.
                // From 4 it launches with 3; at 3 nothing happens.
                if (((Number) state.getValue()).intValue() > 3) {
                    BookViewModel bookViewModel3 = this.viewModel;
                    // The new value is computed from the state read at this moment. The state
                    // itself is not written here.
                    k0_2.r(ViewModelKt.getViewModelScope(bookViewModel3), null, new BookOpenCoroutine(((Number) state.getValue()).intValue() - 1, 2, bookViewModel3, null), 3);
                }
                return Unit.INSTANCE;
            default:
                q4_2 state2 = this.countState;
                // Increments only below 60. From 59 it launches with 60; at 60 nothing happens.
                if (((Number) state2.getValue()).intValue() < 60) {
                    BookViewModel bookViewModel4 = this.viewModel;
                    k0_2.r(ViewModelKt.getViewModelScope(bookViewModel4), null, new BookOpenCoroutine(((Number) state2.getValue()).intValue() + 1, 2, bookViewModel4, null), 3);
                }
                return Unit.INSTANCE;
        }
        // Reached only by modes 0 and 1, which break out of the switch.
        return Unit.INSTANCE;
    }
}
