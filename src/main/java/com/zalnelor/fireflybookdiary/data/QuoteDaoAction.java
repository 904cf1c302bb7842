/*
 * Pairs a BookDao_Impl instance with one Quote and a selector; invoke passes both, plus the r7.b_2
 * argument, to q for selector 0, l1 for 1 and X0 for any other selector.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class QuoteDaoAction implements l_2 {
    public final BookDao_Impl dao;
    public final Quote quote;
    public final int selector;

    public QuoteDaoAction(BookDao_Impl bookDao_Impl, Quote quote, int i) {
        this.selector = i;
        this.dao = bookDao_Impl;
        this.quote = quote;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.q(this.dao, this.quote, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.l1(this.dao, this.quote, (r7.b_2) obj);
            default:
                return BookDao_Impl.X0(this.dao, this.quote, (r7.b_2) obj);
        }
    }
}
