/*
 * Reports a summary book's id to a selection callback when invoked with no arguments, then returns
 * Unit.
 */
package app.summary;

import com.zalnelor.fireflybookdiary.data.summary.ReadingSummaryBook;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BookSelectAction implements Function0 {
    public final int variant;
    public final Function1 onSelect;
    public final ReadingSummaryBook book;

    public BookSelectAction(int variant, ReadingSummaryBook book, Function1 onSelect) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.book = book;
    }

    @Override
    public final Object invoke() {
        // All four branches make the same call, so the variant does not change the outcome:
        // onSelect always receives getBookId() of the stored book.
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.book.getBookId());
                break;
            case 1:
                this.onSelect.invoke(this.book.getBookId());
                break;
            case 2:
                this.onSelect.invoke(this.book.getBookId());
                break;
            default:
                this.onSelect.invoke(this.book.getBookId());
                break;
        }
        // Returning Unit.INSTANCE satisfies the Function0 contract for a Kotlin caller.
        return Unit.INSTANCE;
    }
}
