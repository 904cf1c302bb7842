/*
 * A one-argument function whose behaviour depends on kind, built around a captured long value and
 * a target object. Kind 0 fills the draw scope with value when either of two holder states is
 * true. Kind 1 reads rows through a DAO helper. Kind 2 decides whether a book needs a refresh. The
 * other kinds draw value with an alpha taken from a progress state.
 */
package app.ui;

import app.ui.m1_2;

import com.zalnelor.fireflybookdiary.data.Book;
import com.zalnelor.fireflybookdiary.data.MotivationDao_Impl;

import app.compose.q4_2;

import viewmodel.BookViewModel;

public final class FilterLambda implements kh.l_2 {
    public final int kind;
    public final long value;
    public final Object target;

    public FilterLambda(Object target, int kind, long value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    /**
     * This constructor always gives kind 3, which reaches the default branch.
     */
    public FilterLambda(long value, q4_2 target) {
        this.kind = 3;
        this.value = value;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    m1_2 holder = (m1_2) this.target;
                    k3.f_2 drawScope = (k3.f_2) argument;
                    // Drawing happens if either state is true; when both are false, nothing is
                    // drawn.
                    if ((Boolean) holder.s.getValue() || (Boolean) holder.t.getValue()) {
                        k3.f_2.k0(drawScope, this.value, 0L, 0L, 0.0f, null, 126);
                    }
                    return qg.m0_2.a;
                }
            case 1:
                return MotivationDao_Impl.readRecentMetaRows((String) this.target, this.value, (r7.b_2) argument);
            case 2:
                {
                    // True when the book has an ISBN, is not already refreshing and its last sync is too old.
                    BookViewModel viewModel = (BookViewModel) this.target;
                    Book book = (Book) argument;
                    book.getClass();
                    boolean needsRefresh;
                    // A book that is already refreshing, or that has no ISBN, is rejected before
                    // its sync time is read.
                    if (!viewModel.isRefreshInProgress(book.getId()) && book.getIsbn() != null) {
                        if (book.getServerSyncedAt() != null) {
                            long syncedAt = book.getServerSyncedAt();
                            // The comparison is strict: for example, value 10000 with syncedAt
                            // 4000 and an interval of 5000 gives 6000 > 5000, so the book is
                            // refreshed, while a difference of exactly 5000 is not.
                            if (this.value - syncedAt <= viewModel.refreshInterval) {
                                needsRefresh = false;
                            } else {
                                needsRefresh = true;
                            }
                        } else {
                            // A book that was never synced counts as stale.
                            needsRefresh = true;
                        }
                    } else {
                        needsRefresh = false;
                    }
                    return needsRefresh;
                }
            default:
                {
                    q4_2 progress = (q4_2) this.target;
                    k3.f_2 drawScope = (k3.f_2) argument;
                    // The progress number, passed through r_2.h with bounds 0 and 1, becomes the
                    // alpha for the draw below.
                    float alpha = androidx.work.impl.r_2.h(((Number) progress.getValue()).floatValue(), 0.0f, 1.0f);
                    k3.f_2.k0(drawScope, this.value, 0L, 0L, alpha, null, 118);
                    return qg.m0_2.a;
                }
        }
    }
}
