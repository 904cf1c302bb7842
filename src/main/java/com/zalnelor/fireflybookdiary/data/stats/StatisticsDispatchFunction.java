/*
 * Bundles three unrelated actions behind one Function1, picked by kind: a monthlyStatsForBook call
 * that treats target as a ZoneId, a prefetch loop over a VoiceNoteRowLambda, and an insertion of
 * the target collection into a list. The index field is the second argument to
 * monthlyStatsForBook, the first item to prefetch, or the insertion position.
 */
package com.zalnelor.fireflybookdiary.data.stats;

import com.zalnelor.fireflybookdiary.data.Book;

import java.time.ZoneId;
import java.util.Collection;
import java.util.List;

import app.functions.Function1;

import app.services.AppHelper;

import stdlib.Unit;

import lazylayout.VoiceNoteRowLambda;

import snapshots.StateSnapshot;

public final class StatisticsDispatchFunction implements Function1 {
    public final int kind;

    public final Object target;

    public final int index;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return StatisticsDataLayer2.monthlyStatsForBook((ZoneId) this.target, this.index, (Book) obj);
            case 1:
                VoiceNoteRowLambda row = (VoiceNoteRowLambda) obj;
                StateSnapshot snapshot = AppHelper.currentSnapshot();
                Function1 readObserver = snapshot != null ? snapshot.getReadObserver() : null;
                AppHelper.restoreSnapshot(snapshot, AppHelper.unwrapSnapshot(snapshot), readObserver);
                // -1 means no count was given; fall back to two items.
                int count = row.getItemCount() == -1 ? 2 : row.getItemCount();
                // Prefetches index through index+count-1; with index 5 and a count of -1, that is
                // items 5 and 6.
                for (int i = 0; i < count; i++) {
                    row.prefetchItem(this.index + i);
                }
                return Unit.INSTANCE;
            default:
                // Under the List.addAll contract, an index above the list size throws, and an
                // empty collection returns false.
                return Boolean.valueOf(((List) obj).addAll(this.index, (Collection) this.target));
        }
    }

    public StatisticsDispatchFunction(Object obj, int index, int kind) {
        this.kind = kind;
        this.target = obj;
        this.index = index;
    }

    /**
     * Shortcut for kind 2, the insertion case.
     */
    public StatisticsDispatchFunction(int index, Collection collection) {
        this.kind = 2;
        this.index = index;
        this.target = collection;
    }
}
