package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook;

import kotlin.Unit;
import app.functions.Function0;
import app.functions.Function1;

/**
 * Every variant does the same thing: it passes the book's id to onSelect as a boxed Integer,
 * unchanged.
 */
public final class BookSelectAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final ReadingSummaryBook book;

    public BookSelectAction(int i, ReadingSummaryBook readingSummaryBook, Function1 function1) {
        this.variant = i;
        this.onSelect = function1;
        this.book = readingSummaryBook;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                Integer bookId = this.book.getBookId();
                this.onSelect.invoke(bookId);
                break;
            case 1:
                Integer bookId2 = this.book.getBookId();
                this.onSelect.invoke(bookId2);
                break;
            case 2:
                Integer bookId3 = this.book.getBookId();
                this.onSelect.invoke(bookId3);
                break;
            default:
                Integer bookId4 = this.book.getBookId();
                this.onSelect.invoke(bookId4);
                break;
        }
        return Unit.INSTANCE;
    }
}
