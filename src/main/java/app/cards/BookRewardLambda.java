/*
 * Holds every argument of a finished-book reward view and replays them into
 * BookFinishedUiKt.showBookFinished when invoked with a composer and an Integer. The mode field
 * picks a branch, but both branches pass the same eleven values in the same order. Any mode value
 * therefore produces the same call.
 */
package app.cards;

import com.zalnelor.fireflybookdiary.data.cards.BookFinishRewardPayload;

import java.util.List;

import qg.m0_2;

public final class BookRewardLambda implements kh.p_2 {
    public final int mode;
    public final BookFinishRewardPayload reward;
    public final String title;
    public final String subtitle;
    public final List items;
    public final int count;
    public final String bookId;
    public final kh.l_2 onClaim;
    public final kh.l_2 onDismiss;
    public final kh.a_2 onRetry;
    /**
     * Flags forwarded to the view; invoke sets bit 0 on them before passing them through n2.b_2.t.
     */
    public final int stateFlags;

    /**
     * Fields are stored exactly as given, with no null checks and no copies. A caller that later
     * mutates the passed List will see those changes on the next invoke.
     */
    public BookRewardLambda(BookFinishRewardPayload reward, String title, String subtitle, List items, int count, String bookId, kh.l_2 onClaim, kh.l_2 onDismiss, kh.a_2 onRetry, int stateFlags, int mode) {
        this.mode = mode;
        this.reward = reward;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        this.count = count;
        this.bookId = bookId;
        this.onClaim = onClaim;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.stateFlags = stateFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be the composer and p1 an Integer in either branch, or the casts throw.
        switch (this.mode) {
            case 0: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                // The expression stateFlags | 1 forces the low bit on: stateFlags 6 becomes 7, and
                // 7 stays 7.
                BookFinishedUiKt.showBookFinished(
                    this.reward,
                    this.title,
                    this.subtitle,
                    this.items,
                    this.count,
                    this.bookId,
                    this.onClaim,
                    this.onDismiss,
                    this.onRetry,
                    composer,
                    n2.b_2.t(this.stateFlags | 1)
                );
                return m0_2.a;
            }
            default: {
                n2.v_2 composer = (n2.v_2)p0;
                ((Integer)p1).intValue();
                BookFinishedUiKt.showBookFinished(
                    this.reward,
                    this.title,
                    this.subtitle,
                    this.items,
                    this.count,
                    this.bookId,
                    this.onClaim,
                    this.onDismiss,
                    this.onRetry,
                    composer,
                    n2.b_2.t(this.stateFlags | 1)
                );
                return m0_2.a;
            }
        }
    }
}
