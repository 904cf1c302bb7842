/*
 * Holds a book, its BookCatalogStats, an optional position and a modifier, so that a later
 * two-argument call can draw BookDetailComposables.BookStatsSummary with them. The kind field
 * selects a switch branch, but both branches make the same call with the same flags.
 */
package app.firefly.ui;

import com.zalnelor.fireflybookdiary.data.Book;

public final class BookActionHandler implements kh.p_2 {
    /**
     * Taken from the constructor's last int argument; the int before it is not stored.
     */
    public final int kind;
    public final Book book;
    public final BookCatalogStats handler;
    public final Integer position;
    public final b3.s_2 modifier;

    public BookActionHandler(Book book, BookCatalogStats bookCatalogStats, Integer num, b3.s_2 modifier, int i, int i2) {
        this.kind = i2;
        this.book = book;
        this.handler = bookCatalogStats;
        this.position = num;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                n2.v_2 composer = (n2.v_2) obj;
                ((Number) obj2).intValue();
                BookDetailComposables.BookStatsSummary(this.book, this.handler, this.position, this.modifier, composer, n2.b_2.t(3073));
                return qg.m0_2.a;
            default:
                n2.v_2 composer2 = (n2.v_2) obj;
                ((Number) obj2).intValue();
                BookDetailComposables.BookStatsSummary(this.book, this.handler, this.position, this.modifier, composer2, n2.b_2.t(3073));
                return qg.m0_2.a;
        }
    }
}
