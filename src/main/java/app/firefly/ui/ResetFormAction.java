/*
 * A no-argument callback that returns a book form to its starting values. When invoked, it first
 * runs beforeReset, afterReset and onReset in that order. Then it writes fixed defaults into 23
 * state holders: empty strings for text fields, false for flags, null for completion and rating, 0
 * for the count, "uk" for the language, "LIBRARY" for the kind, the exact precision code and the
 * current time. It also sends an empty string to both change callbacks.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.CompletionDatePrecision;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResetFormAction implements Function0 {
    public final n2.g2_2 archivedState;

    public final n2.g2_2 authorState;

    public final n2.g2_2 commentState;

    public final n2.g2_2 completedState;

    public final n2.g2_2 countState;

    public final n2.g2_2 dateState;

    public final n2.g2_2 deletedState;

    public final n2.g2_2 favoriteState;

    public final n2.g2_2 hiddenState;

    public final n2.g2_2 kindState;

    public final n2.g2_2 languageState;

    public final n2.g2_2 linkState;

    public final n2.g2_2 notesState;

    public final n2.g2_2 pageState;

    public final n2.g2_2 pageTitleState;

    public final n2.g2_2 pinState;

    public final n2.g2_2 precisionState;

    public final n2.g2_2 publisherState;

    public final n2.g2_2 ratingState;

    public final n2.g2_2 sourceState;

    public final n2.g2_2 timestampState;

    public final n2.g2_2 titleState;

    public final n2.g2_2 urlState;

    /**
     * Runs second in invoke, after beforeReset and before onReset, while every state still holds
     * its old value.
     */
    public final Function0 afterReset;

    public final Function0 beforeReset;

    public final Function0 onReset;

    /**
     * Receives "" during a reset, right after titleState is cleared.
     */
    public final Function1 onChoiceChanged;

    public final Function1 onTextChanged;

    /**
     * The parameter order differs from the field order, and every state has the same type, so a
     * swapped argument still compiles and resets the wrong field.
     */
    public ResetFormAction(final Function0 beforeReset, final Function0 afterReset, final Function0 onReset, final Function1 onTextChanged, final Function1 onChoiceChanged, final n2.g2_2 completedState, final n2.g2_2 pageState, final n2.g2_2 pageTitleState, final n2.g2_2 favoriteState, final n2.g2_2 titleState, final n2.g2_2 dateState, final n2.g2_2 languageState, final n2.g2_2 pinState, final n2.g2_2 authorState, final n2.g2_2 notesState, final n2.g2_2 sourceState, final n2.g2_2 publisherState, final n2.g2_2 kindState, final n2.g2_2 archivedState, final n2.g2_2 hiddenState, final n2.g2_2 ratingState, final n2.g2_2 timestampState, final n2.g2_2 precisionState, final n2.g2_2 linkState, final n2.g2_2 urlState, final n2.g2_2 countState, final n2.g2_2 commentState, final n2.g2_2 deletedState) {
        this.beforeReset = beforeReset;
        this.afterReset = afterReset;
        this.onReset = onReset;
        this.onTextChanged = onTextChanged;
        this.onChoiceChanged = onChoiceChanged;
        this.completedState = completedState;
        this.pageState = pageState;
        this.pageTitleState = pageTitleState;
        this.favoriteState = favoriteState;
        this.titleState = titleState;
        this.dateState = dateState;
        this.languageState = languageState;
        this.pinState = pinState;
        this.authorState = authorState;
        this.notesState = notesState;
        this.sourceState = sourceState;
        this.publisherState = publisherState;
        this.kindState = kindState;
        this.archivedState = archivedState;
        this.hiddenState = hiddenState;
        this.ratingState = ratingState;
        this.timestampState = timestampState;
        this.precisionState = precisionState;
        this.linkState = linkState;
        this.urlState = urlState;
        this.countState = countState;
        this.commentState = commentState;
        this.deletedState = deletedState;
    }

    @Override
    public final Object invoke() {
        // All three callbacks run before any state changes, so each one still sees the form as it
        // was.
        this.beforeReset.invoke();
        this.afterReset.invoke();
        this.onReset.invoke();
        this.completedState.setValue(null);
        this.pageState.setValue(false);
        // Cleared through StateHelpers.setBooleanState rather than setValue, unlike the other
        // flags.
        StateHelpers.setBooleanState(this.pageTitleState, false);
        this.favoriteState.setValue(false);
        this.titleState.setValue("");
        this.onTextChanged.invoke("");
        this.onChoiceChanged.invoke("");
        this.dateState.setValue(false);
        // The language is reset to the fixed code "uk" on every reset, not to any earlier choice.
        this.languageState.setValue("uk");
        this.pinState.setValue(false);
        this.authorState.setValue("");
        this.notesState.setValue("");
        this.sourceState.setValue("");
        this.publisherState.setValue("");
        this.kindState.setValue("LIBRARY");
        this.archivedState.setValue(false);
        this.hiddenState.setValue(false);
        this.ratingState.setValue(null);
        // Read when the action is invoked, not when it is built, so each reset stamps its own
        // time.
        this.timestampState.setValue(System.currentTimeMillis());
        // Stores the raw value of EXACT, so the form restarts with exact completion-date
        // precision.
        this.precisionState.setValue(CompletionDatePrecision.EXACT.getRaw());
        this.linkState.setValue("");
        this.urlState.setValue("");
        // The count restarts at the integer 0, while rating and completion go to null rather than
        // a number.
        this.countState.setValue(0);
        this.commentState.setValue("");
        this.deletedState.setValue(false);
        return Unit.INSTANCE;
    }
}
