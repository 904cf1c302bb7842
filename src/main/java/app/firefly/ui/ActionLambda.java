/*
 * Bundles several no-argument click actions into one class: the constructor stores up to three
 * captured objects and a variant number, and invoke casts those objects according to the variant
 * and runs the matching action. Variants 0 to 2 change book view-model state (a shelf's pinned
 * flag, the status filter, the tag filter). Variant 3 fills two state holders, and variant 4
 * forwards a string and an award nominee id to a callback. Every other variant marks a message
 * opened and hands it on. Every path returns the shared unit value.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.ManualShelf;
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto;
import com.zalnelor.fireflybookdiary.network.FireflyMessageDto;
import core.UnitValue;
import dispatch.BackgroundDispatchers;
import dispatch.CoroutineDispatcherBase;
import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import jobs.DispatcherRegistry;
import jobs.ScopeLaunch;
import app.message.FireflyMessagesViewModel;
import app.compose.MutableStateValue;
import runtime.ReadableState;
import viewmodel.ViewModelScope;

/**
 * The three Object fields hold different types per variant, so their names fit only some variants;
 * a caller must pass objects of the types the chosen variant casts to, or invoke throws a
 * ClassCastException.
 */
public final class ActionLambda implements NoArgFunction {
    public final int variant;
    public final Object $viewModel;
    public final Object $state;
    public final Object $selectedStatus;

    public ActionLambda(Object viewModel, Object state, Object selectedStatus, int variant) {
        this.variant = variant;
        this.$viewModel = viewModel;
        this.$state = state;
        this.$selectedStatus = selectedStatus;
    }

    public ActionLambda(String state, TwoArgFunction viewModel, AwardNomineeDto selectedStatus) {
        this.variant = 4;
        this.$state = state;
        this.$viewModel = viewModel;
        this.$selectedStatus = selectedStatus;
    }

    @Override
    public final Object invoke() {
        // variant picks which captured action runs
        int variant = this.variant;
        String cleared = null;
        UnitValue unit = UnitValue.INSTANCE;
        Object selectedStatus = this.$selectedStatus;
        Object state = this.$state;
        Object viewModel = this.$viewModel;
        switch (variant) {
            case 0:
                {
                    BookViewModel bookViewModel = (BookViewModel) viewModel;
                    String shelfName = (String) state;
                    // The new pinned value is the opposite of the shelf's current one, so each tap
                    // toggles it.
                    boolean pinned = !((ManualShelf) selectedStatus).isPinned();
                    String item = BookViewModel.resolveTitle(shelfName);
                    // When resolveTitle yields null, nothing is launched and the tap has no
                    // effect.
                    if (item != null) {
                        ViewModelScope scope = androidx.lifecycle.x0_2.i(bookViewModel);
                        CoroutineDispatcherBase defaultDispatcher = DispatcherRegistry.defaultDispatcher;
                        // The pin change runs as SetShelfPinnedTask on the worker dispatcher
                        // within the view model's scope, so the click returns at once while the
                        // update happens in the background.
                        ScopeLaunch.launch(scope, BackgroundDispatchers.worker, new SetShelfPinnedTask(bookViewModel, item, pinned, null), 2);
                    }
                    return unit;
                }
            case 1:
                {
                    BookViewModel bookViewModel = (BookViewModel) viewModel;
                    BookStatus current = (BookStatus) ((ReadableState) selectedStatus).getValue();
                    BookStatus clicked = (BookStatus) state;
                    // Tapping the status that is already selected clears the filter: when the held
                    // value equals the tapped one, null is stored instead.
                    if (current == clicked) {
                        clicked = null;
                    }
                    bookViewModel.statusFilter.setValue(clicked);
                    // Setting a status also resets secondaryFilter; clearing the status leaves
                    // secondaryFilter as it was.
                    if (clicked != null) {
                        bookViewModel.secondaryFilter.setValue(null);
                    }
                    return unit;
                }
            case 2:
                {
                    BookViewModel bookViewModel = (BookViewModel) viewModel;
                    String current = (String) ((ReadableState) selectedStatus).getValue();
                    String clicked = (String) state;
                    // This is the same toggle for tags: when v_2.N (with true as its third
                    // argument) reports that the held tag and the tapped one match, null is passed
                    // to clear the filter; otherwise the tapped tag becomes the filter.
                    bookViewModel.updateTagFilter(!kotlin.text.v_2.N(current, clicked, true) ? clicked : cleared);
                    return unit;
                }
            case 3:
                ((MutableStateValue) state).setValue((Book) viewModel);
                ((MutableStateValue) selectedStatus).setValue(Boolean.TRUE);
                return unit;
            case 4:
                {
                    String str = (String) state;
                    if (str != null) {
                        ((TwoArgFunction) viewModel).invoke(str, ((AwardNomineeDto) selectedStatus).getId());
                    }
                    return unit;
                }
            case 5:
                {
                    FireflyMessagesViewModel messagesViewModel = (FireflyMessagesViewModel) viewModel;
                    FireflyMessageDto dto = (FireflyMessageDto) state;
                    // The message is marked opened by its id before it is exposed, here through
                    // the state holder and in the default branch through the callback.
                    messagesViewModel.markOpened(dto.getId());
                    ((MutableStateValue) selectedStatus).setValue(dto);
                    return unit;
                }
            // Every variant above 5, and any negative one, runs this branch.
            default:
                {
                    FireflyMessagesViewModel messagesViewModel = (FireflyMessagesViewModel) viewModel;
                    FireflyMessageDto dto = (FireflyMessageDto) state;
                    messagesViewModel.markOpened(dto.getId());
                    ((OneArgFunction) selectedStatus).invoke(dto);
                    return unit;
                }
        }
    }
}
