/*
 * Maps a selector to a static function of one argument and applies it on invoke, holding no other
 * state. Selectors 0 to 16 run BookDao_Impl queries on an r7.b_2 argument, 17 to 22 convert or
 * score a String, DashboardWidgetType or Candidate, 23 reads a MotivationDao_Impl row, and 24
 * onward run UnlockedCardDao_Impl queries.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class DaoQueryDispatchAction implements l_2 {
    public final int selector;

    public DaoQueryDispatchAction(int i) {
        this.selector = i;
    }

    @Override
    public Object invoke(Object obj) {
        // The cast in each case must match what the caller passes; handing a Candidate to a query
        // selector, for instance, fails with ClassCastException before any query runs.
        switch (this.selector) {
            case 0:
                return BookDao_Impl.countQuotes((r7.b_2) obj);
            case 1:
                return BookDao_Impl.getAllBookEditions((r7.b_2) obj);
            case 2:
                return BookDao_Impl.countPlanningBooks((r7.b_2) obj);
            case 3:
                return BookDao_Impl.getOwnedCards2((r7.b_2) obj);
            case 4:
                return BookDao_Impl.queryLastFinishedSessionPerBook((r7.b_2) obj);
            case 5:
                return BookDao_Impl.countBooks((r7.b_2) obj);
            case 6:
                return BookDao_Impl.getBookCountsByStatus((r7.b_2) obj);
            case 7:
                return BookDao_Impl.getAllVoiceNotes2((r7.b_2) obj);
            case 8:
                return BookDao_Impl.queryMinutesByDay((r7.b_2) obj);
            case 9:
                return BookDao_Impl.queryAllSessions((r7.b_2) obj);
            case 10:
                return BookDao_Impl.getStreakDays((r7.b_2) obj);
            case 11:
                return BookDao_Impl.getDistinctReadingDays((r7.b_2) obj);
            case 12:
                return BookDao_Impl.getFinishedBookCount((r7.b_2) obj);
            case 13:
                return BookDao_Impl.getAllQuotes((r7.b_2) obj);
            case 14:
                return BookDao_Impl.getTotalPages((r7.b_2) obj);
            case 15:
                return BookDao_Impl.getDistinctAuthors((r7.b_2) obj);
            case 16:
                return BookDao_Impl.getLastFinishedSessionPerBookOnce2((r7.b_2) obj);
            case 17:
                // Selectors 17 to 22 are the only ones whose argument is not an r7.b_2, and 19 to
                // 22 apply four different steps to the same Candidate type, chosen by number
                // alone.
                return BookMetadataOwnership.b((String) obj);
            case 18:
                return DashboardWidgetDefaults.getStorageKey((DashboardWidgetType) obj);
            case 19:
                return MetadataSuggestionsKt.normalizeCandidate((Candidate) obj);
            case 20:
                return MetadataSuggestionsKt.scoreCandidate((Candidate) obj);
            case 21:
                return MetadataSuggestionsKt.isConfidentCandidate((Candidate) obj);
            case 22:
                return MetadataSuggestionsKt.candidateKey((Candidate) obj);
            case 23:
                return MotivationDao_Impl.readStateRow((r7.b_2) obj);
            case 24:
                return UnlockedCardDao_Impl.queryAllCardIds((r7.b_2) obj);
            case 25:
                return UnlockedCardDao_Impl.queryCount((r7.b_2) obj);
            case 26:
                return UnlockedCardDao_Impl.queryAllCardsForFlow((r7.b_2) obj);
            case 27:
                return UnlockedCardDao_Impl.queryPendingServerSyncCards((r7.b_2) obj);
            case 28:
                return UnlockedCardDao_Impl.queryAllCards((r7.b_2) obj);
            // Selector 29 and every value outside 0 to 28 reach queryNewCards, so an out-of-range
            // selector gives a query result instead of an error.
            default:
                return UnlockedCardDao_Impl.queryNewCards((r7.b_2) obj);
        }
    }
}
