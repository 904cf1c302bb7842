/*
 * Renders the goals part of a profile column in one of two layouts chosen by mode. Mode 0 shows
 * the goal rows, or an empty message, followed by a full-width button. Any other mode first shows
 * a highlight card with the goal count and the completed count, then the same rows and button. For
 * each goal it remembers two callbacks, one built from the goal and the editing and selected
 * states, the other from the coroutine scope, preferences and goal, and hands both to
 * ProfileUi.showGoalProgress. The editing and selected goal states are shared by every row and by
 * the button's action.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.UserPreferences;
import app.compose.Composer;
import app.compose.ComposerEmpty;
import app.compose.EqualityPolicy;
import app.compose.MutableStateValue;
import core.Pair;
import core.Unit;
import coroutines.CoroutineScope;
import app.functions.Function0;
import app.functions.Function3;
import app.material.AppButton;
import app.material.AppTypography;
import app.material.ColorScheme;
import app.material.LocalColorScheme;
import app.material.LocalTypography;
import app.material.TextComposables;
import modifier.ModifierCompanion;
import app.resources.AppHelpers;
import app.ui.premium.TextStyle2;

import java.util.ArrayList;

public final class GoalsSection implements Function3 {
    /**
     * Any value other than 0 selects the overview layout, and the value is fixed for each
     * instance.
     */
    public final int mode;
    public final ArrayList goals;
    public final MutableStateValue selectedGoal;
    public final CoroutineScope repository;
    public final UserPreferences preferences;
    public final MutableStateValue editingGoal;

    /**
     * The goals list is only read here, and each element is cast to GoalUiModel without a check,
     * so it must hold only those.
     */
    public GoalsSection(ArrayList goals, MutableStateValue selectedGoal, CoroutineScope repository, UserPreferences preferences, MutableStateValue editingGoal, int mode) {
        this.mode = mode;
        this.goals = goals;
        this.selectedGoal = selectedGoal;
        this.repository = repository;
        this.preferences = preferences;
        this.editingGoal = editingGoal;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int mode = this.mode;
        Unit res = Unit.INSTANCE;
        ModifierCompanion companionModifier = ModifierCompanion.INSTANCE;
        // rememberedValue returns this empty marker for a slot that has never stored anything, so
        // comparing against it detects the first composition of each remember slot.
        EqualityPolicy neverEqual = ComposerEmpty.EMPTY;
        MutableStateValue editingGoal = this.editingGoal;
        UserPreferences preferences = this.preferences;
        CoroutineScope repository = this.repository;
        MutableStateValue selectedGoal = this.selectedGoal;
        ArrayList goals = this.goals;

        switch (mode) {
            case 0:
            {
                androidx.compose.foundation.layout.e0_2 column = (androidx.compose.foundation.layout.e0_2) scope;
                Composer composer1 = (Composer) composer;
                int flags = (Integer) changed;

                // getClass makes a null column scope fail with NullPointerException.
                column.getClass();
                // The body runs only when shouldExecute agrees, based on the lowest flag bit and
                // on whether the bits under mask 0x11 differ from 16; otherwise skipToGroupEnd
                // keeps the previous output and the slot table stays in step.
                if (!composer1.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    composer1.skipToGroupEnd();
                } else {

                    // The empty and non-empty branches open groups with different keys, so
                    // switching between them replaces the group's contents instead of matching old
                    // slots against new ones.
                    if (goals.isEmpty()) {
                        composer1.startReplaceableGroup(-92957764);
                        String emptyText = AppHelpers.stringResource(R.string.profile_goals_empty, composer1);
                        TextStyle2 textStyle = ((AppTypography) composer1.consume(LocalTypography.KEY)).bodyText;
                        // The text style and the secondary text colour are read from composition
                        // locals, so a theme change recomposes this text.
                        TextComposables.Text(emptyText, null, ((ColorScheme) composer1.consume(LocalColorScheme.KEY)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer1, 0, 0, 131066);
                        composer1.endReplaceableGroup();
                    } else {
                        composer1.startReplaceableGroup(-92657219);
                        int size = goals.size();
                        int index = 0;
                        while (index < size) {
                            Object item = goals.get(index);
                            index++;
                            GoalUiModel goalUi = (GoalUiModel) item;

                            Object created;
                            // The non-short-circuit | calls changed for both values on every pass,
                            // so the composer checks the same slots in the same order each time.
                            // The select action is rebuilt only when the goal or the selected
                            // state changes.
                            boolean shouldRecompose = composer1.changed(goalUi) | composer1.changed(selectedGoal);
                            Object currentValue = composer1.rememberedValue();
                            if (shouldRecompose || currentValue == neverEqual) {
                                created = new ReadingGoalSelectAction(goalUi, editingGoal, selectedGoal, 1);
                                composer1.updateRememberedValue(created);
                                currentValue = created;
                            }
                            Function0 function4 = (Function0) currentValue;

                            // changedInstance compares the scope and the preferences by identity,
                            // while changed compares the goal, so the sync callback is recreated
                            // when any of the three is replaced.
                            boolean shouldRecompose1 = composer1.changedInstance(repository) | composer1.changedInstance(preferences) | composer1.changed(goalUi);
                            Object currentValue1 = composer1.rememberedValue();
                            if (shouldRecompose1 || currentValue1 == neverEqual) {
                                created = new SyncLauncher(repository, preferences, goalUi, 1);
                                composer1.updateRememberedValue(created);
                                currentValue1 = created;
                            }
                            Function0 function1 = (Function0) currentValue1;
                            ProfileUi.showGoalProgress(goalUi, function4, function1, composer1, 0);
                        }
                        composer1.endReplaceableGroup();
                    }


                    // The button's action depends only on the selected state, so it is remembered
                    // separately from the per-goal callbacks and outside the replaceable group.
                    boolean shouldRecompose2 = composer1.changed(selectedGoal);
                    Object currentValue2 = composer1.rememberedValue();
                    if (shouldRecompose2 || currentValue2 == neverEqual) {
                        // This layout uses id 26 for the reset action and composable289 as the
                        // button content; the overview layout uses 25 and composable296.
                        Object resetAction = new StateResetAction2(editingGoal, selectedGoal, 26);
                        composer1.updateRememberedValue(resetAction);
                        currentValue2 = resetAction;
                    }

                    AppButton.Button((Function0) currentValue2, androidx.compose.foundation.layout.s2_2.e(companionModifier, 1.0f), false, null, null, null, null, ComposableSingletons3.composable289, composer1, 805306416, 508);
                }
                return res;
            }

            default:
            {
                androidx.compose.foundation.layout.e0_2 column = (androidx.compose.foundation.layout.e0_2) scope;
                Composer composer1 = (Composer) composer;
                int flags = (Integer) changed;

                column.getClass();
                if (!composer1.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    composer1.skipToGroupEnd();
                } else {

                    // The title, the description and both labels come from string resources, so
                    // they follow the device locale.
                    String title = AppHelpers.stringResource(R.string.profile2_goals_overview_title, composer1);
                    String description = AppHelpers.stringResource(R.string.profile2_goals_overview_desc, composer1);
                    String activeLabel = AppHelpers.stringResource(R.string.profile2_goals_active_label, composer1);


                    // The active figure is the size of the whole list, so goals that have already
                    // reached their target also count as active.
                    int activeCount = goals.size();

                    String activeText = String.valueOf(activeCount);
                    Pair pair = new Pair(activeLabel, activeText);
                    String completedLabel = AppHelpers.stringResource(R.string.profile2_goals_completed_label, composer1);
                    // A goal counts as completed when its progress is at least its target. For
                    // goals at 5 of 5, 3 of 10 and 12 of 10, the card shows 3 active and 2
                    // completed.
                    int completedCount = 0;
                    int goalCount = goals.size();
                    int goalIndex = 0;
                    while (goalIndex < goalCount) {
                        Object item = goals.get(goalIndex);
                        goalIndex++;
                        GoalUiModel goalUi1 = (GoalUiModel) item;
                        if (goalUi1.progressValue >= goalUi1.goal.getTarget()) {
                            completedCount++;
                            if (completedCount < 0) {
                                android.support.v4.media.session.h_2.R();
                                throw null;
                            }
                        }
                    }

                    String completedText = String.valueOf(completedCount);
                    Pair p1 = new Pair(completedLabel, completedText);
                    // The active pair comes before the completed pair in the array handed to h_2.J
                    // for the card.
                    Pair[] pairs = new Pair[]{pair, p1};
                    ProfileUi.showHighlightCard(title, description, android.support.v4.media.session.h_2.J(pairs), null, composer1, 0);


                    // The highlight card is still drawn when there are no goals, showing 0 and 0
                    // above the empty message.
                    if (goals.isEmpty()) {
                        composer1.startReplaceableGroup(-1706973595);
                        String emptyText = AppHelpers.stringResource(R.string.profile_goals_empty, composer1);
                        TextStyle2 textStyle = ((AppTypography) composer1.consume(LocalTypography.KEY)).bodyText;
                        TextComposables.Text(emptyText, null, ((ColorScheme) composer1.consume(LocalColorScheme.KEY)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer1, 0, 0, 131066);
                        composer1.endReplaceableGroup();
                    } else {
                        composer1.startReplaceableGroup(-1706648374);

                        int size = goals.size();
                        int index = 0;
                        while (index < size) {
                            Object item = goals.get(index);
                            index++;
                            GoalUiModel goalUi2 = (GoalUiModel) item;

                            Object created;
                            boolean shouldRecompose4 = composer1.changed(goalUi2) | composer1.changed(selectedGoal);
                            Object currentValue5 = composer1.rememberedValue();
                            if (shouldRecompose4 || currentValue5 == neverEqual) {
                                // The select action and the sync launcher get 0 as their last
                                // argument here and 1 in the first layout, so each layout builds
                                // its own variant of the callbacks.
                                created = new ReadingGoalSelectAction(goalUi2, editingGoal, selectedGoal, 0);
                                composer1.updateRememberedValue(created);
                                currentValue5 = created;
                            }
                            Function0 function5 = (Function0) currentValue5;

                            boolean shouldRecompose5 = composer1.changedInstance(repository) | composer1.changedInstance(preferences) | composer1.changed(goalUi2);
                            Object currentValue6 = composer1.rememberedValue();
                            if (shouldRecompose5 || currentValue6 == neverEqual) {
                                created = new SyncLauncher(repository, preferences, goalUi2, 0);
                                composer1.updateRememberedValue(created);
                                currentValue6 = created;
                            }
                            Function0 function6 = (Function0) currentValue6;
                            ProfileUi.showGoalProgress(goalUi2, function5, function6, composer1, 0);
                        }
                        composer1.endReplaceableGroup();
                    }


                    boolean shouldRecompose6 = composer1.changed(selectedGoal);
                    Object currentValue7 = composer1.rememberedValue();
                    if (shouldRecompose6 || currentValue7 == neverEqual) {
                        Object resetAction = new StateResetAction2(editingGoal, selectedGoal, 25);
                        composer1.updateRememberedValue(resetAction);
                        currentValue7 = resetAction;
                    }

                    AppButton.Button((Function0) currentValue7, androidx.compose.foundation.layout.s2_2.e(companionModifier, 1.0f), false, null, null, null, null, ComposableSingletons3.composable296, composer1, 805306416, 508);
                }

                return res;
            }
        }
    }
}
