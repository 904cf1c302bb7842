/*
 * Fills the lazy list of a summary screen. Invoked with a list scope, it first adds a header
 * section, then either a single rating preview item or, when showDetails is true, detail sections
 * chosen by what the snapshot contains. Each item is wrapped in a w2.c_2 with its own fixed
 * integer key. The month-click callback goes to the header, and the book-click callback goes to
 * the book list and the reflection note.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryPeriod;
import com.zalnelor.fireflybookdiary.data.summary.ReadingSummarySnapshot;

import app.firefly.ui.SummarySectionsAdapter;

import java.time.YearMonth;

public final class SummarySectionsContent implements kh.l_2 {
    public final boolean showDetails;
    public final ReadingSummarySnapshot snapshot;
    public final String title;
    public final ReadingSummaryPeriod.Month month;
    public final kh.p_2 onMonthClick;
    public final YearMonth startMonth;
    public final YearMonth endMonth;
    public final boolean compact;
    public final kh.l_2 onBookClick;

    public SummarySectionsContent(boolean showDetails, ReadingSummarySnapshot readingSummarySnapshot, String title, ReadingSummaryPeriod.Month month, kh.p_2 onMonthClick, YearMonth startMonth, YearMonth endMonth, boolean compact, kh.l_2 onBookClick) {
        this.showDetails = showDetails;
        this.snapshot = readingSummarySnapshot;
        this.title = title;
        this.month = month;
        this.onMonthClick = onMonthClick;
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.compact = compact;
        this.onBookClick = onBookClick;
    }

    @Override
    public final Object invoke(Object obj) {
        u0.z_2 listScope = (u0.z_2) obj;
        SummarySectionsAdapter summarySectionsAdapter = new SummarySectionsAdapter(this.title, this.month, this.snapshot, this.onMonthClick, this.startMonth, this.endMonth, this.compact);
        // The header adapter is added in both modes, so the title, month and month range always
        // appear first.
        u0.z_2.b(listScope, null, new w2.c_2(summarySectionsAdapter, true, -1932318392), 3);
        // Without details, the list ends after the header and the shared ratingPreview item, and
        // the snapshot's lists are never consulted.
        if (!this.showDetails) {
            u0.z_2.b(listScope, null, SummaryPreviewComposables.ratingPreview, 3);
        } else {
            ReadingSummarySnapshot readingSummarySnapshot = this.snapshot;
            // SnapshotSectionItem picks its section from the integer: 3 here, 4 for the top lists
            // and 0 for the final section.
            SnapshotSectionItem chartsSection = new SnapshotSectionItem(readingSummarySnapshot, 3);
            u0.z_2.b(listScope, null, new w2.c_2(chartsSection, true, -938010388), 3);
            kh.l_2 bookClick = this.onBookClick;
            // The top-lists section and the book list are added together, and only when the
            // snapshot has completed book items; an empty list omits both of them.
            if (!readingSummarySnapshot.getCompletedBookItems().isEmpty()) {
                SnapshotSectionItem topListsSection = new SnapshotSectionItem(readingSummarySnapshot, 4);
                u0.z_2.b(listScope, null, new w2.c_2(topListsSection, true, -179701241), 3);
                SummaryBookList summaryBookList = new SummaryBookList(readingSummarySnapshot, bookClick, 0);
                u0.z_2.b(listScope, null, new w2.c_2(summaryBookList, true, -330759362), 3);
            }
            ReadingSummaryBook bookOfPeriod = readingSummarySnapshot.getBookOfPeriod();
            // A reflection note is added only for a non-null book of the period, and clicks on it
            // go to the same onBookClick as the book list.
            if (bookOfPeriod != null) {
                SummaryReflectionNote summaryReflectionNote = new SummaryReflectionNote(0, bookOfPeriod, bookClick);
                u0.z_2.b(listScope, null, new w2.c_2(summaryReflectionNote, true, 1594515774), 3);
            }
            // The final section appears when at least one of genres, authors or formats is
            // non-empty; if all three are empty, it is skipped.
            if ((!readingSummarySnapshot.getTopGenres().isEmpty()) || (!readingSummarySnapshot.getTopAuthors().isEmpty()) || (!readingSummarySnapshot.getTopFormats().isEmpty())) {
                SnapshotSectionItem feelingsSection = new SnapshotSectionItem(readingSummarySnapshot, 0);
                u0.z_2.b(listScope, null, new w2.c_2(feelingsSection, true, 289272126), 3);
            }
        }
        return qg.m0_2.a;
    }
}
