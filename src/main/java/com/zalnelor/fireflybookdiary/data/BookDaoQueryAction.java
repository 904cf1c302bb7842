/*
 * Binds one BookDao_Impl instance to a selector and, on invoke, passes that instance and the
 * r7.b_2 argument to the BookDao_Impl static helper the selector names.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class BookDaoQueryAction implements l_2 {
    public final BookDao_Impl dao;
    public final int selector;

    public BookDaoQueryAction(BookDao_Impl bookDao_Impl, int i) {
        this.selector = i;
        this.dao = bookDao_Impl;
    }

    @Override
    public Object invoke(Object obj) {
        // Selectors 0 to 4 are matched exactly; any other value, negative ones included, goes to
        // G0.
        switch (this.selector) {
            case 0:
                return BookDao_Impl.d(this.dao, (r7.b_2) obj);
            case 1:
                return BookDao_Impl.F(this.dao, (r7.b_2) obj);
            case 2:
                return BookDao_Impl.n1(this.dao, (r7.b_2) obj);
            case 3:
                return BookDao_Impl.q0(this.dao, (r7.b_2) obj);
            case 4:
                return BookDao_Impl.J0(this.dao, (r7.b_2) obj);
            default:
                return BookDao_Impl.G0(this.dao, (r7.b_2) obj);
        }
    }
}
