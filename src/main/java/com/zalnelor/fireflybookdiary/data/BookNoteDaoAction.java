/*
 * Pairs a BookDao_Impl instance with one BookNote and a selector; invoke passes both, plus the
 * r7.b_2 argument, to A0 for selector 0, m for 1 and z1 for any other selector.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class BookNoteDaoAction implements l_2 {
    public final BookDao_Impl dao;
    public final BookNote note;
    public final int selector;

    public BookNoteDaoAction(BookDao_Impl bookDao_Impl, BookNote bookNote, int i) {
        this.selector = i;
        this.dao = bookDao_Impl;
        this.note = bookNote;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.A0(this.dao, this.note, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.m(this.dao, this.note, (r7.b_2) obj);
            default:
                return BookDao_Impl.z1(this.dao, this.note, (r7.b_2) obj);
        }
    }
}
