/*
 * One Comparator class picks among ten orderings by kind. Most of them run a delegate comparator
 * first and break ties with a field of the compared items. The delegate is stored as Object and
 * cast inside compare, so kind must match both the delegate's type and the element type, or the
 * cast throws ClassCastException. The kinds cover books, string-keyed map entries, award nominees,
 * unlocked cards, layout entries, badge states, book and series statistics, and reading sessions
 * compared against a log date.
 */
package app.firefly.ui;

import app.awards.ui.AwardsUiState;
import app.layout.LayoutBounds;
import app.nodes.LayoutEntry;
import app.stats.ui.BadgeState;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.ReadingLog;
import com.zalnelor.fireflybookdiary.data.ReadingSession;
import com.zalnelor.fireflybookdiary.data.UnlockedCard;
import com.zalnelor.fireflybookdiary.data.stats.BookStats;
import com.zalnelor.fireflybookdiary.data.stats.SeriesStats;
import com.zalnelor.fireflybookdiary.network.AwardNomineeDto;
import com.zalnelor.fireflybookdiary.network.AwardResultDto;

import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

public final class BookComparator implements Comparator {

    public final int kind;
    public final Object delegate;

    public BookComparator(Object delegate, int kind) { this.kind = kind; this.delegate = delegate; }
    /**
     * A plain Comparator delegate always gets kind 4, the layout-entry ordering.
     */
    public BookComparator(Comparator delegate) { this.kind = 4; this.delegate = delegate; }

@Override

    public final int compare(Object object, Object object2) {

        switch (kind) {
            case 0:
                int byDateAdded = ((BookSortComparator) delegate).compare(object, object2);
                if (byDateAdded == 0) {
                    // The tie-break passes object2's date added before object's, which is the
                    // reverse of the argument order used in cases 1 and 5.
                    byDateAdded = androidx.work.impl.r_2.m(Long.valueOf(((Book) object2).getDateAdded()), Long.valueOf(((Book) object).getDateAdded()));
                }
                return byDateAdded;
            case 1:
                int byKey = ((BookSortComparator) delegate).compare(object, object2);
                if (byKey == 0) {
                    // Keys are lowercased with the default locale, so "Tolkien" and "tolkien" both
                    // become "tolkien" before the second step. The cast fails if a key is not a
                    // String.
                    String key = ((String) ((Map.Entry) object).getKey()).toLowerCase(Locale.getDefault());
                    String otherKey = ((String) ((Map.Entry) object2).getKey()).toLowerCase(Locale.getDefault());
                    byKey = androidx.work.impl.r_2.m(key, otherKey);
                }
                return byKey;
            case 2:
                AwardNomineeDto nominee = (AwardNomineeDto) object;
                AwardsUiState uiState = (AwardsUiState) delegate;
                AwardResultDto result = (AwardResultDto) uiState.resultsByNominee.get(nominee.getId());
                // A nominee with no entry, or a null entry, in resultsByNominee gets
                // Integer.MAX_VALUE as its rank. This kind uses no delegate comparator.
                Integer rank = result != null ? result.getRank() : Integer.MAX_VALUE;
                AwardNomineeDto otherNominee = (AwardNomineeDto) object2;
                AwardResultDto otherResult = (AwardResultDto) uiState.resultsByNominee.get(otherNominee.getId());
                Integer otherRank = otherResult != null ? otherResult.getRank() : Integer.MAX_VALUE;
                return androidx.work.impl.r_2.m(rank, otherRank);
            case 3:
                int byUnlockedAt = ((androidx.camera.core.impl.utils.a_2) delegate).compare(object, object2);
                if (byUnlockedAt == 0) {
                    byUnlockedAt = androidx.work.impl.r_2.m(Long.valueOf(((UnlockedCard) object2).getUnlockedAt()), Long.valueOf(((UnlockedCard) object).getUnlockedAt()));
                }
                return byUnlockedAt;
            case 4:
                int byBounds = ((Comparator) delegate).compare(object, object2);
                if (byBounds == 0) {
                    // Bounds decide only when the delegate finds two entries equal;
                    // LayoutBounds.COMPARATOR then compares their bounds fields.
                    byBounds = LayoutBounds.COMPARATOR.compare(((LayoutEntry) object).bounds, ((LayoutEntry) object2).bounds);
                }
                return byBounds;
            case 5:
                // The delegate here is itself a BookComparator, so kinds can be chained, for
                // example kind 5 over a kind 4 comparator that already breaks ties on bounds.
                int byOrder = ((BookComparator) delegate).compare(object, object2);
                if (byOrder == 0) {
                    byOrder = androidx.work.impl.r_2.m(Integer.valueOf(((LayoutEntry) object).order), Integer.valueOf(((LayoutEntry) object2).order));
                }
                return byOrder;
            case 6:
                int byProgress = ((com.google.android.gms.location.j0_2) delegate).compare(object, object2);
                if (byProgress == 0) {
                    // As with dates and unlock times, object2's progress is passed first in the
                    // tie-break. Kinds 7 and 8 follow the same pattern with pages read.
                    byProgress = androidx.work.impl.r_2.m(Float.valueOf(((BadgeState) object2).progress), Float.valueOf(((BadgeState) object).progress));
                }
                return byProgress;
            case 7:
                int byBookPages = ((com.google.android.gms.location.j0_2) delegate).compare(object, object2);
                if (byBookPages == 0) {
                    byBookPages = androidx.work.impl.r_2.m(Integer.valueOf(((BookStats) object2).getPagesRead()), Integer.valueOf(((BookStats) object).getPagesRead()));
                }
                return byBookPages;
            case 8:
                int bySeriesPages = ((com.google.android.gms.location.j0_2) delegate).compare(object, object2);
                if (bySeriesPages == 0) {
                    bySeriesPages = androidx.work.impl.r_2.m(Integer.valueOf(((SeriesStats) object2).getPagesRead()), Integer.valueOf(((SeriesStats) object).getPagesRead()));
                }
                return bySeriesPages;
            default:
                // sessions closest in end time to the log's date come first
                ReadingLog log = (ReadingLog) delegate;
                Long endedAt = ((ReadingSession) ((kotlin.collections.a0_2) object).b).getEndedAt();
                // A session with no end time is measured from Long.MAX_VALUE. For example, with a
                // log date of 1000, a session that ended at 900 has distance 100 and one that
                // ended at 1300 has distance 300.
                Long distance = Math.abs((endedAt != null ? endedAt.longValue() : Long.MAX_VALUE) - log.getDate());
                Long otherEndedAt = ((ReadingSession) ((kotlin.collections.a0_2) object2).b).getEndedAt();
                return androidx.work.impl.r_2.m(distance, Math.abs((otherEndedAt != null ? otherEndedAt.longValue() : Long.MAX_VALUE) - log.getDate()));
        }

    }
}
