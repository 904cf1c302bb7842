/*
 * Zero-argument callback that, when run, passes a captured book or its id to a one-argument
 * callback, with the type code choosing which. The three-argument constructor takes any code; the
 * two-argument one fixes code 3, which forwards only positive ids.
 */
package app.firefly.ui;

import app.functions.Function0;
import app.functions.Function1;
import kotlin.Unit;
import com.zalnelor.fireflybookdiary.data.Book;

public final class BookIdCallback implements Function0 {
    public final int type;
    public final Book book;
    public final Function1 callback;

    public BookIdCallback(Function1 callback, Book book, int type) {
        this.type = type;
        this.callback = callback;
        this.book = book;
    }

    public BookIdCallback(Book book, Function1 callback) {
        this.type = 3;
        this.book = book;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Code 0 passes the Book itself; codes 1, 2 and any unlisted code pass getId().
        switch (this.type) {
            case 0:
                {
                    this.callback.invoke(this.book);
                    break;
                }
            case 1:
                {
                    Integer id = this.book.getId();
                    this.callback.invoke(id);
                    break;
                }
            case 2:
                {
                    Integer id = this.book.getId();
                    this.callback.invoke(id);
                    break;
                }
            case 3:
                {
                    Book book = this.book;
                    // The comparison unboxes the id, so the id must be non-null here; for id 0 or
                    // -1 the callback is skipped, and for id 7 it receives 7.
                    if (book.getId() > 0) {
                        Integer id = book.getId();
                        this.callback.invoke(id);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Integer id = this.book.getId();
                    this.callback.invoke(id);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
