/*
 * Routes one argument to one of thirty static helpers, picked by an int fixed when the instance is
 * built. Selectors 0 to 3 handle taxonomy candidates and selector 4 a reading goal. Selectors 5 to
 * 28 and the default pass a b_2 to a BookDao_Impl helper. The only state is the final selector, so
 * one instance always calls the same helper, whatever argument it is given.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

import r7.b_2;

// Forwards the argument to the function registered for the selector value.
public final class DaoQueryDispatcher implements l_2 {
    /**
     * Read only by the switch in invoke; any int is accepted, and values outside 0 to 28 are not
     * rejected but fall to the default branch.
     */
    public final int selector;

    public DaoQueryDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.selector) {
            // Every selector outside 0 to 28, for example 29 or -1, lands here and runs
            // queryFavoriteQuotes.
            default: {
                return BookDao_Impl.queryFavoriteQuotes((b_2)object);
            }
            // Each branch casts the argument without a check, so an object of the wrong type for
            // the selector throws ClassCastException. Selectors 0 to 3 need a TaxonomyCandidate.
            case 0: {
                return CatalogTaxonomyKt.normalizeCandidate((TaxonomyCandidate)object);
            }
            case 1: {
                return CatalogTaxonomyKt.hasNonBlankValue((TaxonomyCandidate)object);
            }
            case 2: {
                return CatalogTaxonomyKt.lowercaseValue((TaxonomyCandidate)object);
            }
            case 3: {
                return CatalogTaxonomyKt.candidateValue((TaxonomyCandidate)object);
            }
            // Selector 4 is the only branch that expects a ReadingGoal.
            case 4: {
                return UserPreferences$deleteReadingGoal$2.isDailyMinutesGoal((ReadingGoal)object);
            }
            // From here through selector 28, and in the default, the argument must be a b_2.
            case 5: {
                return BookDao_Impl.dispatchedQuery5((b_2)object);
            }
            case 6: {
                return BookDao_Impl.deleteAllBookNotesOnce((b_2)object);
            }
            case 7: {
                return BookDao_Impl.getAllQuotes2((b_2)object);
            }
            case 8: {
                return BookDao_Impl.dispatchedQuery8((b_2)object);
            }
            case 9: {
                return BookDao_Impl.dispatchedQuery9((b_2)object);
            }
            case 10: {
                return BookDao_Impl.getTotalReadingSessionSecondsOnce((b_2)object);
            }
            case 11: {
                return BookDao_Impl.dispatchedQuery11((b_2)object);
            }
            case 12: {
                return BookDao_Impl.dispatchedQuery12((b_2)object);
            }
            case 13: {
                return BookDao_Impl.dispatchedQuery13((b_2)object);
            }
            case 14: {
                return BookDao_Impl.clearLogs((b_2)object);
            }
            case 15: {
                return BookDao_Impl.queryTotalPagesRead((b_2)object);
            }
            case 16: {
                return BookDao_Impl.dispatchedQuery16((b_2)object);
            }
            case 17: {
                return BookDao_Impl.dispatchedQuery17((b_2)object);
            }
            case 18: {
                return BookDao_Impl.dispatchedQuery18((b_2)object);
            }
            case 19: {
                return BookDao_Impl.getCompletedBooksCount2((b_2)object);
            }
            case 20: {
                return BookDao_Impl.deleteAllVoiceNotes2((b_2)object);
            }
            case 21: {
                return BookDao_Impl.dispatchedQuery21((b_2)object);
            }
            case 22: {
                return BookDao_Impl.deleteAllRewardEventsOnce((b_2)object);
            }
            case 23: {
                return BookDao_Impl.dispatchedQuery23((b_2)object);
            }
            case 24: {
                return BookDao_Impl.queryAverageRating((b_2)object);
            }
            case 25: {
                return BookDao_Impl.queryAllQuotes((b_2)object);
            }
            case 26: {
                return BookDao_Impl.getFinishedReadingSessionsCount2((b_2)object);
            }
            case 27: {
                return BookDao_Impl.getDailyTrendRows2((b_2)object);
            }
            // Case 28 is empty, so control leaves the switch and reaches the getMinutesByWeekday2
            // call below; no other selector ends there.
            case 28: 
        }
        return BookDao_Impl.getMinutesByWeekday2((b_2)object);
    }
}
