/*
 * Calls TimelineUi.ProgressRow with the book id, position, title and both minute values captured
 * at construction. It also passes the composer taken from p1 and a flags value from n2.b_2.t(1),
 * then returns m0_2.a.
 */
package app.timeline;

import app.compose.v_2;

import qg.m0_2;

public final class FilterApplier implements kh.p_2 {

    public final long bookId;

    public final int position;

    public final String title;

    public final int startMinute;

    public final int endMinute;

    public FilterApplier(long bookId, int position, String title, int startMinute, int endMinute, int mask) {
        this.bookId = bookId;
        this.position = position;
        this.title = title;
        this.startMinute = startMinute;
        this.endMinute = endMinute;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        v_2 composer = (v_2) p1;
        // The flags are computed on every call rather than stored.
        int changedFlags = n2.b_2.t(1);
        TimelineUi.ProgressRow(bookId, position, title, startMinute, endMinute, composer, changedFlags);
        return m0_2.a;
    }
}
