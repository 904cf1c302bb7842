/*
 * Two-argument renderer that forwards a fixed set of recommendation inputs, along with the
 * composer, to DashboardComposables.RecommendationSection. The inputs are two lists, a source, a
 * status, a timestamp, three booleans, a Book and three callbacks. Mode 0 and every other mode
 * make the same call, so mode does not change the output.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.LibraryRecommendationSource;
import com.zalnelor.fireflybookdiary.data.ServerRecommendationStatus;

import java.util.List;

public final class RecommendationRenderer implements kh.p_2 {
    /**
     * Set from the last constructor argument, after flags.
     */
    public final int mode;
    public final List recommendations;
    public final List selections;
    public final LibraryRecommendationSource source;
    public final boolean flagOne;
    public final boolean flagTwo;
    public final ServerRecommendationStatus status;
    public final long timestamp;
    public final boolean flagThree;
    public final Book book;
    public final kh.l_2 onAccept;
    public final kh.l_2 onDismiss;
    public final kh.a_2 onDetails;
    public final int flags;

    /**
     * Parameter order matches the RecommendationSection call, except that mode comes last and is
     * not forwarded.
     */
    public RecommendationRenderer(List recommendations, List selections, LibraryRecommendationSource source, boolean flagOne, boolean flagTwo, ServerRecommendationStatus status, long timestamp, boolean flagThree, Book book, kh.l_2 onAccept, kh.l_2 onDismiss, kh.a_2 onDetails, int flags, int mode) {
        this.mode = mode;
        this.recommendations = recommendations;
        this.selections = selections;
        this.source = source;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.status = status;
        this.timestamp = timestamp;
        this.flagThree = flagThree;
        this.book = book;
        this.onAccept = onAccept;
        this.onDismiss = onDismiss;
        this.onDetails = onDetails;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        n2.v_2 composer = (n2.v_2) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming second argument is only checked for null; the value passed on is flags with
        // bit 0 set. Example: flags 0 gives 1, flags 4 gives 5, and flags 5 stays 5.
        int changed = n2.b_2.t(this.flags | 1);
        switch (mode) {
            case 0:
                // Arguments go out in constructor order, ending with the composer and the derived
                // value.
                DashboardComposables.RecommendationSection(this.recommendations, this.selections, this.source, this.flagOne, this.flagTwo, this.status, this.timestamp, this.flagThree, this.book, this.onAccept, this.onDismiss, this.onDetails, composer, changed);
                break;
            default:
                DashboardComposables.RecommendationSection(this.recommendations, this.selections, this.source, this.flagOne, this.flagTwo, this.status, this.timestamp, this.flagThree, this.book, this.onAccept, this.onDismiss, this.onDetails, composer, changed);
                break;
        }
        return qg.m0_2.a;
    }
}
