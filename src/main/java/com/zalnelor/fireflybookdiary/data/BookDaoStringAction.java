/*
 * Captures a string and a BookDao_Impl instance with a selector, and on invoke forwards the
 * string, the instance and the r7.b_2 argument, in that order, to one BookDao_Impl static helper.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class BookDaoStringAction implements l_2 {
    public final BookDao_Impl dao;
    public final int selector;
    public final String text;

    /**
     * The string parameter comes first here but the selector is the last argument; selectors above
     * 4 or below 0 all reach z0.
     */
    public BookDaoStringAction(String str, BookDao_Impl bookDao_Impl, int i) {
        this.selector = i;
        this.text = str;
        this.dao = bookDao_Impl;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.N0(this.text, this.dao, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.o(this.text, this.dao, (r7.b_2) obj);
            case 2:
                return BookDao_Impl.x0(this.text, this.dao, (r7.b_2) obj);
            case 3:
                return BookDao_Impl.U0(this.text, this.dao, (r7.b_2) obj);
            case 4:
                return BookDao_Impl.T0(this.text, this.dao, (r7.b_2) obj);
            default:
                return BookDao_Impl.z0(this.text, this.dao, (r7.b_2) obj);
        }
    }
}
