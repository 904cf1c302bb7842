/*
 * Holds a BookDao_Impl instance and one ReadingSession; invoke passes both with the r7.b_2
 * argument to insertSession for selector 0 and to updateSession for every other selector.
 */
package com.zalnelor.fireflybookdiary.data;

import app.functions.l_2;

public final class ReadingSessionDaoAction implements l_2 {
    public final BookDao_Impl dao;
    public final ReadingSession session;
    public final int selector;

    public ReadingSessionDaoAction(BookDao_Impl bookDao_Impl, ReadingSession readingSession, int i) {
        this.selector = i;
        this.dao = bookDao_Impl;
        this.session = readingSession;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return BookDao_Impl.insertSession(this.dao, this.session, (r7.b_2) obj);
            default:
                return BookDao_Impl.updateSession(this.dao, this.session, (r7.b_2) obj);
        }
    }
}
