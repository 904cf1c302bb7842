package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

import r7.b_2;

// Forwards a connection to one of two DAO queries that take an int argument, chosen by the selector.
public final class BookDaoInvoker implements l_2 {
    public final int selector;
    public final int argument;
    public final BookDao_Impl dao;

    public BookDaoInvoker(int argument, BookDao_Impl dao, int selector) {
        this.selector = selector;
        this.argument = argument;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object object) {
        // Only selector 0 falls out of the switch to the query below; every other value, negatives
        // included, takes the default query.
        switch (this.selector) {
            default: {
                return BookDao_Impl.intArgumentQueryDefault(this.argument, this.dao, (b_2)object);
            }
            case 0:
        }
        return BookDao_Impl.intArgumentQuery0(this.argument, this.dao, (b_2)object);
    }
}
