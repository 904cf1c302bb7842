/*
 * Passes a view model and twenty-four state holders to CalendarScreensKt.syncStates when invoked.
 * The constructor captures the holders once, and each invoke passes the same holder objects in the
 * same order.
 */
package app.firefly.ui;

import app.compose.MutableStateValue;
import app.functions.Function0;
import app.lang.Unit;

public final class StateSyncAction implements Function0 {
    public final BookViewModel owner;
    public final MutableStateValue bookState;
    public final MutableStateValue pageState;
    public final MutableStateValue dateState;
    public final MutableStateValue timeState;
    public final MutableStateValue goalState;
    public final MutableStateValue streakState;
    public final MutableStateValue notesState;
    public final MutableStateValue filterState;
    public final MutableStateValue sortState;
    public final MutableStateValue searchState;
    public final MutableStateValue selectedState;
    public final MutableStateValue flagState;
    public final MutableStateValue tagState;
    public final MutableStateValue ratingState;
    public final MutableStateValue coverState;
    public final MutableStateValue labelState;
    public final MutableStateValue sourceState;
    public final MutableStateValue countState;
    public final MutableStateValue formatState;
    public final MutableStateValue offsetState;
    public final MutableStateValue limitState;
    public final MutableStateValue sizeState;
    public final MutableStateValue modeState;
    public final MutableStateValue activeState;

    /**
     * Every state parameter has the same type, so only its position links each holder to its slot
     * in syncStates. A swapped pair compiles and mixes up two states without any error.
     */
    public StateSyncAction(
        BookViewModel owner,
        MutableStateValue bookState,
        MutableStateValue pageState,
        MutableStateValue dateState,
        MutableStateValue timeState,
        MutableStateValue goalState,
        MutableStateValue streakState,
        MutableStateValue notesState,
        MutableStateValue filterState,
        MutableStateValue sortState,
        MutableStateValue searchState,
        MutableStateValue selectedState,
        MutableStateValue flagState,
        MutableStateValue tagState,
        MutableStateValue ratingState,
        MutableStateValue coverState,
        MutableStateValue labelState,
        MutableStateValue sourceState,
        MutableStateValue countState,
        MutableStateValue formatState,
        MutableStateValue offsetState,
        MutableStateValue limitState,
        MutableStateValue sizeState,
        MutableStateValue modeState,
        MutableStateValue activeState
    ) {
        this.owner = owner;
        this.bookState = bookState;
        this.pageState = pageState;
        this.dateState = dateState;
        this.timeState = timeState;
        this.goalState = goalState;
        this.streakState = streakState;
        this.notesState = notesState;
        this.filterState = filterState;
        this.sortState = sortState;
        this.searchState = searchState;
        this.selectedState = selectedState;
        this.flagState = flagState;
        this.tagState = tagState;
        this.ratingState = ratingState;
        this.coverState = coverState;
        this.labelState = labelState;
        this.sourceState = sourceState;
        this.countState = countState;
        this.formatState = formatState;
        this.offsetState = offsetState;
        this.limitState = limitState;
        this.sizeState = sizeState;
        this.modeState = modeState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke() {
        // Arguments follow constructor order exactly. A new state must go at the matching position
        // here, in the constructor and in syncStates.
        CalendarScreensKt.syncStates(
            this.owner,
            this.bookState,
            this.pageState,
            this.dateState,
            this.timeState,
            this.goalState,
            this.streakState,
            this.notesState,
            this.filterState,
            this.sortState,
            this.searchState,
            this.selectedState,
            this.flagState,
            this.tagState,
            this.ratingState,
            this.coverState,
            this.labelState,
            this.sourceState,
            this.countState,
            this.formatState,
            this.offsetState,
            this.limitState,
            this.sizeState,
            this.modeState,
            this.activeState
        );
        // Returns Unit, so the object fits wherever a Function0 callback with no result is
        // expected.
        return Unit.INSTANCE;
    }
}
