/*
 * Pairs a BookDao_Impl instance with one Book and a selector; invoke passes both, plus the r7.b_2
 * argument, to P0 for selector 0, K0 for 1 and j1 for any other selector.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class BookEntityDaoAction implements l_2 {
    public final Book book;
    public final BookDao_Impl dao;
    public final int selector;

    public BookEntityDaoAction(BookDao_Impl bookDao_Impl, Book book, int i) {
        this.selector = i;
        this.dao = bookDao_Impl;
        this.book = book;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.P0(this.dao, this.book, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.K0(this.dao, this.book, (r7.b_2) obj);
            default:
                return BookDao_Impl.j1(this.dao, this.book, (r7.b_2) obj);
        }
    }
}
