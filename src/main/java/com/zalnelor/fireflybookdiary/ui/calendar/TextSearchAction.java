/*
 * Turns an incoming string into a TextSearchUpdate built from that string and ten captured state
 * holders, then passes it to TextSearchHelpers.runSearch together with the six other holders. The
 * two switch branches are identical, so $r8$classId does not change the behaviour, and each
 * invocation returns Unit.INSTANCE.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextSearchAction implements Function1 {
    public final int $r8$classId;
    public final n2.g2_2 $queryState;
    public final n2.g2_2 $resultsState;
    public final n2.g2_2 $selectedState;
    /**
     * One of the two n2.q4_2 holders; this one goes into the update object.
     */
    public final n2.q4_2 $sourceState;
    public final n2.g2_2 $loadingState;
    public final n2.g2_2 $errorState;
    public final n2.g2_2 $pageState;
    public final n2.g2_2 $filterState;
    public final n2.g2_2 $sortState;
    public final n2.g2_2 $scrollState;
    /**
     * The other n2.q4_2 holder, which goes straight to runSearch rather than into the update.
     */
    public final n2.q4_2 $enabledState;
    public final n2.g2_2 $jobState;
    public final n2.g2_2 $historyState;
    public final n2.g2_2 $suggestionsState;
    public final n2.g2_2 $expandedState;
    public final n2.g2_2 $focusState;

    /**
     * The final int only sets $r8$classId; since both branches match, any value gives the same
     * result.
     */
    public TextSearchAction(n2.g2_2 queryState, n2.g2_2 resultsState, n2.g2_2 selectedState, n2.q4_2 sourceState,
            n2.g2_2 loadingState, n2.g2_2 errorState, n2.g2_2 pageState, n2.g2_2 filterState, n2.g2_2 sortState,
            n2.g2_2 scrollState, n2.q4_2 enabledState, n2.g2_2 jobState, n2.g2_2 historyState,
            n2.g2_2 suggestionsState, n2.g2_2 expandedState, n2.g2_2 focusState, int i) {
        this.$r8$classId = i;
        this.$queryState = queryState;
        this.$resultsState = resultsState;
        this.$selectedState = selectedState;
        this.$sourceState = sourceState;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
        this.$pageState = pageState;
        this.$filterState = filterState;
        this.$sortState = sortState;
        this.$scrollState = scrollState;
        this.$enabledState = enabledState;
        this.$jobState = jobState;
        this.$historyState = historyState;
        this.$suggestionsState = suggestionsState;
        this.$expandedState = expandedState;
        this.$focusState = focusState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                // obj must be a String or null; any other type throws ClassCastException before
                // runSearch is reached.
                String text = (String) obj;
                // Each call builds a new update object, while the state holders inside it are the
                // same references on every call.
                TextSearchUpdate update = new TextSearchUpdate(text, this.$queryState, this.$resultsState,
                        this.$selectedState, this.$sourceState, this.$loadingState, this.$errorState,
                        this.$pageState, this.$filterState, this.$sortState, this.$scrollState);
                // The roles are fixed by position: the first ten holders follow the text into
                // TextSearchUpdate, and the last six go to runSearch in declaration order ahead of
                // the update, so reordering fields or parameters changes which holder each
                // receiver gets.
                TextSearchHelpers.runSearch(this.$enabledState, this.$jobState, this.$historyState,
                        this.$suggestionsState, this.$expandedState, this.$focusState, update);
                break;
            }
            // This branch repeats case 0 exactly, so every id runs the same search.
            default: {
                String text = (String) obj;
                TextSearchUpdate update = new TextSearchUpdate(text, this.$queryState, this.$resultsState,
                        this.$selectedState, this.$sourceState, this.$loadingState, this.$errorState,
                        this.$pageState, this.$filterState, this.$sortState, this.$scrollState);
                TextSearchHelpers.runSearch(this.$enabledState, this.$jobState, this.$historyState,
                        this.$suggestionsState, this.$expandedState, this.$focusState, update);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
