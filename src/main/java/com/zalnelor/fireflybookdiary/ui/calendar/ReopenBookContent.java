/*
 * Draws one of three texts for a book, selected by kind. Kind 0 shows the title with its own set
 * of extra text arguments, kind 1 shows the rf_ebook_reopen_body string with the title filled in,
 * and any other kind shows the title with a different argument set. Each branch draws only when E
 * accepts the flag bits, otherwise calls y(), and then returns qg.m0_2.a.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.R;
import com.zalnelor.fireflybookdiary.data.Book;

import app.material.fd_2;
import app.material.gd;
import app.material.mc_2;

public final class ReopenBookContent implements kh.p_2 {
    public final int kind;
    public final Book book;

    public ReopenBookContent(Book book, int kind) {
        this.kind = kind;
        this.book = book;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        n2.v_2 composer = (n2.v_2) obj;
        int flags = (Integer) obj2;
        qg.m0_2 unit = qg.m0_2.a;
        Book book = this.book;
        switch (this.kind) {
            case 0:
                // The first argument is bit 0 of flags, and the second is false only when the low
                // two bits equal 2.
                if (composer.E(flags & 1, (flags & 3) != 2)) {
                    mc_2.b(book.getTitle(), null, 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                } else {
                    composer.y();
                }
                return unit;
            case 1:
                if (composer.E(flags & 1, (flags & 3) != 2)) {
                    // The book title is the single format argument of the resource string.
                    String bodyText = a.a_2.B(R.string.rf_ebook_reopen_body, new Object[]{book.getTitle()}, composer);
                    // The style comes from field k of the value that composer.x reads for gd.a.
                    mc_2.b(bodyText, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((fd_2) composer.x(gd.a)).k, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return unit;
            default:
                if (composer.E(flags & 1, (flags & 3) != 2)) {
                    mc_2.b(book.getTitle(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.y();
                }
                return unit;
        }
    }
}
