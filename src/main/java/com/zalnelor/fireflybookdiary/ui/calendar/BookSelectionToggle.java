/*
 * Zero-argument callback that updates a book's selection in one of two stores, chosen by which
 * constructor built it. The first constructor sets mode 0, and invoke writes the inverse of
 * checked into the holder under the row's book id. The second sets mode 1, and invoke replaces the
 * set held in the state value with one built from that set and the book's id.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import app.compose.MutableStateValue;
import app.functions.Function0;
import scroll.ScrollStateHolder;
import util.Unit;

import java.util.Set;

public final class BookSelectionToggle implements Function0 {
    public final int mode;
    public final Object target;
    public final Object selection;
    public final boolean checked;

    public BookSelectionToggle(ScrollStateHolder scrollStateHolder, CalendarDayBookUi calendarDayBookUi, boolean bl) {
        this.mode = 0;
        this.target = scrollStateHolder;
        this.selection = calendarDayBookUi;
        this.checked = bl;
    }

    public BookSelectionToggle(boolean bl, Book book, MutableStateValue mutableStateValue) {
        this.mode = 1;
        this.checked = bl;
        this.target = book;
        this.selection = mutableStateValue;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                ((ScrollStateHolder)this.target).put(((CalendarDayBookUi)this.selection).bookId, !this.checked);
                return Unit.INSTANCE;
            }
        }
        Book book = (Book)this.target;
        MutableStateValue mutableStateValue = (MutableStateValue)this.selection;
        Set set = (Set)mutableStateValue.getValue();
        // checked decides which of the two helpers combines the current set with the id, and
        // whatever it returns becomes the new state value.
        Set set2 = this.checked ? kotlin.collections.k0_2.S(set, Integer.valueOf(book.getId())) : kotlin.collections.k0_2.U(set, Integer.valueOf(book.getId()));
        mutableStateValue.setValue(set2);
        return Unit.INSTANCE;
    }
}
