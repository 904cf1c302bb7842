/*
 * Pairs a BookDao_Impl instance with a List and a selector, and invoke passes the instance, the
 * list and the r7.b_2 argument to the helper the selector picks.
 */
package com.zalnelor.fireflybookdiary.data;

import java.util.List;
import app.functions.l_2;

public final class BookListDaoAction implements l_2 {
    public final BookDao_Impl dao;
    public final List items;
    public final int selector;

    public BookListDaoAction(BookDao_Impl bookDao_Impl, List list, int i) {
        this.selector = i;
        this.dao = bookDao_Impl;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj) {
        // Selectors 0 to 7 each map to one helper; 8 and any value outside 0 to 7 fall to A1, so a
        // wrong selector runs A1 rather than failing.
        switch (this.selector) {
            case 0:
                return BookDao_Impl.M(this.dao, this.items, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.I0(this.dao, this.items, (r7.b_2) obj);
            case 2:
                return BookDao_Impl.v0(this.dao, this.items, (r7.b_2) obj);
            case 3:
                return BookDao_Impl.B0(this.dao, this.items, (r7.b_2) obj);
            case 4:
                return BookDao_Impl.t(this.dao, this.items, (r7.b_2) obj);
            case 5:
                return BookDao_Impl.l(this.dao, this.items, (r7.b_2) obj);
            case 6:
                return BookDao_Impl.g1(this.dao, this.items, (r7.b_2) obj);
            case 7:
                return BookDao_Impl.d0(this.dao, this.items, (r7.b_2) obj);
            default:
                return BookDao_Impl.A1(this.dao, this.items, (r7.b_2) obj);
        }
    }
}
