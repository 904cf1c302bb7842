/*
 * Adapts a single callback and a single book into a no-argument Action. The kind value chosen at
 * construction decides what the callback receives: kinds 0 and 1 get the whole book, and every
 * other kind gets the book's id. invoke always returns UnitValue.INSTANCE, whatever the callback
 * returns.
 */
package com.zalnelor.fireflybookdiary.ui.calendar;

import com.zalnelor.fireflybookdiary.data.Book;
import core.UnitValue;
import functions.Action;
import functions.Callback;

public final class BookCallbackAction implements Action {
    /**
     * Selects the callback argument in invoke; only 0 and 1 pass the book object itself.
     */
    public final int kind;

    public final Callback callback;

    public final Book book;

    public BookCallbackAction(Callback callback, Book book, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.book = book;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.book);
                break;
            case 1:
                this.callback.invoke(this.book);
                break;
            // From here on, every case, including default, does the same thing, so any kind other
            // than 0 or 1 (such as 9 or -1) passes getId().
            case 2:
                this.callback.invoke(this.book.getId());
                break;
            case 3:
                this.callback.invoke(this.book.getId());
                break;
            case 4:
                this.callback.invoke(this.book.getId());
                break;
            case 5:
                this.callback.invoke(this.book.getId());
                break;
            case 6:
                this.callback.invoke(this.book.getId());
                break;
            case 7:
                this.callback.invoke(this.book.getId());
                break;
            case 8:
                this.callback.invoke(this.book.getId());
                break;
            default:
                this.callback.invoke(this.book.getId());
                break;
        }
        return UnitValue.INSTANCE;
    }
}
